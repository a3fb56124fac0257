/*
 * Ad settings read from the "ads" JSON in the settings table each time an instance is built.
 * Missing keys fall back to false or "" through optBoolean and optString. The static instance is a
 * shared slot this class never fills.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class AdsConfig {
    public static AdsConfig instance;
    public boolean adsEnabled, bannerEnabled, rewardedEnabled;
    public String provider, appKey, bannerZoneId, rewardedZoneId;

    public AdsConfig(Context context) {
        JSONObject json = AppDatabase.readSettings(context, "ads");
        adsEnabled = json.optBoolean("adsEnabled");
        bannerEnabled = json.optBoolean("bannerEnabled");
        rewardedEnabled = json.optBoolean("rewardedEnabled");
        provider = json.optString("provider");
        appKey = json.optString("appKey");
        bannerZoneId = json.optString("bannerZoneId");
        rewardedZoneId = json.optString("rewardedZoneId");
    }
}
