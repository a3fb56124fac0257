// Stand-in for the outside Tapsell ad SDK (ad service, not rebuilt): no ad ever fills.
package ir.tapsell.sdk;

public final class TapsellAdRequestOptions {
    public static final int CACHE_TYPE_STREAMED = 2;

    /**
     * Ignored here, unlike Tapsell.
     */
    public void setCacheType(int cacheType) {
    }
}
