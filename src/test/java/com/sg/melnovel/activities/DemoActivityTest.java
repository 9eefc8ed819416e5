/*
 * Robolectric tests for the promotion screen. Each test writes an ad data JSON into AppPref under
 * AdCache.AD_DATA_KEY, starts the screen, and then checks how the buttonText field is split onto
 * the name and the button, where the button and skip lead, and that back finishes the screen.
 */
package com.sg.melnovel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.common.module.storage.AppPref;
import com.sg.melnovel.Host;
import com.sg.melnovel.R;
import com.sg.melnovel.utils.AdCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    /**
     * The cached JSON must be in place before start, because the asserted texts are already set
     * right after start. Only buttonText varies between tests.
     */
    private static DemoActivity open(String buttonText) {
        AppPref.getInstance(RuntimeEnvironment.getApplication()).setValue(AdCache.AD_DATA_KEY,
                "{\"changeStatus\": {\"playStoreUrl\": \"https://example.com/app\", \"appLogo\": \"https://example.com/logo.png\","
                        + " \"description\": \"A better app\", \"buttonText\": \"" + buttonText + "\"}}");
        return Host.start(DemoActivity.class, null);
    }

    @Test
    public void showsThePromotedAppWhoseButtonOpensItsPageAndSkipOpensMain() {
        // Text with one ## separator splits in two, so "Better##Install" puts "Better" on the name
        // and "Install" on the button.
        DemoActivity demo = open("Better##Install");
        assertEquals("Better", demo.tvName.getText().toString());
        assertEquals("A better app", demo.tvDescription.getText().toString());
        assertEquals("Install", demo.tvNavigate.getText().toString());

        Host.click(demo.tvNavigate);
        Intent page = shadowOf(demo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.com/app", page.getDataString());
        assertFalse(demo.isFinishing());

        Host.click(demo.findViewById(R.id.tvSkip));
        Intent main = shadowOf(demo).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("comeFromDemo", false));
        assertTrue(demo.isFinishing());
    }

    @Test
    public void anyOtherButtonShapePutsTheWholeTextOnTheButton() {
        DemoActivity demo = open("Install");
        assertEquals("", demo.tvName.getText().toString());
        assertEquals("Install", demo.tvNavigate.getText().toString());

        // Two separators give three parts, and then the whole text goes on the button, as it does
        // with no separator.
        demo = open("a##b##c");
        assertEquals("a##b##c", demo.tvNavigate.getText().toString());
    }

    @Test
    public void backEndsTheTask() {
        DemoActivity demo = open("Install");
        demo.onBackPressed();
        assertTrue(demo.isFinishing());
    }
}
