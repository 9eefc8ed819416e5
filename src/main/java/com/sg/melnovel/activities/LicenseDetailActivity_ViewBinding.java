/*
 * Connects a LicenseDetailActivity's toolbar, web view and title fields to views found under a
 * given root, and clears them again on unbind.
 */
package com.sg.melnovel.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.melnovel.R;

public class LicenseDetailActivity_ViewBinding implements Unbinder {
    private LicenseDetailActivity target;

    public LicenseDetailActivity_ViewBinding(LicenseDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the field
        // description is used in that error.
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        target.wvAll = Utils.findRequiredViewAsType(source, R.id.wvAll, "field 'wvAll'", WebView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        LicenseDetailActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running again.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.tbMain = null;
        target.wvAll = null;
        target.tvToolbarTitle = null;
    }
}
