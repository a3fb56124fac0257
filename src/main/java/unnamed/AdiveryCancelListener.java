/*
 * Cancel-button handler for the rewarded-ad wait dialog: clearing the shared active flag stops a
 * later load from showing the ad.
 */
package unnamed;

import android.view.View;

public final class AdiveryCancelListener implements View.OnClickListener {
    final RewardState state;
    final AppDialog dialog;

    public AdiveryCancelListener(RewardState state, AppDialog dialog, String zoneId) {
        this.state = state;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        state.active = false;
        dialog.dismiss();
    }
}
