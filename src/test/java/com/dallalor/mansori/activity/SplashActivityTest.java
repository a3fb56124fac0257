/*
 * Tests the two ways SplashActivity hands off. One is the alert it shows on setup, whose positive
 * button finishes the activity. The other is the start of a page activity chosen by pageType,
 * either directly or after a SplashCountDown.
 */
package com.dallalor.mansori.activity;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.dallalor.mansori.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SplashCountDown;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void noAppStudioDialogCloses() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.abk_splash_no_appstudio), text.getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the click posted before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainPageByTypeAfterCountDown() {
        // Built without setup(), so onCreate never runs and no dialog appears, and openMainPage is
        // called by hand.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).get();
        activity.openMainPage();
        assertEquals(PageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.pageType = "web";
        new SplashCountDown(activity, 2000).start();
        // The count-down of 2000 ms ends within the 3 s the clock is moved forward, and with
        // pageType "web" the next started activity is WebPageActivity.
        ShadowLooper.idleMainLooper(3, SECONDS);
        assertEquals(WebPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
