/*
 * Checks that MenuCallbackWrapper.onCloseMenu finds the PanelState holding the closed menu in the
 * WindowDelegate's panels and marks it closed.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuCallbackWrapperTest {
    @Test
    public void closesThePanelOfAMenu() {
        PanelState panel = new PanelState(0);
        // The proxy answers every MenuModel call with panel.menu itself, so any menu the wrapper
        // asks it for is this one.
        panel.menu = (MenuModel) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {MenuModel.class},
                (proxy, method, args) -> panel.menu);
        panel.isOpen = true;
        WindowDelegate delegate = new WindowDelegate(Robolectric.buildActivity(Activity.class).setup().get().getWindow());
        // The null first slot must be passed over during the search.
        delegate.panels = new PanelState[] {null, panel};
        new MenuCallbackWrapper(delegate).onCloseMenu(panel.menu, true);
        assertFalse(panel.isOpen);
    }
}
