// Stand-in for the outside Adivery ad SDK (ad service, not rebuilt): no ad ever fills.
package com.adivery.sdk;

public enum BannerSize { BANNER, LARGE_BANNER, MEDIUM_RECTANGLE }
