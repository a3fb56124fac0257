/*
 * Ties one result key to a lifecycle: while started it is the registry's live receiver for that
 * key, and while stopped results wait in the registry's pending map until the next start delivers
 * them.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResultLifecycleObserver implements LifecycleEventObserver {
    private final ResultRegistry registry;
    private final String key;
    private final ResultCallback callback;
    private final StringDecoder contract;

    public ResultLifecycleObserver(ResultRegistry registry, String key, ResultCallback callback, StringDecoder contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.callbacks.put(key, this);
            // remove, not get, so a queued result is delivered only once.
            TaskResult result = registry.pending.remove(key);
            if (result != null) {
                deliver(result.resultCode, result.data);
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            // Results arriving from now on are kept in pending instead of reaching a stopped
            // screen.
            registry.callbacks.remove(key);
        }
    }

    void deliver(int resultCode, Intent data) {
        callback.onResult((TaskResult) contract.parseResult(resultCode, data));
    }
}
