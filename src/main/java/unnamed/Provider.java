/*
 * Supplies a Value on demand through its one method.
 */
package unnamed;

public interface Provider {
    Value provide();
}
