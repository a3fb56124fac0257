package unnamed;

/**
 * Stateless singleton; get always returns the one eagerly created instance.
 */
public final class DebugLog {
    private static final DebugLog INSTANCE = new DebugLog();

    public static DebugLog get() {
        return INSTANCE;
    }
}
