/*
 * Carries only an int status; the message argument is discarded.
 */
package unnamed;

public final class StateChange {
    public final int status;

    public StateChange(int status, String message) {
        this.status = status;
    }
}
