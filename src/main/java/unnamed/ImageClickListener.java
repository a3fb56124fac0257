package unnamed;

import android.view.View;

import org.json.JSONObject;

public final class ImageClickListener implements View.OnClickListener {
    public final JSONObject json;
    public final HostActivity activity;

    public ImageClickListener(ImageButtonView view, JSONObject json, HostActivity activity) {
        this.json = json;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OfferActions.open(activity, json);
    }
}
