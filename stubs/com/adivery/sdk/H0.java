// Stand-in for an internal name of the outside Adivery ad SDK (ad service, not rebuilt).
package com.adivery.sdk;

import unnamed.AdTarget;

public final class H0 {
    public static void a(AdTarget target, Object obj) {
    }
}
