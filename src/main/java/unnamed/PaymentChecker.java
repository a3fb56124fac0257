package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class PaymentChecker {
    public boolean enabled, primary;
    public String label;

    public PaymentChecker(Context context) {
        AppDatabase database = new AppDatabase(context);
        String value = database.readValue("payment");
        database.release();
        JSONObject json = JsonHelper.parseObject(value == null ? "{}" : value);
        enabled = json.optBoolean("enabled");
        primary = json.optBoolean("primary", true);
        label = json.optString("label");
    }
}
