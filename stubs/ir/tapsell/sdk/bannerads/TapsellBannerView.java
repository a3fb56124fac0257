// Stand-in for the outside Tapsell ad SDK (ad service, not rebuilt): no ad ever fills.
package ir.tapsell.sdk.bannerads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TapsellBannerView extends View {
    public TapsellBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the real view loads a banner.
     */
    public void loadAd(Context context, String zoneId, TapsellBannerType type) {
    }
}
