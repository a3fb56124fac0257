/*
 * Single-method task interface whose execute returns an untyped Object for the caller to cast.
 */
package unnamed;

public interface Action {
    Object execute();
}
