/*
 * Lists saved favorites with a long-press selection mode for deleting several at once. loadItems
 * fetches the favorites from AdHelper in reverse order, and setUpAdapter wraps that same list in a
 * FavListAdapter whose click callbacks either toggle selection or open an action dialog. The
 * select-all and delete icons act on the shared selection fields. Deleting removes entries through
 * AdHelper and from the list, then resets the selection. Picking an item returns it to the caller
 * as the activity result.
 */
package com.sg.melnovel.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.module.view.CustomRecyclerView;
import com.sg.melnovel.R;
import com.sg.melnovel.adapters.FavListAdapter;
import com.sg.melnovel.dummy.AdHelper;
import com.sg.melnovel.utils.StaticUtils;
import com.sg.melnovel.utils.ActivityTransitionUtils;
import com.sg.melnovel.utils.DialogUtils;
import app.common.data.ads.AdConfig;
import app.data.db.models.FavItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Selection state is spread over three fields: selectMode (long-press mode is on), selectedCount,
 * and selectedItems. Each change must update all of them together, or the
 * delete bar and select-all tint fall out of step.
 */
public class FavoriteListActivity extends BaseBillingActivity {
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.ivEmptyImage)
    AppCompatImageView ivEmptyImage;
    @BindView(R.id.pbLoader)
    ProgressBar pbLoader;
    @BindView(R.id.tvEmptyTitle)
    AppCompatTextView tvEmptyTitle;
    @BindView(R.id.tvEmptyDescription)
    AppCompatTextView tvEmptyDescription;
    @BindView(R.id.btnEmpty)
    AppCompatButton btnEmpty;
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;
    @BindView(R.id.rvFavList)
    CustomRecyclerView rvFavList;
    @BindView(R.id.rlRecyclerView)
    RelativeLayout rlRecyclerView;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.ivSelectAll)
    AppCompatImageView ivSelectAll;
    @BindView(R.id.ivDelete)
    AppCompatImageView ivDelete;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    /**
     * Set in loadItems; deleteItem relies on it, so loadItems must run before any delete.
     */
    private AdHelper adHelper;
    private FavListAdapter adapter;
    /**
     * Replaced in loadItems by the list from AdHelper. The adapter receives this reference, so
     * removals here are what the adapter shows after notifyDataSetChanged.
     */
    private List<FavItem> items = new ArrayList<>();
    private boolean selectMode;
    /**
     * True only while every listed item is selected; toggleSelectAll uses it to decide between
     * selecting all and clearing.
     */
    private boolean selectAll;
    private int selectedCount;
    private ArrayList<FavItem> selectedItems = new ArrayList<>();

    /**
     * Rebuilds the selection from scratch so that items are not added twice, then marks every
     * item and turns selection mode on, with the delete bar shown. With 5 items, selectedCount
     * ends at 5.
     */
    private void selectAll() {
        // Clearing first keeps each item in selectedItems once, even if some were already picked
        // by hand.
        if (selectedItems.size() > 0) {
            selectedItems.clear();
            selectedCount = 0;
        }
        //select all
        for (FavItem item : items) {
            item.setSelected(true);
            selectedItems.add(item);
            selectedCount++;
        }
        adapter.notifyDataSetChanged();
        selectAll = true;
        selectMode = true;
        llButton.setVisibility(View.VISIBLE);
        setSelectAllTint(getResources().getColor(R.color.black));
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_favorite_list;
    }

    @Override
    protected AdConfig getAdConfig() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init needs the bound views, so it runs after the superclass has set the content view.
        super.onCreate(savedInstanceState);
        init();
    }

    private void setUpAdapter() {

        setUpEmptyView();
        adapter = new FavListAdapter(this, items) {
            @Override
            protected void onItemLongClick(int position, FavItem item, RelativeLayout rlMain) {
                // A long press while already selecting is ignored, so it cannot toggle an item a
                // second time; plain taps handle toggling in that mode.
                if (selectMode) {
                    return;
                }
                selectMode = true;
                toggleItemSelection(item, rlMain);
            }

            @Override
            protected void onItemClick(FavItem item, RelativeLayout rlMain) {
                if (selectMode) {
                    toggleItemSelection(item, rlMain);
                } else {
                    // Outside selection mode a tap offers a choice between returning the item to
                    // the caller and opening its detail screen.
                    showItemActions(item);
                }
            }
        };
        rvFavList.setAdapter(adapter);
    }

    private void setUpEmptyView() {
        rvFavList.setEmptyView(llEmptyViewMain);
        rvFavList.setEmptyData(getString(R.string.no_data_found), false);
    }

    /**
     * Flips one item and updates the count, list, tint and delete bar. Example with 3 items:
     * tapping one raises the count to 1 and shows the bar; selecting all 3 makes the count equal
     * the size, tinting select-all black. Deselecting one then drops the count to 2, whitens the
     * tint and removes that item. Reaching 0 ends selection mode and hides the bar.
     */
    private void toggleItemSelection(FavItem item, RelativeLayout rlMain) {

        if (item.isSelected()) {
            selectedCount--;
            item.setSelected(false);
            StaticUtils.setSelectionBackground(this, rlMain, false);
            if (selectedItems.size() > 0) {
                item.setSelected(false);
                setSelectAllTint(getResources().getColor(R.color.white));
                selectedItems.remove(item);
                selectAll = false;
            }
            if (selectedCount == 0) {
                setSelectAllTint(getResources().getColor(R.color.white));
                item.setSelected(false);
                selectAll = false;
                selectMode = false;
                setSelectAllTint(getResources().getColor(R.color.white));
                llButton.setVisibility(View.GONE);
            }
        } else {
            selectedCount++;
            item.setSelected(true);
            selectedItems.add(item);
            StaticUtils.setSelectionBackground(this, rlMain, true);
        }

        // Bar visibility follows the count. selectAll is reset here and set again below only when
        // every item is selected.
        if (selectedCount > 0) {
            llButton.setVisibility(View.VISIBLE);
            selectAll = false;
        } else {
            llButton.setVisibility(View.GONE);
            selectAll = false;
        }
        if (selectedCount == items.size()) {
            setSelectAllTint(getResources().getColor(R.color.black));
            selectAll = true;
        }
        adapter.notifyDataSetChanged();
    }

    private void init() {
        // Ads load first; loadItems must precede setUpAdapter because the adapter takes the items
        // list as it stands.
        ActivityTransitionUtils.loadAds(rlAds, this);
        setupToolbar(tbMain);
        loadItems();
        setUpAdapter();
    }

    /**
     * SRC_ATOP tints only the icon's drawn pixels: black means all are selected, white means not.
     */
    private void setSelectAllTint(int color) {
        ivSelectAll.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    private void clearSelectedItems() {
        if (selectedItems.size() > 0) {
            clearSelection();
            // clearSelection only removes entries still present in items. After a delete those
            // entries are gone from items, so this clear drops what remains.
            if (selectedItems.size() > 0) {
                selectedItems.clear();
            }
        }
    }

    private void deleteItem(FavItem item) {
        adHelper.deleteFavorite(item);
    }

    /**
     * Only items still in the list are removed from the selection, so selected items deleted
     * elsewhere would stay in selectedItems. Callers clear that list afterwards.
     */
    private void clearSelection() {
        llButton.setVisibility(View.GONE);
        for (FavItem item : items) {
            item.setSelected(false);
            selectedItems.remove(item);
        }
        adapter.notifyDataSetChanged();
        setSelectAllTint(getResources().getColor(R.color.white));
        selectedCount = 0;
        selectAll = false;
        selectMode = false;
    }

    private void showItemActions(FavItem item) {
        DialogUtils
                .showItemActionDialog(this,
                        v -> onItemPicked(item, v),

                        v -> onItemOpened(item, v));
    }

    private void loadItems() {
        adHelper = AdHelper.getInstance(this);
        items = adHelper.getFavorites();
        // Reverses the fetched list in place, so favorites show in the opposite order to how
        // getFavorites returns them.
        Collections.reverse(items);
    }

    private void onItemPicked(FavItem item, View view) {
        returnPickedItem(item);
    }

    private void onItemOpened(FavItem item, View view) {
        openItemDetail(item);
    }

    @Override
    public void onBackPressed() {
        // With nothing selected, back leaves the screen; otherwise it first cancels the selection
        // and stays.
        if (selectedItems.size() == 0) {
            super.onBackPressed();
        } else {
            clearSelection();
            // Also unmarks selected entries that are no longer in items, which clearSelection
            // skips.
            for (FavItem item : selectedItems) {
                item.setSelected(false);
            }
            selectedItems.clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void deleteSelectedItems(View view) {
        // Each entry is deleted through AdHelper before removeAll drops them from the shown list;
        // clearSelectedItems then resets the selection and refreshes the adapter.
        for (FavItem item : selectedItems) {
            deleteItem(item);
        }
        items.removeAll(selectedItems);
        clearSelectedItems();
        showToast("Delete successfully!", true);

    }

    private void toggleSelectAll() {
        if (!selectAll) {
            selectAll();
        } else {
            clearSelection();
        }
    }

    private void openItemDetail(FavItem item) {
        Intent intent = new Intent(FavoriteListActivity.this, SingleItemDisplayActivity.class);
        intent.putExtra("PASS_DATA", item);
        startActivity(intent);
    }

    /**
     * The item goes back under the PASS_DATA key with RESULT_OK, then the screen closes.
     */
    private void returnPickedItem(FavItem item) {
        Intent intent = new Intent();
        intent.putExtra("PASS_DATA", item);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void confirmDelete() {
        // The dialog is shown only when something is selected, so a tap on delete with an empty
        // selection does nothing.
        if (selectedItems.size() > 0) {
            DialogUtils.showDeleteDialog(this, this::deleteSelectedItems);
        }
    }

    @OnClick({R.id.ivBack, R.id.ivSelectAll, R.id.ivDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivSelectAll:
                toggleSelectAll();
                break;
            case R.id.ivDelete:
                confirmDelete();
                break;
            default:
                break;
        }
    }
}
