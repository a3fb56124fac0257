package unnamed;

// The ordinal is the number stored in log_event_dropped.reason.
public enum DropReason {
    REASON_UNKNOWN, MESSAGE_TOO_OLD
}
