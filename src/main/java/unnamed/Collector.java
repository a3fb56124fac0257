/*
 * Holds a Target that receives events through dispatch, together with an attempt number and a
 * force flag.
 */
package unnamed;

public final class Collector {
    public final Target target;

    public Collector(Target target) {
        this.target = target;
    }

    public interface Target {
        void dispatch(EventTime eventTime, int attempt, boolean force);
    }
}
