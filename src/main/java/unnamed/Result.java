/*
 * Holds either a value or the Exception that replaced it; success means error is null, whatever
 * value holds, and reportError only logs a warning.
 */
package unnamed;

import android.util.Log;

public final class Result {
    private final Object value;
    private final Exception error;

    public Result(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public Object getValue() {
        return value;
    }

    public void reportError() {
        Log.w("Result", "Task failed", error);
    }
}
