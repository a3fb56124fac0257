/*
 * Shows one stored page whose content is a JSON array of view descriptors. The page id comes from
 * the launch intent, and the page is loaded through PageDatabase, which is closed even if the
 * lookup throws. One view per descriptor is appended to a vertical LinearLayout inside a
 * ScrollView. If the content cannot be read as that array, a non-cancelable dialog is shown
 * instead.
 */
package com.dallalor.mansori.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dallalor.mansori.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DialogBuilder;
import unnamed.DialogClickHandler;
import unnamed.HostActivity;
import unnamed.JsonViewBuilder;
import unnamed.PageDatabase;
import unnamed.PageTemplate;

public class PageActivity extends HostActivity {
    public LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(content);
        setContentView(scroll);
        PageDatabase db = new PageDatabase(this);
        PageTemplate page;
        try {
            // -1 is the fallback when the intent carries no page id. What findPage returns for it
            // is decided by PageDatabase.
            page = db.findPage(getIntent().getIntExtra(WebPageActivity.EXTRA_PAGE_ID, -1));
        } finally {
            db.close();
        }
        try {
            // A missing page becomes the empty string, which JSONArray rejects with a
            // JSONException. So a missing page and malformed content both end in the dialog below.
            JSONArray views = new JSONArray(page == null ? "" : page.html);
            for (int i = 0; i < views.length(); i++) {
                // getJSONObject throws when an element is not an object. That also reaches the
                // dialog, but the views already added stay on screen behind it.
                JSONObject view = views.getJSONObject(i);
                // optString gives "" for a missing "view" key, so such descriptors, like any
                // unknown kind, match no case and are skipped.
                switch (view.optString("view")) {
                    case "txt": JsonViewBuilder.addText(this, content, view); break;
                    case "img": JsonViewBuilder.addImage(this, content, view); break;
                    case "imgbtn": JsonViewBuilder.addClickableImage(this, content, view); break;
                    case "btn": JsonViewBuilder.addButton(this, content, view); break;
                    case "music": JsonViewBuilder.addMusic(this, content, view); break;
                }
            }
        } catch (JSONException e) {
            DialogBuilder builder = new DialogBuilder(this);
            builder.params.message = getText(R.string.abk_not_page);
            builder.params.cancelable = false;
            // Pressing OK finishes this activity, because DialogClickListener calls finish and
            // ignores the kind value 3.
            builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(this, 3)).create().show();
        }
    }
}
