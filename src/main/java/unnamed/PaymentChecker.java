package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class PaymentChecker {
    public boolean enabled, primary;
    public String label;

    public PaymentChecker(Context context) {
        JSONObject json = AppDatabase.readSettings(context, "payment");
        enabled = json.optBoolean("enabled");
        primary = json.optBoolean("primary", true);
        label = json.optString("label");
    }
}
