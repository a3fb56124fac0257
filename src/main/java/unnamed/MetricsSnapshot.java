package unnamed;

import java.util.List;

public final class MetricsSnapshot {
    public final Long window, summary;
    public final List entries;
    public final String name;

    public MetricsSnapshot(Wrapper wrapper) {
        window = wrapper.window;
        summary = wrapper.summary;
        entries = wrapper.entries;
        name = wrapper.name;
    }
}
