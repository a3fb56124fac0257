// Stand-in for the outside Tapsell ad SDK (ad service, not rebuilt): no ad ever fills.
package ir.tapsell.sdk.bannerads;

public enum TapsellBannerType { BANNER_320x50, BANNER_320x100, BANNER_250x250, BANNER_300x250 }
