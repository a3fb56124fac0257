package unnamed;

import android.app.ProgressDialog;

public class HostActivity extends BaseActivity {
    public PackageInstaller installer;
    public ProgressDialog progressDialog;
    public ServiceSession cachedService;
    public boolean ready, connected;

    @Override
    protected void onDestroy() {
        if (connected) {
            unbindService(cachedService.connection);
        }
        super.onDestroy();
    }
}
