package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap<View, View.OnApplyWindowInsetsListener> registry = new WeakHashMap<>();
}
