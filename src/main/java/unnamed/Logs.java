package unnamed;

import android.util.Log;

import java.util.Objects;

public final class Logs {
    public static String tag(String tag) {
        return "TRuntime." + tag;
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
