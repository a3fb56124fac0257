package unnamed;

public interface EventStoreHolder {
}
