package unnamed;

import android.view.View;

public final class ViewHelper {
    public static void setInsetsCallback(View view, InsetsCallback callback) {
        ViewRegistry.registry.put(view, callback);
        view.setOnApplyWindowInsetsListener(callback);
    }
}
