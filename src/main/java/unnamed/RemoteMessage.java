/*
 * Wraps a received push Bundle; getDataMap copies out only the sender's own string entries, and
 * the public notification field starts null for a handler to fill.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public class RemoteMessage {

    public final Bundle bundle;
    public NotificationContent notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getDataMap() {
        Map<String, String> data = new DataMap(0);
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Drops non-String values and reserved keys: {gcm.n.title=Hi, score=5, count=3 as an
            // int} yields {score=5}.
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
