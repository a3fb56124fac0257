/*
 * Waits the given time in one-second ticks, ignores the ticks, then opens the main page unless the
 * activity has already been destroyed.
 */
package unnamed;

import android.os.CountDownTimer;

import com.dallalor.mansori.activity.SplashActivity;

public final class SplashCountDown extends CountDownTimer {

    public final SplashActivity activity;

    public SplashCountDown(SplashActivity activity, long millis) {
        super(millis, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisLeft) {
    }

    @Override
    public void onFinish() {
        if (!activity.destroyed) {
            activity.openMainPage();
        }
    }
}
