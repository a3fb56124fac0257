/*
 * Receives a finished task's result through one callback.
 */
package unnamed;

public interface ResultCallback {
    void onResult(TaskResult taskResult);
}
