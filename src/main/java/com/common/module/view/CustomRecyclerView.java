/*
 * Adds an optional empty view to RecyclerView. An adapter observer re-runs one check after
 * inserts, removals and full changes, and that check swaps visibility between the list and the
 * empty view. setAdapter moves the observer from the old adapter to the new one.
 */
package com.common.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.melnovel.R;

/**
 * A vertical list that shows its empty view instead of itself whenever its adapter has no items.
 */
public class CustomRecyclerView extends RecyclerView {
    private View emptyView;

    /**
     * Only notifications that can change the count are observed; item changes and moves keep the
     * count, so they need no check.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    /**
     * Layout inflation calls this two-argument form, and the layout manager is fixed to a vertical
     * list that is not reversed.
     */
    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering first stops the replaced adapter from driving visibility after it is gone.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Runs even for a null adapter, which counts as empty.
        checkEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    /**
     * Puts the text into the empty view's title and shows its loader only while loading.
     */
    public void setEmptyData(String title, boolean loading) {
        // The empty view must contain tvEmptyTitle as a TextView and a pbLoader view, or the
        // lookups fail; with no empty view the call does nothing.
        if (emptyView != null) {
            ((TextView) emptyView.findViewById(R.id.tvEmptyTitle)).setText(title);
            emptyView.findViewById(R.id.pbLoader).setVisibility(loading ? VISIBLE : GONE);
        }
    }

    private void checkEmpty() {
        // Without an empty view the list's visibility is left as it is, so an empty list stays
        // shown.
        if (emptyView != null) {
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
