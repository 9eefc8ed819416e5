/*
 * Fills MainActivity's three view fields from a root view and sends clicks on the favourites and
 * settings rows to onViewClicked, which tells them apart by id. It keeps both clicked views so
 * unbind can remove their listeners, and unbind may run only once.
 */
package com.sg.melnovel.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.melnovel.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept only so unbind can detach the listeners set here.
     */
    private View viewLlFavourites;
    private View viewLlSettings;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        target.tvFavourite = Utils.findRequiredViewAsType(source, R.id.tvFavourite, "field 'tvFavourite'", TextView.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        // The description string is used in the error thrown when the row is missing.
        view = Utils.findRequiredView(source, R.id.llFavourites, "method 'onViewClicked'");
        viewLlFavourites = view;
        // The debouncing listener forwards a click to target.onViewClicked and drops repeats that
        // arrive too soon after it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSettings, "method 'onViewClicked'");
        viewLlSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.tbMain = null;
        target.tvFavourite = null;
        target.rlAds = null;

        // Detaching the listeners removes the references from these views back to the activity.
        viewLlFavourites.setOnClickListener(null);
        viewLlFavourites = null;
        viewLlSettings.setOnClickListener(null);
        viewLlSettings = null;
    }
}
