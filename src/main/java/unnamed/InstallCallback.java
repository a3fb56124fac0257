package unnamed;

import org.json.JSONObject;

public final class InstallCallback implements Runnable {
    public final HostActivity activity;
    public final JSONObject json;

    public InstallCallback(HostActivity activity, JSONObject json, int kind) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        OfferActions.open(activity, json);
    }
}
