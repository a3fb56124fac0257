package unnamed;

public class ExceptionBase extends Exception {
    public ExceptionBase(int errorCode, Exception cause, String response) {
        super("Error " + errorCode + ": " + response, cause);
    }
}
