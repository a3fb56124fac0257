package unnamed;

public interface MenuBuilderCallback {
}
