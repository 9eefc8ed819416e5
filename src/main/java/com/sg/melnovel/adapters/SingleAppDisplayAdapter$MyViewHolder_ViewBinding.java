/*
 * Finds the eight views of a single-app row in the given root view and assigns them to the
 * holder's fields. Each lookup throws if the id is absent or the view is not of the expected type.
 * unbind() clears all eight fields and drops the holder so they can be collected. A binding works
 * for one cycle: it is built once and cleared once.
 */
package com.sg.melnovel.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.melnovel.R;

public class SingleAppDisplayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SingleAppDisplayAdapter.MyViewHolder target;

  public SingleAppDisplayAdapter$MyViewHolder_ViewBinding(SingleAppDisplayAdapter.MyViewHolder target,
      View source) {
    // The holder is stored before the lookups, because unbind() later reads and clears it through
    // this field.
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", AppCompatTextView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tvWifi, "field 'tvWifi'", AppCompatTextView.class);
    target.tvWifiState = Utils.findRequiredViewAsType(source, R.id.tvWifiState, "field 'tvWifiState'", AppCompatTextView.class);
    target.tvMobileData = Utils.findRequiredViewAsType(source, R.id.tvMobileData, "field 'tvMobileData'", AppCompatTextView.class);
    target.tvMobileDataState = Utils.findRequiredViewAsType(source, R.id.tvMobileDataState, "field 'tvMobileDataState'", AppCompatTextView.class);
    target.cvMain = Utils.findRequiredViewAsType(source, R.id.cvMain, "field 'cvMain'", RelativeLayout.class);
    target.cvs = Utils.findRequiredViewAsType(source, R.id.cvs, "field 'cvs'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SingleAppDisplayAdapter.MyViewHolder target = this.target;
    // Throws on a repeated unbind(), because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvAppName = null;
    target.tvWifi = null;
    target.tvWifiState = null;
    target.tvMobileData = null;
    target.tvMobileDataState = null;
    target.cvMain = null;
    target.cvs = null;
  }
}
