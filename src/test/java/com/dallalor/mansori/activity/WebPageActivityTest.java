/*
 * Starts WebPageActivity either with EXTRA_PAGE_ID, which reads a row from the pages table of
 * AppDatabase, or with EXTRA_URL, which loads that address. The tests check the HTML handed to the
 * WebView and the alert shown for an unknown id. They also check back navigation through the
 * WebView history, the mixed-content mode, and a file chooser request's round trip through
 * startActivityForResult.
 */
package com.dallalor.mansori.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.dallalor.mansori.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    private static WebPageActivity start(Intent intent) {
        return Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
    }

    private static Intent withPage(int id) {
        return new Intent().putExtra(WebPageActivity.EXTRA_PAGE_ID, id);
    }

    @Test
    public void pageHtmlFromDatabase() {
        // The row is written with raw SQL into the same database the activity reads, so the pages
        // table with id, type and content columns must exist as soon as AppDatabase is opened.
        new AppDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("INSERT INTO pages (id, type, content) VALUES (?, ?, ?)", new Object[]{5, "web", "<p>Hi</p>"});
        WebPageActivity activity = start(withPage(5));
        // Reading getLastLoadDataWithBaseURL shows the HTML reached the WebView through
        // loadDataWithBaseURL, not through loadUrl.
        assertEquals("<p>Hi</p>", shadowOf(activity.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void missingPageDialogButtonCloses() {
        // Robolectric gives each test fresh app data, so no row with id 9 exists and the activity
        // takes its missing-page path.
        WebPageActivity activity = start(withPage(9));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getText(R.string.abk_splash_not_page), message.getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackInHistoryThenLeaves() {
        WebPageActivity activity = start(new Intent().putExtra(WebPageActivity.EXTRA_URL, "https://a.test/"));
        assertEquals("https://a.test/", activity.webView.getUrl());
        // Two pushed entries let the first back press go back in history. After that the second
        // press has nothing to go back to and finishes the activity.
        shadowOf(activity.webView).pushEntryToHistory("https://a.test/");
        shadowOf(activity.webView).pushEntryToHistory("https://a.test/b");
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void httpsPageBlocksInsecureScriptsButShowsInsecureImages() {
        WebPageActivity activity = start(new Intent().putExtra(WebPageActivity.EXTRA_URL, "https://a.test/"));
        // MIXED_CONTENT_COMPATIBILITY_MODE lets an https page load some insecure subresources,
        // such as images, while blocking others, such as scripts.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, activity.webView.getSettings().getMixedContentMode());
    }

    @Test
    public void fileChooserResultGoesToPage() {
        WebPageActivity activity = start(new Intent().putExtra(WebPageActivity.EXTRA_URL, "https://a.test/"));
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        Uri[][] chosen = new Uri[1][];
        // The activity's WebChromeClient is taken from the shadow and asked to show a chooser. The
        // lambda is the ValueCallback and keeps what the page would receive.
        shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, uris -> chosen[0] = uris,
                new WebChromeClient.FileChooserParams() {
                    public int getMode() { return MODE_OPEN; }
                    public String[] getAcceptTypes() { return new String[0]; }
                    public boolean isCaptureEnabled() { return false; }
                    public CharSequence getTitle() { return null; }
                    public String getFilenameHint() { return null; }
                    // Returning the prepared pick intent lets the test match it against the
                    // activity's next startActivityForResult.
                    public Intent createIntent() { return pick; }
                });
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(pick, started.intent);
        Uri file = Uri.parse("content://files/1");
        // RESULT_OK with the picked uri as data goes back through onActivityResult, which must
        // pass it to the saved callback as a one-element array.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, chosen[0]);
    }
}
