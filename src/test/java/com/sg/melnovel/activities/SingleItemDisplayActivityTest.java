/*
 * Robolectric tests of SingleItemDisplayActivity, which is started with a FavItem in the
 * "PASS_DATA" extra and shows one list row per valid app record in that item's data string. The
 * record helper builds one app's JSON, open joins records with "&&" and starts the screen, and
 * text reads a TextView from one row after letting the main looper run. The tests check each row's
 * texts, that malformed records are dropped while the rest keep their order, and the empty state
 * when no favourite is passed.
 */
package com.sg.melnovel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.data.db.models.FavItem;

import com.sg.melnovel.Host;
import com.sg.melnovel.R;
import com.sg.melnovel.utils.AppConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SingleItemDisplayActivityTest {

    /** One app's JSON record with every key; the numbers are 0 and the other values false. */
    private static JSONObject record(String name, boolean wifiRestricted, boolean mobileDataRestricted) throws Exception {
        JSONObject json = new JSONObject();
        // Every public field of AppConfig is read statically and cast to String, so each is taken
        // to be a key name; all keys are first set to false so that none is missing.
        for (Field key : AppConfig.class.getFields()) {
            json.put((String) key.get(null), false);
        }
        // Overwrites the false placeholders with the numbers and names; the second test shows that
        // a wrong type or a missing key makes the screen drop the whole record.
        json.put(AppConfig.WIFI_MOBILE_DATA_USED, 0L)
                .put(AppConfig.WIFI_MOBILE_DATA_LIMIT, 0)
                .put(AppConfig.MOBILE_DATA_LIMIT, 0)
                .put(AppConfig.APP_NAME, name)
                .put(AppConfig.PKG_NAME, "com.example." + name)
                .put(AppConfig.WIFI_RESTRICTED, wifiRestricted)
                .put(AppConfig.MOBILE_DATA_RESTRICTED, mobileDataRestricted);
        return json;
    }

    private static SingleItemDisplayActivity open(Object... records) {
        StringBuilder data = new StringBuilder();
        for (Object record : records) {
            // The separator goes only between records, so three records give "a&&b&&c"; each
            // record is appended through toString, so a plain String such as "not json" goes in
            // unchanged.
            data.append(data.length() > 0 ? "&&" : "").append(record);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleItemDisplayActivity.class)
                .putExtra("PASS_DATA", new FavItem(1, "Home", records.length, data.toString()));
        return Host.start(SingleItemDisplayActivity.class, intent);
    }

    private static String text(SingleItemDisplayActivity screen, int position, int id) {
        // Lets pending main-thread work lay the list out first; findViewHolderForAdapterPosition
        // gives null for a position that is not laid out, and the next line would then throw.
        Host.pass(0);
        View row = screen.rvShowFavItem.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachAppWithItsWifiAndMobileDataRules() throws Exception {
        SingleItemDisplayActivity screen = open(record("Maps", false, true), record("Mail", true, false));

        // A restricted flag shows as "Disable" and an unrestricted one as "Enable": Maps has Wi-Fi
        // false and mobile data true, so its row reads Enable then Disable.
        assertEquals(2, screen.rvShowFavItem.getAdapter().getItemCount());
        assertEquals("Maps", text(screen, 0, R.id.tvAppName));
        assertEquals("Enable", text(screen, 0, R.id.tvWifiState));
        assertEquals("Disable", text(screen, 0, R.id.tvMobileDataState));
        assertEquals("Mail", text(screen, 1, R.id.tvAppName));
        assertEquals("Disable", text(screen, 1, R.id.tvWifiState));
        assertEquals("Enable", text(screen, 1, R.id.tvMobileDataState));
    }

    @Test
    public void recordsWithAMissingOrMistypedKeyAreSkipped() throws Exception {
        JSONObject missing = record("Missing", false, false);
        // Three bad inputs around one good record: a removed key, a String where a number is
        // expected, and text that is not JSON; only Maps survives, at position 0.
        missing.remove(AppConfig.DEVICE_MAC);
        JSONObject mistyped = record("Mistyped", false, false).put(AppConfig.MOBILE_DATA_LIMIT, "many");

        SingleItemDisplayActivity screen = open(missing, record("Maps", false, false), mistyped, "not json");

        assertEquals(1, screen.rvShowFavItem.getAdapter().getItemCount());
        assertEquals("Maps", text(screen, 0, R.id.tvAppName));
    }

    @Test
    public void withoutAFavouriteTheEmptyViewShowsAndBackCloses() {
        // A null intent means no "PASS_DATA" extra at all.
        SingleItemDisplayActivity screen = Host.start(SingleItemDisplayActivity.class, null);

        assertEquals(View.VISIBLE, screen.llEmptyViewMain.getVisibility());
        assertEquals("No data found", screen.tvEmptyTitle.getText().toString());
        assertEquals(View.GONE, screen.rvShowFavItem.getVisibility());

        // The back arrow finishes the screen even when there is nothing to show.
        Host.click(screen.ivBack);
        assertTrue(screen.isFinishing());
    }
}
