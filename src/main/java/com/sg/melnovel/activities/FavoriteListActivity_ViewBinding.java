/*
 * Connects FavoriteListActivity's fields and its onClick method to views in a given root. The
 * constructor looks up every id in source and stores each view in the activity's matching field.
 * The back, select-all and delete icons also get debouncing listeners that forward the clicked
 * view to onClick, which tells them apart by id. unbind can run once: it nulls all fourteen fields
 * and removes the three listeners, releasing the activity from the views.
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

public class FavoriteListActivity_ViewBinding implements Unbinder {
    private FavoriteListActivity target;

    /**
     * These three references are kept only so unbind can detach the listeners attached in the
     * constructor.
     */
    private View ivBackView;

    private View ivSelectAllView;

    private View ivDeleteView;

    public FavoriteListActivity_ViewBinding(final FavoriteListActivity target, View source) {
        this.target = target;

        View view;
        // A missing required view fails here with a message naming the field and method, instead
        // of leaving a null that would fail later.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        ivBackView = view;
        // The debouncing listener collapses rapid repeat taps into one onClick call. The back,
        // select-all and delete icons all share this one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click methods are only looked up, type-checked and assigned to the
        // activity's fields.
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.ivEmptyImage, "field 'ivEmptyImage'", AppCompatImageView.class);
        target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", AppCompatTextView.class);
        target.tvEmptyDescription = Utils.findRequiredViewAsType(source, R.id.tvEmptyDescription, "field 'tvEmptyDescription'", AppCompatTextView.class);
        target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btnEmpty, "field 'btnEmpty'", AppCompatButton.class);
        target.llEmptyViewMain = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyViewMain'", LinearLayout.class);
        target.rvFavList = Utils.findRequiredViewAsType(source, R.id.rvFavList, "field 'rvFavList'", CustomRecyclerView.class);
        target.rlRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlRecyclerView, "field 'rlRecyclerView'", RelativeLayout.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivSelectAll, "field 'ivSelectAll' and method 'onClick'");
        target.ivSelectAll = Utils.castView(view, R.id.ivSelectAll, "field 'ivSelectAll'", AppCompatImageView.class);
        ivSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", AppCompatImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llButton is assigned last, yet the activity only shows or hides it from click callbacks,
        // which run after this constructor returns.
        target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FavoriteListActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tbMain = null;
        target.ivEmptyImage = null;
        target.pbLoader = null;
        target.tvEmptyTitle = null;
        target.tvEmptyDescription = null;
        target.btnEmpty = null;
        target.llEmptyViewMain = null;
        target.rvFavList = null;
        target.rlRecyclerView = null;
        target.rlAds = null;
        target.ivSelectAll = null;
        target.ivDelete = null;
        target.llButton = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer keep the activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSelectAllView.setOnClickListener(null);
        ivSelectAllView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
    }
}
