/*
 * From a spec at position 10, subrange(5, 20) gives position 15 and length 20. The uri, key and
 * flags carry over, and httpMethod 2 prints as POST.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataSpecTest {
    @Test
    public void subrangeAndToString() {
        DataSpec spec = new DataSpec(Uri.parse("http://host/a"), 2, null, Collections.emptyMap(), 10, 100, "k", 0);
        assertEquals("DataSpec[POST http://host/a, 15, 20, k, 0]", spec.subrange(5, 20).toString());
    }
}
