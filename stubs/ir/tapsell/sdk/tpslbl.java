// Stand-in for an internal name of the outside Tapsell ad SDK (ad service, not rebuilt).
package ir.tapsell.sdk;

public interface tpslbl {
}
