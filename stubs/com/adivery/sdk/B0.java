// Stand-in for an internal name of the outside Adivery ad SDK (ad service, not rebuilt).
package com.adivery.sdk;

import unnamed.RewardTarget;

public final class B0 {
    public static final class b {
        public static void b(RewardTarget target, Object obj) {
        }
    }
}
