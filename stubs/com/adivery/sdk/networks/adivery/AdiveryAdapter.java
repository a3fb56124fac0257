// Stand-in for an internal name of the outside Adivery ad SDK (ad service, not rebuilt).
package com.adivery.sdk.networks.adivery;

import com.adivery.sdk.h;

import unnamed.AdSource;
import unnamed.BannerTarget;
import unnamed.InterstitialTarget;

public final class AdiveryAdapter {
    public static Object a(AdSource source, Object obj) {
        return null;
    }

    public static Object a(h.b b) {
        return null;
    }

    public static final class b {
        public static void a(BannerTarget target, Object obj) {
        }
    }

    public static final class c {
        public static void c(InterstitialTarget target, Object obj) {
        }
    }

    public static final class d {
        public static void c(InterstitialTarget target, Object obj) {
        }
    }

    public static final class e {
        public static void a(InterstitialTarget target, Object obj) {
        }
    }

    public static final class f {
        public static void c(InterstitialTarget target, Object obj) {
        }
    }
}
