/*
 * A click runs through up to three JSON checks, each comparing a payload field with a fixed value.
 * A match can open the offer right away, go through a rewarded ad first, or go through a
 * payment-gated install flow. Helper objects are created lazily on the button and reused on later
 * clicks. A JSONException at any check stops the remaining steps.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dallalor.mansori.R;
import com.dallalor.mansori.helper2.AdsManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfferClickListener implements View.OnClickListener {
    public final HostActivity context;

    public final ButtonView buttonView;

    public final JSONObject payload;

    public OfferClickListener(ButtonView buttonView, JSONObject payload, HostActivity activity) {
        this.buttonView = buttonView;
        this.payload = payload;
        this.context = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean firstMatch;
        boolean secondMatch;
        JSONObject json = this.payload;
        HostActivity activity = this.context;
        try {
            // If the field is missing, the click is dropped before anything opens.
            firstMatch = json.getString(StringDecoder.decode(new byte[] {}, new byte[] {})).equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (JSONException e) {
            return;
        }
        try {
            if (firstMatch) {
                // On a first match the offer opens before the second field is read.
                OfferActions.open(activity, json);
            }
            secondMatch = json.getString(StringDecoder.decode(new byte[] {}, new byte[] {})).equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (JSONException e) {
            return;
        }
        ButtonView button = this.buttonView;
        try {
            if (secondMatch) {
                // The ads manager and reward callback are created once per button and kept for
                // later clicks.
                if (button.adsManager == null) {
                    button.adsManager = new AdsManager(activity);
                }
                if (button.callback == null) {
                    button.callback = new ActionCallback(this, 0, activity, json);
                }
                // directOpen skips the rewarded ad and opens the offer at once.
                if (button.directOpen) {
                    OfferActions.open(activity, json);
                } else {
                    button.adsManager.showRewardedAd(button.callback);
                }
            }
            if (json.getString(StringDecoder.decode(new byte[] {}, new byte[] {})).equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                if (button.paymentChecker == null) {
                    button.paymentChecker = new PaymentChecker(activity);
                }
                // With payments off, a long toast is shown and no install starts.
                if (!button.paymentChecker.enabled) {
                    Toast.makeText(activity, R.string.abk_pay_off, 1).show();
                } else {
                    // An already installed package opens the offer and ends the click.
                    if (Utils.isInstalled(activity, json.getString(StringDecoder.decode(new byte[] {}, new byte[] {})))) {
                        OfferActions.open(activity, json);
                        return;
                    }
                    // The installer is created on the first click only; later clicks reuse it even
                    // if the payload differs.
                    if (button.installer == null) {
                        button.installer = new PackageInstaller(activity, json.getString(StringDecoder.decode(new byte[] {}, new byte[] {})), button.paymentChecker, new InstallCallback(activity, json, 0));
                    }
                    PackageInstaller installer = button.installer;
                    // The activity is pointed at this button's installer before connecting.
                    if (installer != activity.installer) {
                        activity.installer = installer;
                    }
                    installer.connect();
                }
            }
        } catch (JSONException e) {
        }
    }
}
