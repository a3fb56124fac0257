/*
 * Forwards panel closing to the window callback, only for open panels while the delegate is not
 * destroyed.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

public final class WindowDelegate {
    public final Window window;
    public PanelState[] panels;
    public boolean isMenuEnabled;
    public boolean isDestroyed;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    public void onPanelClosed(int featureId, PanelState panel, Menu menu) {
        Window.Callback callback = window.getCallback();
        if (panel.isOpen && !isDestroyed && callback != null) {
            callback.onPanelClosed(featureId, menu != null ? menu : panel.menu);
        }
    }

    public void closePanel(PanelState panel, boolean doCallback) {
        if (doCallback) {
            // Must run before isOpen is cleared: onPanelClosed skips panels that are not open, so
            // reversing the order would silence the callback.
            onPanelClosed(panel.featureId, panel, null);
        }
        panel.isOpen = false;
    }
}
