/*
 * Launches PdfActivity with an asset name in its intent extra and checks one of two outcomes.
 * Either the asset is copied into the cache directory and shown in a ZoomImageView, or a toast
 * appears and the activity finishes when the asset can't be opened.
 */
package com.dallalor.mansori.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.dallalor.mansori.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import unnamed.ZoomImageView;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {
    private static PdfActivity start(String asset) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class).putExtra(PdfActivity.extraAssetName, asset);
        // setup() runs create, start and resume, so everything onCreate does has already happened
        // when the activity is returned.
        return Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
    }

    @Test
    public void copiesAssetToCacheAndShowsIt() throws Exception {
        PdfActivity activity = start("page.pdf");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The view is found by position, as the first child of the content frame's first child, so
        // any change to that layout tree breaks this cast.
        ZoomImageView view = (ZoomImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        File copy = new File(activity.getCacheDir(), "page.pdf");
        assertEquals(copy, view.sourceFile);
        assertArrayEquals(Files.readAllBytes(new File("src/test/assets/page.pdf").toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals("file://" + copy.getPath(), view.source.uri.toString());
    }

    @Test
    public void missingAssetToastsAndCloses() {
        PdfActivity activity = start("missing.pdf");
        assertEquals(activity.getString(R.string.abk_pdfactivity_no_file), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
