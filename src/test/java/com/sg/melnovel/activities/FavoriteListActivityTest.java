/*
 * Robolectric tests for the favourites list. Rows are inserted straight into the favourites table
 * through AdHelper's database and the screen is started, then the tests check row text and order,
 * the empty view, the use/open dialog, long-press selection with select-all, back, and delete.
 * Helpers read rows through RecyclerView view holders, tell a marked row by its background colour,
 * answer the latest dialog by button, and read stored names back from the database. Each
 * interaction runs the main looper so that rebinds and dialogs take effect before the assertions.
 */
package com.sg.melnovel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.data.db.models.FavItem;

import com.sg.melnovel.Host;
import com.sg.melnovel.R;
import com.sg.melnovel.dummy.AdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoriteListActivityTest {

    /**
     * total_apps is set to the name's length so the count a row shows can be checked: "Home"
     * stores 4. data is stored empty.
     */
    private static void insert(String... names) {
        for (String name : names) {
            ContentValues row = new ContentValues();
            row.put("name", name);
            row.put("total_apps", name.length());
            row.put("data", "");
            AdHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("favourites", null, row);
        }
    }

    private static FavoriteListActivity open(String... names) {
        insert(names);
        return Host.start(FavoriteListActivity.class, null);
    }

    private static View row(FavoriteListActivity list, int position) {
        // Pending main-thread work runs first so the list has laid out and rebound, because
        // findViewHolderForAdapterPosition gives null for a position that is not laid out.
        Host.pass(0);
        return list.rvFavList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean marked(View row) {
        int selected = RuntimeEnvironment.getApplication().getColor(R.color.selected);
        // Compares the card's background with R.color.selected, the colour setSelectionBackground
        // uses for a marked row. The cast needs a plain colour background.
        return ((ColorDrawable) row.findViewById(R.id.cvMain).getBackground()).getColor() == selected;
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Host.pass(0);
    }

    private static List<String> storedNames() {
        List<String> names = new java.util.ArrayList<>();
        for (FavItem item : AdHelper.getInstance(RuntimeEnvironment.getApplication()).getFavorites()) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void listShowsEachFavouriteNewestFirst() {
        // "Work " is inserted before "Home", so the newer row comes first, and the shown name of
        // "Work " loses its trailing space.
        FavoriteListActivity list = open("Work ", "Home");

        assertEquals(2, list.rvFavList.getAdapter().getItemCount());
        assertEquals("Favourite_list - Home", text(row(list, 0), R.id.tvAppName));
        assertEquals("4", text(row(list, 0), R.id.tvTotalApps));
        assertEquals("Favourite_list - Work", text(row(list, 1), R.id.tvAppName));
    }

    @Test
    public void emptyTableShowsTheEmptyView() {
        FavoriteListActivity list = open();

        assertEquals(View.VISIBLE, list.llEmptyViewMain.getVisibility());
        assertEquals("No data found", list.tvEmptyTitle.getText().toString());
        assertEquals(View.GONE, list.pbLoader.getVisibility());
        assertEquals(View.GONE, list.rvFavList.getVisibility());
    }

    @Test
    public void usingAFavouriteShowsItsNameOnTheMainScreen() throws Exception {
        insert("Home");
        MainActivity main = Host.start(MainActivity.class, null);
        Host.click(main.findViewById(R.id.llFavourites));
        // MainActivity starts the list for a result, and the list is started with that same intent
        // so that the result can be handed back to main later.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        FavoriteListActivity list = Host.start(FavoriteListActivity.class, request);

        Host.click(row(list, 0));
        answer(AlertDialog.BUTTON_POSITIVE);

        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Robolectric does not deliver the result on its own, so the list's result intent is
        // passed to main by hand.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("Home", main.tvFavourite.getText().toString());
    }

    @Test
    public void openingAFavouriteShowsItsApps() throws Exception {
        FavoriteListActivity list = open("Home");
        Host.click(row(list, 0));
        answer(AlertDialog.BUTTON_NEGATIVE);

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SingleItemDisplayActivity.class.getName(), next.getComponent().getClassName());
        // The chosen favourite reaches the detail screen as a FavItem parcelable under the
        // "PASS_DATA" extra.
        assertEquals("Home", next.<FavItem>getParcelableExtra("PASS_DATA").getName());
        assertFalse(list.isFinishing());
    }

    @Test
    public void longPressStartsSelectionAndTapsToggleRows() {
        FavoriteListActivity list = open("A", "B");

        // A long press enters selection mode, marks that row and shows the button bar. In that
        // mode a tap toggles a row, and the bar hides once no row is marked.
        row(list, 0).performLongClick();
        assertEquals(View.VISIBLE, list.llButton.getVisibility());
        assertTrue(marked(row(list, 0)));

        Host.click(row(list, 1));
        // The second tap rebinds the rows, so this checks that the first mark survives the rebind.
        assertTrue("marks stay after the rebind", marked(row(list, 0)) && marked(row(list, 1)));

        Host.click(row(list, 0));
        assertFalse(marked(row(list, 0)));
        assertTrue(marked(row(list, 1)));
        assertEquals(View.VISIBLE, list.llButton.getVisibility());

        Host.click(row(list, 1));
        assertFalse(marked(row(list, 1)));
        assertEquals(View.GONE, list.llButton.getVisibility());

        Host.click(row(list, 0));
        assertTrue("out of selection mode a tap asks what to do", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(marked(row(list, 0)));
    }

    @Test
    public void selectAllMarksEveryRowAndASecondPressClearsThem() {
        FavoriteListActivity list = open("A", "B", "C");
        row(list, 1).performLongClick();

        Host.click(list.ivSelectAll);
        for (int i = 0; i < 3; i++) {
            assertTrue(marked(row(list, i)));
        }
        // Opaque black with SRC_ATOP tints the select-all icon while every row is marked.
        assertEquals(new PorterDuffColorFilter(0xFF000000, PorterDuff.Mode.SRC_ATOP), list.ivSelectAll.getColorFilter());

        Host.click(list.ivSelectAll);
        for (int i = 0; i < 3; i++) {
            assertFalse(marked(row(list, i)));
        }
        // Clearing every mark with the second press also leaves selection mode.
        assertEquals(View.GONE, list.llButton.getVisibility());
    }

    @Test
    public void backWithASelectionClearsItInsteadOfLeaving() {
        FavoriteListActivity list = open("A", "B");
        row(list, 0).performLongClick();

        // With a selection, back only clears it, and the toolbar arrow then finishes the screen.
        list.onBackPressed();
        assertFalse(list.isFinishing());
        assertFalse(marked(row(list, 0)));
        assertEquals(View.GONE, list.llButton.getVisibility());

        Host.click(list.ivBack);
        assertTrue(list.isFinishing());
    }

    @Test
    public void deleteRemovesTheSelectedRowsOnceConfirmed() {
        FavoriteListActivity list = open("A", "B", "C");
        row(list, 0).performLongClick();
        // Newest first, rows 0 and 2 hold C and A, so B is the only row left after delete.
        Host.click(row(list, 2));

        Host.click(list.ivDelete);
        answer(AlertDialog.BUTTON_POSITIVE);

        assertEquals(List.of("B"), storedNames());
        assertEquals(1, list.rvFavList.getAdapter().getItemCount());
        assertEquals("Favourite_list - B", text(row(list, 0), R.id.tvAppName));
        assertEquals("Delete successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list.llButton.getVisibility());
    }

    @Test
    public void deleteAsksNothingWithoutASelectionAndNoLeavesTheRows() {
        FavoriteListActivity list = open("A", "B");
        Host.click(list.ivDelete);
        // Without a selection the delete button shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        row(list, 0).performLongClick();
        Host.click(list.ivDelete);
        // Answering no dismisses the dialog and leaves both stored rows.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("A", "B"), storedNames());
    }

    @Test
    public void deletingEveryRowShowsTheEmptyView() {
        FavoriteListActivity list = open("A", "B");
        row(list, 0).performLongClick();
        Host.click(list.ivSelectAll);

        Host.click(list.ivDelete);
        answer(AlertDialog.BUTTON_POSITIVE);

        assertTrue(storedNames().isEmpty());
        // Removing the last row switches to the empty view and hides the list.
        assertEquals(View.VISIBLE, list.llEmptyViewMain.getVisibility());
        assertEquals(View.GONE, list.rvFavList.getVisibility());
    }
}
