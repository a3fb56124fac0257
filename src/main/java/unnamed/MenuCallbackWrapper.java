/*
 * The menu callbacks are bridged to the owning window delegate. A closing menu is mapped back to
 * the panel whose menu it belongs to, with submenus resolved to their root first, and that panel
 * is closed. Opening a root menu notifies the window callback for the support action bar feature
 * when menus are enabled and the delegate is still alive.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;

public final class MenuCallbackWrapper implements MenuPresenterCallback, MenuBuilderCallback {
    public final WindowDelegate window;

    public MenuCallbackWrapper(WindowDelegate delegate) {
        this.window = delegate;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        PanelState panel;
        MenuModel rootMenu = menu.getRootMenu();
        // A submenu is swapped for its root, because panels hold only root menus.
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        WindowDelegate delegate = this.window;
        PanelState[] panels = delegate.panels;
        // A linear search finds the first panel holding the menu, and panel stays null when none
        // matches or the array is null.
        int length = panels != null ? panels.length : 0;
        int i = 0;
        while (true) {
            if (i < length) {
                panel = panels[i];
                if (panel != null && panel.menu == menu) {
                    break;
                } else {
                    i++;
                }
            } else {
                panel = null;
                break;
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                // For a submenu, the panel-closed notice goes out with the root menu, and the
                // panel is then closed as if all menus were closing.
                delegate.onPanelClosed(panel.featureId, panel, rootMenu);
                delegate.closePanel(panel, true);
            } else {
                delegate.closePanel(panel, allMenusAreClosing);
            }
        }
    }

    @Override
    public boolean onOpenMenu(MenuModel menu) {
        Window.Callback windowCallback;
        // Submenus and disabled or destroyed delegates still return true; only the notification is
        // skipped.
        if (menu != menu.getRootMenu()) {
            return true;
        }
        WindowDelegate delegate = this.window;
        if (!delegate.isMenuEnabled || (windowCallback = delegate.window.getCallback()) == null) {
            return true;
        }
        if (delegate.isDestroyed) {
            return true;
        }
        windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        return true;
    }
}
