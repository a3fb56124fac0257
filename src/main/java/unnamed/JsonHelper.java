package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {

    public static JSONObject parse(String text) throws JSONException {
        return new JSONObject(text);
    }

    // A missing or broken text gives an empty object.
    public static JSONObject parseObject(String text) {
        if (text == null) {
            return new JSONObject();
        }
        try {
            return parse(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void putDefaults(String[] keys, Object[] values, JSONObject object) {
        try {
            for (int i = 0; i < keys.length; i++) {
                if (!object.has(keys[i])) {
                    object.put(keys[i], values[i]);
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
