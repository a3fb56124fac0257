package unnamed;

/**
 * Abstract base holding one int, fixed at construction, for subclasses to read.
 */
public abstract class DataSourceBase {
    public final int value;

    public DataSourceBase(int value) {
        this.value = value;
    }
}
