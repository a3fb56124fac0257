// Stand-in for the outside Adivery ad SDK (ad service, not rebuilt): no ad ever fills.
package com.adivery.sdk;

public abstract class AdiveryListener {
    public void onRewardedAdLoaded(String placementId) {
    }

    public void onRewardedAdClosed(String placementId, boolean isRewarded) {
    }

    public void onError(String placementId, String reason) {
    }
}
