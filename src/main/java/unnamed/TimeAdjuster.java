/*
 * Only stores the two final longs; it performs no conversion itself.
 */
package unnamed;

// Turns times into sample positions: scale samples per second, durationUs positions in all.
public final class TimeAdjuster {
    public final long scale, durationUs;

    public TimeAdjuster(long scale, long durationUs) {
        this.scale = scale;
        this.durationUs = durationUs;
    }
}
