/*
 * Holds one ViewGroup root, fixed at construction, with no behaviour.
 */
package unnamed;

import android.view.ViewGroup;

public final class SceneHolder {
    public final ViewGroup root;

    public SceneHolder(ViewGroup root) {
        this.root = root;
    }
}
