package unnamed;

public final class StateChange {
    public final int status;
    public final String message;

    public StateChange(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
