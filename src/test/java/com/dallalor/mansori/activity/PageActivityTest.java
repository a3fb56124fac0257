/*
 * Stores a page row directly in the app database, opens it in PageActivity by id, and checks that
 * each JSON view entry becomes one child of content, in order and of the expected kind.
 */
package com.dallalor.mansori.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppDatabase;
import unnamed.ImageButtonView;

@RunWith(RobolectricTestRunner.class)
public class PageActivityTest {

    @Test
    public void pageShowsEachViewOfItsJson() {
        // Positional insert: assumes the pages table has exactly three columns, in this order.
        new AppDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL("INSERT INTO pages VALUES (?, ?, ?)",
                new Object[]{4, "native", "[{\"view\":\"txt\"},{\"view\":\"img\"},{\"view\":\"imgbtn\"},{\"view\":\"img\",\"\":\"\"}]"});
        PageActivity activity = Robolectric.buildActivity(PageActivity.class,
                new Intent().putExtra(WebPageActivity.EXTRA_PAGE_ID, 4)).setup().get();
        // Four entries in, four children out: txt, img, imgbtn, img.
        assertEquals(4, activity.content.getChildCount());
        assertTrue(activity.content.getChildAt(0) instanceof TextView);
        // An img entry with no source falls back to the not_fund drawable, checked through the
        // resource it was created from.
        assertEquals(com.mansori.studio.R.drawable.not_fund, org.robolectric.Shadows.shadowOf(
                ((android.widget.ImageView) activity.content.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertTrue(activity.content.getChildAt(2) instanceof ImageButtonView);
        // an image whose source key is "" is loaded by Glide, showing its placeholder first
        assertNotNull(((android.widget.ImageView) activity.content.getChildAt(3)).getDrawable());
    }
}
