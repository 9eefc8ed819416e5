/*
 * Assigns SplashActivity's four view fields from the inflated layout; each lookup throws when the
 * id is missing or the view has another type. No click handlers are attached. unbind clears the
 * fields and throws if called a second time.
 */
package com.sg.melnovel.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.melnovel.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        target.ivSplash = Utils.findRequiredViewAsType(source, R.id.ivSplash, "field 'ivSplash'", AppCompatImageView.class);
        target.tvSplashName = Utils.findRequiredViewAsType(source, R.id.tvSplashName, "field 'tvSplashName'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // target was nulled by the first call, so a second unbind fails here.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.tvAppVersion = null;
        target.tbMain = null;
        target.ivSplash = null;
        target.tvSplashName = null;
    }
}
