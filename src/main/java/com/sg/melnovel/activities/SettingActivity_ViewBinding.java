/*
 * Binds the settings screen's views from an inflated layout into SettingActivity's fields, and
 * sends clicks on eight of them to its single onViewClicked handler, which tells them apart by the
 * clicked view. The constructor looks up each view by id, casts it to the field's declared type
 * and attaches a debouncing click listener. rlAds and tbMain are only assigned, with no listener.
 * unbind undoes this once: it nulls the activity's fields, detaches every listener and drops the
 * kept view references.
 */
package com.sg.melnovel.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.melnovel.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private SettingActivity target;

    /**
     * These eight references are kept only so unbind can remove each listener after the activity's
     * own fields have been nulled.
     */
    private View viewIcBack;
    private View viewLlRateApp;
    private View viewLlShareApp;
    private View viewLlLicenses;
    private View viewLlConsent;
    private View viewLlInApp;
    private View viewLlPrivacy;
    private View viewLlCheckUpdate;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception quoting this description when the layout lacks the
        // id, so a renamed or removed id fails at binding time rather than as a null later on.
        view = Utils.findRequiredView(source, R.id.icBack, "field 'icBack' and method 'onViewClicked'");
        // castView checks that the found view really is an AppCompatImageView and throws
        // otherwise.
        target.icBack = Utils.castView(view, R.id.icBack, "field 'icBack'", AppCompatImageView.class);
        viewIcBack = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llRateApp, "field 'llRateApp' and method 'onViewClicked'");
        target.llRateApp = Utils.castView(view, R.id.llRateApp, "field 'llRateApp'", LinearLayout.class);
        viewLlRateApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llShareApp, "field 'llShareApp' and method 'onViewClicked'");
        target.llShareApp = Utils.castView(view, R.id.llShareApp, "field 'llShareApp'", LinearLayout.class);
        viewLlShareApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llLicenses, "field 'llLicenses' and method 'onViewClicked'");
        target.llLicenses = Utils.castView(view, R.id.llLicenses, "field 'llLicenses'", LinearLayout.class);
        viewLlLicenses = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llConsent, "field 'llConsent' and method 'onViewClicked'");
        target.llConsent = Utils.castView(view, R.id.llConsent, "field 'llConsent'", LinearLayout.class);
        viewLlConsent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llInApp, "field 'llInApp' and method 'onViewClicked'");
        target.llInApp = Utils.castView(view, R.id.llInApp, "field 'llInApp'", LinearLayout.class);
        viewLlInApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llPrivacy, "field 'llPrivacy' and method 'onViewClicked'");
        target.llPrivacy = Utils.castView(view, R.id.llPrivacy, "field 'llPrivacy'", LinearLayout.class);
        viewLlPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views get no click handler; findRequiredViewAsType does the lookup and the
        // type check in one step.
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        // llCheckUpdate is bound after the non-clickable views but is handled like the other rows,
        // with its click also going to onViewClicked.
        view = Utils.findRequiredView(source, R.id.llCheckUpdate, "field 'llCheckUpdate' and method 'onViewClicked'");
        target.llCheckUpdate = Utils.castView(view, R.id.llCheckUpdate, "field 'llCheckUpdate'", LinearLayout.class);
        viewLlCheckUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.icBack = null;
        target.llRateApp = null;
        target.llShareApp = null;
        target.llLicenses = null;
        target.llConsent = null;
        target.llInApp = null;
        target.llPrivacy = null;
        target.rlAds = null;
        target.tbMain = null;
        target.llCheckUpdate = null;

        // The views can outlive this binding, and each anonymous listener holds the activity as
        // its captured target. Removing the listeners stops those views from calling back into an
        // unbound activity.
        viewIcBack.setOnClickListener(null);
        viewIcBack = null;
        viewLlRateApp.setOnClickListener(null);
        viewLlRateApp = null;
        viewLlShareApp.setOnClickListener(null);
        viewLlShareApp = null;
        viewLlLicenses.setOnClickListener(null);
        viewLlLicenses = null;
        viewLlConsent.setOnClickListener(null);
        viewLlConsent = null;
        viewLlInApp.setOnClickListener(null);
        viewLlInApp = null;
        viewLlPrivacy.setOnClickListener(null);
        viewLlPrivacy = null;
        viewLlCheckUpdate.setOnClickListener(null);
        viewLlCheckUpdate = null;
    }
}
