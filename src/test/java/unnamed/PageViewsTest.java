/*
 * Exercises page views inside a HostActivity. The tests cover constructing a MusicView, the two
 * paths of OfferClickListener chosen by the button's PaymentChecker, and how a PackageInstaller
 * reacts to state changes routed through DelegateHolder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallalor.mansori.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PageViewsTest {
    /**
     * As a field initializer it runs for JUnit's new instance per test, so each test gets a fresh
     * activity.
     */
    HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

    @Test
    public void musicViewStopsAtHiddenServiceName() {
        // Constructing a MusicView in this host is expected to throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new MusicView(activity));
    }

    @Test
    public void offerClickOpensAdsThenPays() throws Exception {
        // Clearing the shared AdsConfig singleton keeps state left by other tests out of onClick.
        AdsConfig.instance = null;
        ButtonView button = new ButtonView(activity);
        OfferClickListener listener = new OfferClickListener(button, new JSONObject().put("", ""), activity);
        // With payment checking off, a click should start an activity and show the abk_pay_off
        // toast.
        listener.onClick(null);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.abk_pay_off), ShadowToast.getTextOfLatestToast());
        button.paymentChecker.enabled = true;
        // With it on, the click should pass the button's installer to the activity and show a
        // dialog.
        listener.onClick(null);
        assertSame(button.installer, activity.installer);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void stateChangeBindsOnSuccessAndAlertsOnFailure() {
        PackageInstaller installer = new PackageInstaller(activity, "", new PaymentChecker(activity), null);
        installer.service = new ServiceSession(activity, "", new String[0]);
        // State 0 should leave the activity connected and ready. State 3 should show a new dialog,
        // told apart from the earlier one by identity.
        new DelegateHolder(installer, 0x10).handleStateChange(new StateChange(0, ""));
        assertTrue(activity.connected && activity.ready);
        android.app.Dialog unpaid = ShadowDialog.getLatestDialog();
        new DelegateHolder(installer, 0x10).handleStateChange(new StateChange(3, ""));
        assertTrue(ShadowDialog.getLatestDialog() != unpaid && ShadowDialog.getLatestDialog().isShowing());
    }
}
