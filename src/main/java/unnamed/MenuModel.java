package unnamed;

import android.view.Menu;

public interface MenuModel extends Menu {
    MenuModel getRootMenu();
}
