package unnamed;

public final class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
