/*
 * Attaches an InsetsCallback as the view's window-insets listener, replacing any earlier one.
 */
package unnamed;

import android.view.View;

public final class ViewHelper {
    public static void setInsetsCallback(View view, InsetsCallback callback) {
        view.setOnApplyWindowInsetsListener(callback);
    }
}
