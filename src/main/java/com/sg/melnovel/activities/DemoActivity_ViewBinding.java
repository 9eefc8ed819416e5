/*
 * Connects DemoActivity's annotated fields and click methods to views in a given root. The
 * constructor looks up each id in source, assigns the views to the activity's fields and attaches
 * debouncing click listeners that call the activity's handlers. unbind reverses this once,
 * clearing the fields and listeners.
 */
package com.sg.melnovel.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.melnovel.R;

public class DemoActivity_ViewBinding implements Unbinder {
    private DemoActivity target;

    /**
     * tvSkip has only a click method and no field, so this reference is kept just to remove its
     * listener in unbind.
     */
    private View tvSkipView;

    private View tvNavigateView;

    public DemoActivity_ViewBinding(final DemoActivity target, View source) {
        this.target = target;

        View view;
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", AppCompatImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
        // A missing required view fails here and names the field and methods in the error message.
        // tvNavigate is listed twice because both onViewClicked overloads are bound to it.
        view = Utils.findRequiredView(source, R.id.tvNavigate, "field 'tvNavigate', method 'onViewClicked', and method 'onViewClicked'");
        target.tvNavigate = Utils.castView(view, R.id.tvNavigate, "field 'tvNavigate'", AppCompatTextView.class);
        tvNavigateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both handlers bound to tvNavigate run on each click, the no-argument one first.
                target.onViewClicked();
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSkip, "method 'onViewClicked'");
        tvSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DemoActivity target = this.target;
        // A second unbind throws rather than clearing twice, because target was nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvName = null;
        target.tvDescription = null;
        target.tvNavigate = null;

        // Removing the listeners drops the anonymous classes that hold the final target, so the
        // activity is no longer reachable through these views.
        tvNavigateView.setOnClickListener(null);
        tvNavigateView = null;
        tvSkipView.setOnClickListener(null);
        tvSkipView = null;
    }
}
