package unnamed;

/**
 * Alias of CancellationSignal.OnCancelListener that adds no members; onCancel runs when the signal
 * is cancelled.
 */
public interface CancelListener extends android.os.CancellationSignal.OnCancelListener {
}
