package unnamed;

public interface RetentionPolicy {
}
