/*
 * Looks up the four views of a favourites row in the given root view and stores them in the
 * matching fields of the holder, failing at once if an id is missing or the view has another type.
 * unbind() then sets those fields back to null.
 */
package com.sg.melnovel.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.melnovel.R;

public class FavListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FavListAdapter.MyViewHolder target;

  public FavListAdapter$MyViewHolder_ViewBinding(FavListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", AppCompatTextView.class);
    target.tvAppCount = Utils.findRequiredViewAsType(source, R.id.tvAppCount, "field 'tvAppCount'", AppCompatTextView.class);
    target.tvTotalApps = Utils.findRequiredViewAsType(source, R.id.tvTotalApps, "field 'tvTotalApps'", AppCompatTextView.class);
    target.cvMain = Utils.findRequiredViewAsType(source, R.id.cvMain, "field 'cvMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FavListAdapter.MyViewHolder target = this.target;
    // A second unbind() call finds the target already null and throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.tvAppCount = null;
    target.tvTotalApps = null;
    target.cvMain = null;
  }
}
