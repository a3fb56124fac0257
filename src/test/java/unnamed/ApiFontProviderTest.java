/*
 * Checks that ApiFontProvider.createFromResources builds a Typeface from a FontFamilyFiles list
 * and returns null when the list holds nothing it can build.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Typeface;
import com.mansori.studio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiFontProviderTest {
    @Test
    public void buildsATypefaceFromFontFiles() {
        Context context = RuntimeEnvironment.getApplication();
        // Both entries point at R.font.mainfont and differ only in 400 versus 700, so whichever
        // the provider picks for BOLD is a loadable file.
        FontFamilyFiles files = new FontFamilyFiles(new FontFileInfo(R.font.mainfont, 400, false, 0, null),
                new FontFileInfo(R.font.mainfont, 700, false, 0, null));
        Typeface bold = new ApiFontProvider().createFromResources(context, files, context.getResources(), Typeface.BOLD);
        assertNotNull(bold);
        // no font file that builds: no typeface
        assertNull(new ApiFontProvider().createFromResources(context, new FontFamilyFiles(), context.getResources(), Typeface.BOLD));
    }
}
