// Stand-in for the outside Tapsell ad SDK (ad service, not rebuilt): no ad ever fills.
package ir.tapsell.sdk;

public final class TapsellShowOptions {
}
