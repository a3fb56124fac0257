// Stand-in for the outside Adivery ad SDK (ad service, not rebuilt): no ad ever fills.
package com.adivery.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class Adivery {
    static final Map<String, AdiveryListener> listeners = new HashMap<>();

    public static void setLoggingEnabled(boolean enabled) {
    }

    public static void configure(Application application, String key) {
    }

    public static void addPlacementListener(String placementId, AdiveryListener listener) {
        listeners.put(placementId, listener);
    }

    public static boolean isLoaded(String placementId) {
        return false;
    }

    public static void showAd(String placementId) {
    }

    /**
     * Every rewarded request here ends in onError posted to the main looper, whereas the SDK
     * fetches an ad.
     */
    public static void prepareRewardedAd(Context context, String placementId) {
        AdiveryListener listener = listeners.get(placementId);
        if (listener != null)
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(placementId, "no ad"));
    }
}
