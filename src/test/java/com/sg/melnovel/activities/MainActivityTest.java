/*
 * Robolectric tests for the main screen and its exit screen. The rows open the favourites list for
 * a result and open settings, and back opens ExitActivity instead of finishing. On the exit screen
 * yes ends the whole task, while no and back only finish that screen.
 */
package com.sg.melnovel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sg.melnovel.Host;
import com.sg.melnovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Tells finishing the whole task apart from closing the dialog only. */
    public static class RecordingExitActivity extends ExitActivity {
        /**
         * Set when finishAffinity runs, which a plain finish does not call.
         */
        boolean taskEnded;

        @Override
        public void finishAffinity() {
            taskEnded = true;
            super.finishAffinity();
        }
    }

    @Test
    public void rowsOpenFavouritesForAResultAndSettingsAndBackAsksToExit() throws Exception {
        MainActivity main = Host.start(MainActivity.class, null);

        Host.click(main.findViewById(R.id.llFavourites));
        assertEquals(FavoriteListActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Host.click(main.findViewById(R.id.llSettings));
        assertEquals(SettingActivity.class, Host.follow(main).getClass());

        main.onBackPressed();
        assertEquals(ExitActivity.class, Host.follow(main).getClass());
        assertFalse(main.isFinishing());
    }

    @Test
    public void exitYesEndsTheTaskWhileNoAndBackCloseTheDialogOnly() {
        // The subclass is started in place of ExitActivity so the test can tell finishAffinity
        // from finish. A fresh instance is started for each of the three answers, because each
        // answer finishes the screen.
        RecordingExitActivity exit = Host.start(RecordingExitActivity.class, null);
        Host.click(exit.btnYes);
        assertTrue(exit.taskEnded);

        exit = Host.start(RecordingExitActivity.class, null);
        Host.click(exit.btnNo);
        assertTrue(exit.isFinishing());
        assertFalse(exit.taskEnded);

        exit = Host.start(RecordingExitActivity.class, null);
        exit.onBackPressed();
        assertTrue(exit.isFinishing());
        assertFalse(exit.taskEnded);
    }
}
