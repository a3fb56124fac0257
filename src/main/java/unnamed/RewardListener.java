/*
 * Callback told whether a reward was earned, as a single boolean.
 */
package unnamed;

public interface RewardListener {
    void onRewardResult(boolean rewarded);
}
