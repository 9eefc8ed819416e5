/*
 * Binds SingleItemDisplayActivity's thirteen view fields from the inflated layout and sends clicks
 * on ivBack and llButton to the activity's onClick, which switches on the view id. Each lookup
 * throws when the id is missing or the view has another type, so a layout change shows up at
 * binding time. unbind nulls every field, detaches both listeners and refuses a second call.
 */
package com.sg.melnovel.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.module.view.CustomRecyclerView;
import com.sg.melnovel.R;

public class SingleItemDisplayActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is the guard against a second unbind.
     */
    private SingleItemDisplayActivity target;

    /**
     * Kept only so unbind can remove the two click listeners.
     */
    private View viewIvBack;
    private View viewLlButton;

    public SingleItemDisplayActivity_ViewBinding(final SingleItemDisplayActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        viewIvBack = view;
        // Debounced: a repeat click that arrives before the first has been handled is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are assigned without listeners; findRequiredViewAsType does the lookup and
        // the type check in one step.
        target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.ivSelectAll, "field 'ivSelectAll'", AppCompatImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.llButton, "field 'llButton' and method 'onClick'");
        target.llButton = Utils.castView(view, R.id.llButton, "field 'llButton'", LinearLayout.class);
        viewLlButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.ivEmptyImage, "field 'ivEmptyImage'", AppCompatImageView.class);
        target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", AppCompatTextView.class);
        target.tvEmptyDescription = Utils.findRequiredViewAsType(source, R.id.tvEmptyDescription, "field 'tvEmptyDescription'", AppCompatTextView.class);
        target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btnEmpty, "field 'btnEmpty'", AppCompatButton.class);
        target.llEmptyViewMain = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyViewMain'", LinearLayout.class);
        target.rvShowFavItem = Utils.findRequiredViewAsType(source, R.id.rvShowFavItem, "field 'rvShowFavItem'", CustomRecyclerView.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SingleItemDisplayActivity target = this.target;
        // A second unbind call throws here, because the first one nulled target.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.ivBack = null;
        target.ivSelectAll = null;
        target.ivDelete = null;
        target.llButton = null;
        target.tbMain = null;
        target.ivEmptyImage = null;
        target.pbLoader = null;
        target.tvEmptyTitle = null;
        target.tvEmptyDescription = null;
        target.btnEmpty = null;
        target.llEmptyViewMain = null;
        target.rvShowFavItem = null;
        target.rlAds = null;

        // Detaching the listeners stops these views from calling back into the activity after
        // unbinding.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlButton.setOnClickListener(null);
        viewLlButton = null;
    }
}
