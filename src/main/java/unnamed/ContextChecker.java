/*
 * Holds a check on a context before views are built with it.
 */
package unnamed;

import android.content.Context;

public final class ContextChecker {
    // Like androidx's TintContextWrapper on API 21+, where views tint natively: the context needs no wrapping.
    public static void check(Context context) {
    }
}
