/*
 * Immutable pair of a CompatHolder and an int read timeout, both fixed in the constructor.
 */
package unnamed;

public final class BackendConfig {
    public final CompatHolder encoderConfig;
    public final int readTimeout;

    public BackendConfig(CompatHolder encoderConfig, int readTimeout) {
        this.encoderConfig = encoderConfig;
        this.readTimeout = readTimeout;
    }
}
