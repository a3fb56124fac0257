// Stand-in for the outside Tapsell ad SDK (ad service, not rebuilt): no ad ever fills.
package ir.tapsell.sdk;

public abstract class TapsellAdRequestListener {
    public void onAdAvailable(String adId) {
    }

    public void onError(String error) {
    }
}
