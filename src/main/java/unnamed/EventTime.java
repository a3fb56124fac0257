package unnamed;

public final class EventTime {
}
