// Stand-in for the outside Tapsell ad SDK (ad service, not rebuilt): no ad ever fills.
package ir.tapsell.sdk;

public abstract class TapsellAdShowListener {
    public void onClosed(TapsellAd ad) {
    }

    public void onError(String error) {
    }
}
