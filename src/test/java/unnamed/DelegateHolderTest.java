/*
 * Tests DelegateHolder, which is built from one object plus an int and offers unrelated
 * operations. They are sending a gzipped JSON POST and reading its reply, pruning and counting
 * stored events, committing keyboard content to a ContentEditText, scaling times, calling player
 * listeners and broadcasting a token. Each test builds the holder around the object its operation
 * uses.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.ContentInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DelegateHolderTest {
    /**
     * Holds the body the local server decoded, kept in a field because the handler runs on the
     * server's thread.
     */
    private final String[] body = new String[1];

    private HttpResponse post(int status, String reply) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new GZIPInputStream(exchange.getRequestBody()).transferTo(out);
            body[0] = out.toString("UTF-8");
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1/next");
            // A length of 0 declares a chunked body, which is how the empty 302 reply is sent.
            // Counting chars works here only because the replies are ASCII.
            exchange.sendResponseHeaders(status, reply.length());
            exchange.getResponseBody().write(reply.getBytes());
            exchange.close();
        });
        server.start();
        try {
            Payload payload = new Payload();
            payload.put("logRequest", List.of(Map.of("source", "app")));
            BackendConfig config = new BackendConfig(new CompatHolder(new Options("", ":", "", ","), 0), 5000);
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/log");
            return new DelegateHolder(config, 0).sendRequest(new HttpRequest(url, payload, "key"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void sendRequestPostsGzippedJsonAndReadsTheWait() throws Exception {
        // The wait arrives as the JSON string "42" and is expected back as the number 42 in value.
        HttpResponse response = post(200, "{\"nextRequestWaitMillis\":\"42\"}");
        assertEquals("{\"logRequest\":[{\"source\":\"app\"}]}", body[0]);
        assertEquals(200, response.status);
        assertEquals(42, response.value);
    }

    @Test
    public void sendRequestReturnsTheRedirect() throws Exception {
        // The 302 is not followed, and its Location header comes back in redirect.
        HttpResponse response = post(302, "");
        assertEquals(302, response.status);
        assertEquals("http://127.0.0.1/next", response.redirect.toString());
    }

    @Test
    public void executeDropsOldEventsAndSnapshotsTheCounts() {
        // The clock is fixed at 10000 ms and the test expects events older than 10000 − 6000 =
        // 4000 ms to go. That means the events at 100 and 200 are dropped and the one at 5000 is
        // kept.
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), null, () -> 10000L, 6000);
        for (long time : new long[] {100, 200, 5000}) {
            store.getDatabase().execSQL("INSERT INTO events (transport_name, timestamp_ms) VALUES (?, ?)", new Object[] {"t1", time});
        }
        assertEquals(2, new DelegateHolder(store, 0).execute());
        store.getDatabase().execSQL("INSERT INTO events (transport_name, timestamp_ms) VALUES ('t1', 1)");
        // Only the new event at 1 ms is old enough, so this run drops one, making 3 drops in all.
        assertEquals(1, new DelegateHolder(store, 0).execute());
        // With 28 the holder returns a MetricsSnapshot instead. Its first entry pairs transport t1
        // with the MESSAGE_TOO_OLD ordinal and the 3 drops, and its window is the clock value
        // 10000.
        MetricsSnapshot snapshot = (MetricsSnapshot) new DelegateHolder(store, 28).execute();
        Map.Entry<String, List<long[]>> entry = (Map.Entry) snapshot.entries.get(0);
        assertEquals("t1", entry.getKey());
        assertArrayEquals(new long[] {DropReason.MESSAGE_TOO_OLD.ordinal(), 3}, entry.getValue().get(0));
        assertEquals(10000L, (long) snapshot.window);
    }

    @Test
    public void commitContentHandsTheContentToTheView() {
        ContentEditText view = new ContentEditText(RuntimeEnvironment.getApplication());
        List<ContentInfo> received = new ArrayList<>();
        // The listener keeps each payload and returns null, meaning nothing is left over for
        // default handling.
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        Uri uri = Uri.parse("content://images/1");
        CommitContentInfo info = new CommitContentInfo(uri, new ClipDescription("pic", new String[] {"image/png"}), null);
        // commitContent should return true and deliver the uri as the first ClipData item.
        assertTrue(new DelegateHolder(view, 0).commitContent(new InputContentWrapper(info), 0, null));
        assertEquals(uri, received.get(0).getClip().getItemAt(0).getUri());
    }

    @Test
    public void adjustTimeScalesAndClamps() {
        // 480 equals 10000 × 48000 / 1000000, while 1000000 would give 48000 by the same sum but
        // is clamped to 999.
        DelegateHolder holder = new DelegateHolder(new TimeAdjuster(48000, 1000), 0);
        assertEquals(480, holder.adjustTime(10000));
        assertEquals(999, holder.adjustTime(1000000));
    }

    @Test
    public void invokeCallsTheListener() {
        List<Object> calls = new ArrayList<>();
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onTracksChanged(Tracks tracks) {
                calls.add(tracks);
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata metadata) {
                calls.add(metadata);
            }
        };
        // With Tracks.EMPTY and 22, invoke should call onTracksChanged, and with
        // MediaMetadata.EMPTY and 23, onMediaMetadataChanged, each passing the held object.
        new DelegateHolder(Tracks.EMPTY, 22).invoke(listener);
        new DelegateHolder(MediaMetadata.EMPTY, 23).invoke(listener);
        assertEquals(List.of(Tracks.EMPTY, MediaMetadata.EMPTY), calls);
    }

    @Test
    public void handleResultBroadcastsTheToken() {
        // The Result's first value is expected in a broadcast under the extra "token".
        new DelegateHolder(RuntimeEnvironment.getApplication(), 0).handleResult(new Result("tok", null));
        assertEquals("tok", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getStringExtra("token"));
    }
}
