/*
 * Checks three uses of PlayerEvent. One forwards a MediaItem and reason to onMediaItemTransition,
 * one forwards a reason to onPositionDiscontinuity, and execute calls a Collector's callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventTest {
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void invokeCallsTheListener() {
        new PlayerEvent(2, 0, null, MediaItem.EMPTY).invoke(new AnalyticsListener() {
            @Override
            public void onMediaItemTransition(EventTime time, MediaItem item, int reason) {
                Collections.addAll(calls, item, reason);
            }
        });
        new PlayerEvent(null, null, 1).invoke(new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo old, Player.PositionInfo now, int reason) {
                calls.add(reason);
            }
        });
        EventTime time = new EventTime();
        new PlayerEvent(3, 2, new Collector((t, attempt, force) -> Collections.addAll(calls, t, attempt, force)), time).execute();
        // The order is the first event's item and 2, then the second event's 1, then execute's
        // time, 4 and false. The 4 is not among the arguments given, so PlayerEvent derives it.
        assertEquals(Arrays.asList(MediaItem.EMPTY, 2, 1, time, 4, false), calls);
    }
}
