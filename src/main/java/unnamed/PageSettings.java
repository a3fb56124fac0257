package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageSettings {
    public boolean showProgress = true;
    public boolean zoomEnabled;

    public static PageSettings fromJson(String json) {
        PageSettings settings = new PageSettings();
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                settings.showProgress = object.optBoolean("showProgress", true);
                settings.zoomEnabled = object.optBoolean("zoomEnabled", false);
            } catch (JSONException ignored) {
            }
        }
        return settings;
    }
}
