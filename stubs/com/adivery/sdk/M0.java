// Stand-in for an internal name of the outside Adivery ad SDK (ad service, not rebuilt).
package com.adivery.sdk;

public interface M0 {
    Object a_4(Object obj);
}
