// Stand-in for an internal name of the outside Adivery ad SDK (ad service, not rebuilt).
package com.adivery.sdk;

public final class h {
    public static final class b {
    }
}
