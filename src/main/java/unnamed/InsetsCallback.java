package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsCallback implements View.OnApplyWindowInsetsListener {
    public InsetsCallback(int kind) {
    }

    @Override
    @SuppressWarnings("deprecation")
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
