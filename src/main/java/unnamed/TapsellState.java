/*
 * One static flag, adHandled, shared process-wide and false at start.
 */
package unnamed;

public final class TapsellState {
    public static boolean adHandled;
}
