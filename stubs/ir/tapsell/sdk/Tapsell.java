// Stand-in for the outside Tapsell ad SDK (ad service, not rebuilt): no ad ever fills.
package ir.tapsell.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class Tapsell {
    public static void setDebugMode(Context context, boolean debug) {
    }

    public static void initialize(Application application, String key) {
    }

    /**
     * Unlike Tapsell, never fetches; always posts onError on the main thread.
     */
    public static void requestAd(Context context, String zoneId, TapsellAdRequestOptions options, TapsellAdRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError("no ad"));
    }

    public static void showAd(Context context, String zoneId, String adId, TapsellShowOptions options, TapsellAdShowListener listener) {
        listener.onError("no ad");
    }
}
