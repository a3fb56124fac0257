package unnamed;

import android.os.Build;
import android.util.Log;

import java.util.Objects;

public final class Logs {
    // Up to API 25 Log.isLoggable refuses tags longer than 23 characters.
    public static String tag(String tag) {
        String full = "TRuntime." + tag;
        return Build.VERSION.SDK_INT < 26 && full.length() > 23 ? full.substring(0, 23) : full;
    }

    public static void log(String tag, String format, Object arg) {
        String fullTag = tag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    public static void checkNotNull(Object value, String name) {
        Objects.requireNonNull(value, name);
    }
}
