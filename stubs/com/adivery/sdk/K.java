// Stand-in for an internal name of the outside Adivery ad SDK (ad service, not rebuilt).
package com.adivery.sdk;

import unnamed.Converter;

public final class K {
    public static Object a(Converter converter, Object obj) {
        return null;
    }
}
