/*
 * Pairs a Lifecycle with a raw, initially empty list of observers; it has no behaviour of its own.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class ResultLifecycleHolder {
    public final Lifecycle lifecycle;
    public final ArrayList observers = new ArrayList();

    public ResultLifecycleHolder(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
