/*
 * Two mutable flags, adShown and active, both false until set.
 */
package unnamed;

public final class RewardState {
    public boolean adShown, active;
}
