/*
 * Checks that ObjectDataFetcher.loadData passes the very object it was built with to Glide's
 * onDataReady before loadData returns.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectDataFetcherTest {
    @Test
    public void handsItsObjectOn() {
        Object[] got = new Object[1];
        // The callback writes into an array because an inner class can only capture effectively
        // final locals.
        new ObjectDataFetcher("data").loadData(Priority.HIGH, new DataFetcher.DataCallback<Object>() {
            @Override
            public void onDataReady(Object data) {
                got[0] = data;
            }

            @Override
            public void onLoadFailed(Exception e) {
            }
        });
        assertSame("data", got[0]);
    }
}
