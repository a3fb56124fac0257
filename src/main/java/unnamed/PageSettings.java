package unnamed;

import org.json.JSONObject;

public final class PageSettings {
    public boolean showProgress = true;
    public boolean zoomEnabled;

    public static PageSettings fromJson(String json) {
        PageSettings settings = new PageSettings();
        JSONObject object = JsonHelper.parseObject(json);
        settings.showProgress = object.optBoolean("showProgress", true);
        settings.zoomEnabled = object.optBoolean("zoomEnabled", false);
        return settings;
    }
}
