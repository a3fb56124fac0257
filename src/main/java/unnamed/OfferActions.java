package unnamed;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

public final class OfferActions {
    public static void open(HostActivity activity, JSONObject json) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(json.optString("package"));
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(json.optString("link")));
        }
        activity.startActivity(intent);
    }
}
