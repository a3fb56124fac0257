/*
 * Exercises AdsManager's rewarded-ad and banner paths against the Adivery and Tapsell SDK classes
 * on the classpath. Before every test, setUp turns on the ads, banner and rewarded flags of the
 * manager's AdsConfig. The rewarded tests read the toast after the main looper has run any posted
 * callbacks, then inspect the dialogs the request showed.
 */
package com.dallalor.mansori.helper2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.LinearLayout;

import com.adivery.sdk.AdiveryBannerAdView;
import com.dallalor.mansori.R;

import ir.tapsell.sdk.bannerads.TapsellBannerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.AdsConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private Activity activity;
    private AdsManager ads;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = new AdsManager(activity);
        AdsConfig c = ads.config;
        // The chained assignment sets all three flags to true, so each test starts fully enabled
        // and switches off only what it checks.
        c.adsEnabled = c.bannerEnabled = c.rewardedEnabled = true;
    }

    private String text(int id) {
        return activity.getString(id);
    }

    private String toastAfter(Runnable action) {
        action.run();
        // Idling runs callbacks posted after action returns, such as an ad error, before the
        // latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void rewardedAdShowsTheDialogAndCancelClosesIt() {
        ads.showRewardedAd(rewarded -> { });
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // One rewarded request is expected to show two dialogs, each with its own
        // ad_dialog_cancell button that closes only that dialog.
        assertEquals(2, dialogs.size());
        for (Dialog dialog : dialogs) {
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.ad_dialog_cancell).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void requestWithoutAdDismissesTheDialogsAndTellsTheUser() {
        // With no ad available, the failure reported once the looper idles should give the
        // no-internet toast and dismiss every dialog the request opened.
        assertEquals(text(com.mansori.studio.R.string.abk_ads_no_internt), toastAfter(() -> ads.showRewardedAd(rewarded -> { })));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    @Test
    public void rewardedAdWhenOffOrOffline() {
        // The checks run in order of precedence. Rewarded off gives the video message, ads off
        // gives the general message, and no active network gives the no-internet message before
        // any dialog is shown.
        ads.config.rewardedEnabled = false;
        assertEquals(text(com.mansori.studio.R.string.message_disable_ads_video), toastAfter(() -> ads.showRewardedAd(null)));
        ads.config.adsEnabled = false;
        assertEquals(text(com.mansori.studio.R.string.message_disable_ads), toastAfter(() -> ads.showRewardedAd(null)));
        ads.config.adsEnabled = ads.config.rewardedEnabled = true;
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(text(com.mansori.studio.R.string.abk_ads_no_internt), toastAfter(() -> ads.showRewardedAd(null)));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void bannerUsesEveryMatchingProvider() {
        LinearLayout layout = new LinearLayout(activity);
        // An empty JSONObject is expected to add a banner from both providers, Adivery first and
        // then Tapsell.
        ads.addBannerAd(layout, new JSONObject());
        assertTrue(layout.getChildAt(0) instanceof AdiveryBannerAdView);
        assertTrue(layout.getChildAt(1) instanceof TapsellBannerView);
    }
}
