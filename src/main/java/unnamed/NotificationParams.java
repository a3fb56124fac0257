package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class NotificationParams {

    private static final String TAG = "NotificationParams";
    private final Bundle bundle;
    private final List<String> consumed = new ArrayList<>();

    public NotificationParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.notification.e"));
    }

    private String key(String key) {
        return bundle.containsKey(key) ? key : key.replace("gcm.n.", "gcm.notification.");
    }

    public String getString(String key) {
        return bundle.getString(key(key));
    }

    public void consume(String key) {
        consumed.add(key(key));
    }

    public Object[] getArray(String key) {
        String json = getString(key + "_loc_args");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            Object[] args = new Object[array.length()];
            for (int i = 0; i < args.length; i++) {
                args[i] = array.opt(i);
            }
            return args;
        } catch (JSONException e) {
            logParseError(key + "_loc_args");
            return null;
        }
    }

    public Integer getInteger(String key) {
        String value = getString(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            logParseError(key);
            return null;
        }
    }

    public Boolean getBoolean(String key) {
        String value = getString(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public static void logParseError(String key) {
        Log.w(TAG, "Couldn't parse value of " + key + ", ignoring it");
    }

    public void reportAnalytics() {
        if ("1".equals(bundle.getString("google.c.a.e"))) {
            Log.d(TAG, "Notification received: " + bundle.getString("google.c.a.c_id"));
        }
    }

    public void flush() {
        for (String key : consumed) {
            bundle.remove(key);
        }
        consumed.clear();
    }
}
