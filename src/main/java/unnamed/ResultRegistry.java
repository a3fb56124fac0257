/*
 * Maps keys to request codes and routes each returned result to the key's started observer, or
 * parks it in pending until one starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ResultRegistry {
    public final LinkedHashMap lifecycleContainers = new LinkedHashMap();
    final Activity activity;
    final HashMap<String, Integer> codes = new HashMap<>();
    final HashMap<Integer, String> keys = new HashMap<>();
    final HashMap<String, ResultLifecycleObserver> callbacks = new HashMap<>();
    final HashMap<String, TaskResult> pending = new HashMap<>();

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void registerKey(String key) {
        // Codes count up from 0x10000: first key 65536, second 65537; registering a key again
        // gives it a new code, and its old code still maps back to it.
        int code = 0x10000 + keys.size();
        codes.put(key, code);
        keys.put(code, key);
    }

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = keys.get(requestCode);
        if (key == null) {
            return false;
        }
        ResultLifecycleObserver observer = callbacks.get(key);
        if (observer != null) {
            observer.deliver(resultCode, data);
        } else {
            // Only the latest unclaimed result per key is kept; a newer one replaces it.
            pending.put(key, new TaskResult(resultCode, data));
        }
        return true;
    }
}
