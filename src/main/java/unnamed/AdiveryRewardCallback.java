/*
 * Listens to the Adivery SDK for one rewarded-ad request and shares a RewardState with the cancel
 * button. A load shows the ad only while the request is still wanted. Closing the ad reports the
 * reward outcome to the RewardListener, and an error closes the wait dialog.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryListener;
import com.dallalor.mansori.R;

public final class AdiveryRewardCallback extends AdiveryListener {
    final RewardState state;
    final Context context;
    final RewardListener listener;
    final AppDialog dialog;
    final String zoneId;

    public AdiveryRewardCallback(RewardState state, Context context, RewardListener listener, AppDialog dialog, String zoneId) {
        this.state = state;
        this.context = context;
        this.listener = listener;
        this.dialog = dialog;
        this.zoneId = zoneId;
    }

    @Override
    public void onRewardedAdLoaded(String placementId) {
        // adShown stops a second load event from showing the ad twice. active is false once the
        // user has cancelled.
        if (state.active && !state.adShown) {
            state.adShown = true;
            dialog.dismiss();
            Adivery.showAd(zoneId);
        }
    }

    @Override
    public void onRewardedAdClosed(String placementId, boolean isRewarded) {
        // The RewardListener is told on both outcomes; the toast only explains a missing reward to
        // the user.
        if (!isRewarded)
            Toast.makeText(context, R.string.abk_ads_noRewarded, Toast.LENGTH_LONG).show();
        listener.onRewardResult(isRewarded);
    }

    @Override
    public void onError(String placementId, String reason) {
        dialog.dismiss();
        // The no-internet toast appears only if the user had not cancelled. active is then
        // cleared, so a later load shows nothing.
        if (state.active)
            Toast.makeText(context, com.mansori.studio.R.string.abk_ads_no_internt, Toast.LENGTH_SHORT).show();
        state.active = false;
    }
}
