// Stand-in for the outside Adivery ad SDK (ad service, not rebuilt): no ad ever fills.
package com.adivery.sdk;

import android.content.Context;
import android.view.View;

public class AdiveryBannerAdView extends View {
    public AdiveryBannerAdView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
    }

    public void setBannerSize(BannerSize size) {
    }

    /**
     * Loads nothing, unlike the SDK's banner.
     */
    public void loadAd() {
    }
}
