/*
 * Receives a payment check result for a PackageInstaller. A confirmed payment hides the progress,
 * clears connecting and runs the stored config action. Otherwise an alert shows the
 * purchase-not-found message.
 */
package unnamed;

import com.dallalor.mansori.R;

public final class ConnectHandler {
    public final PackageInstaller installer;

    public ConnectHandler(PackageInstaller installer, int kind) {
        this.installer = installer;
    }

    public void onResult(boolean paid) {
        if (paid) {
            installer.showProgress(false);
            installer.connecting = false;
            installer.config.run();
        } else {
            installer.showAlert(installer.activity.getString(R.string.abk_pay_notfund_purchase_id));
        }
    }
}
