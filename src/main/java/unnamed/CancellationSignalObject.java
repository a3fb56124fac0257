package unnamed;

import android.os.CancellationSignal;

/**
 * Owns one platform CancellationSignal. cancel() cancels it, which notifies its listener.
 */
public final class CancellationSignalObject {
    public final CancellationSignal signal = new CancellationSignal();

    public void cancel() {
        signal.cancel();
    }
}
