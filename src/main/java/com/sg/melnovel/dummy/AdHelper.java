/*
 * Opens favourites.db through one shared helper and maps the rows of its favourites table to
 * FavItem objects. The table is created on first open, reads return every row ordered by id, and
 * deletes go by the item's id.
 */
package com.sg.melnovel.dummy;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.data.db.models.FavItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites store. Rows are written by the rest of the program; this screen set reads and
 * deletes them.
 */
public class AdHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "favourites.db";
    public static final String TABLE_FAVOURITES = "favourites";

    /**
     * Shared by all callers; it is replaced only when getInstance sees a different application
     * context.
     */
    private static AdHelper instance;

    private final Context context;

    private AdHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /**
     * One helper per application object.
     */
    public static synchronized AdHelper getInstance(Context context) {
        // The application context is used in every case, so the shared helper never holds on to an
        // activity.
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new AdHelper(application);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; with version 1 and an empty
        // onUpgrade, existing tables stay as they are.
        db.execSQL("CREATE TABLE " + TABLE_FAVOURITES
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, total_apps INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Oldest first.
     */
    public List<FavItem> getFavorites() {
        List<FavItem> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_FAVOURITES,
                new String[]{"id", "name", "total_apps", "data"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                // Column indexes 0 to 3 follow the projection order; an empty table gives an empty
                // list.
                items.add(new FavItem(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3)));
            }
        }
        return items;
    }

    public void deleteFavorite(FavItem item) {
        // Deletes by id alone, so an item whose row is already gone removes nothing.
        getWritableDatabase().delete(TABLE_FAVOURITES, "id = ?", new String[]{String.valueOf(item.getId())});
    }
}
