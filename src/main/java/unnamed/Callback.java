/*
 * Single-method listener that receives a Result through handleResult.
 */
package unnamed;

public interface Callback {
    void handleResult(Result result);
}
