/*
 * DelegateHolder is one adapter class that stands in for many single-method callback interfaces at
 * once. Each instance holds a target object and a kind code. Each callback casts the target to the
 * type it needs and forwards to it. The methods that serve several roles (a_4, execute,
 * invoke(Object) and a) use kind to pick the branch, and the rest ignore it. Whoever builds an
 * instance must pair the kind with a target of the matching type, or the cast throws
 * ClassCastException when the callback fires. The two final fields are the only state.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.inputmethod.InputConnection;

import androidx.media3.common.C;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.scheduler.Requirements;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;

import com.adivery.sdk.B0;
import com.adivery.sdk.H0;
import com.adivery.sdk.K;
import com.adivery.sdk.M0;
import com.adivery.sdk.U;
import com.adivery.sdk.networks.adivery.AdiveryAdapter;

import com.dallalor.mansori.activity.WebPageActivity;

import ir.tapsell.sdk.tpslbl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class DelegateHolder implements M0, com.adivery.sdk.h0, U, Callback, ExtractorProvider, RequirementsWatcher.Listener, CancelListener, Supplier, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, ListenerSet.Event, ListenerSet.IterationFinishedEvent, ListenerInvoker, tpslbl, Action, ResultCallback {
    /**
     * Only a_4, execute, invoke(Object) and a read this code, and any value they do not list falls
     * to their default branch.
     */
    public final int kind;
    /**
     * The target is never checked when stored, so each method re-casts it and a mismatched type
     * fails only when that callback runs.
     */
    public final Object target;

    public DelegateHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.adivery.sdk.M0
    public Object a_4(Object obj) {
        // Kind 1 treats the target as an AdSource; every other kind treats it as a Converter.
        switch (this.kind) {
            case 1:
                return AdiveryAdapter.a((AdSource) this.target, obj);
            default:
                return K.a((Converter) this.target, obj);
        }
    }

    @Override
    public ContainerExtractor[] createExtractors(Uri uri, Map map) {
        // A fresh one-element array is built on every call, and uri and map are ignored, so every
        // source gets an extractor fixed to the target Format.
        return new ContainerExtractor[] {new ContainerExtractor((Format) this.target)};
    }

    @Override
    public Object getWrapped(Wrapper wrapper) {
        // The wrapper argument is ignored; the stored target is returned as is.
        return this.target;
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // The single definition is wrapped in a one-element array, with nulls for the other three
        // arguments, and element 0 is the selection made for it.
        return ((RandomTrackSelection.Factory) this.target).createTrackSelections(new ExoTrackSelection.Definition[] {definition}, null, null, null)[0];
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // playerId is unused; the target supplies the extractors that the bundled adapter will
        // try.
        return new BundledExtractorsAdapter((ExtractorProvider) this.target);
    }

    @Override
    public void handleResult(Result result) {
        // The target must be a Context. On success the result value is taken as a String token.
        Context context = (Context) this.target;
        if (result.isSuccess()) {
            String token = (String) result.getValue();
            byte[] data = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            // XOR-decodes a text in place; the resulting string is not used
            while (index < data.length) {
                if (keyIndex >= key.length) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            // The token is handed on by broadcast only on success; a failed result is reported
            // through reportError instead.
            FirebaseSetup.sendTokenBroadcast(context, token);
        } else {
            byte[] data = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < data.length) {
                if (keyIndex >= key.length) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            result.reportError();
        }
    }

    /**
     * The method POSTs the payload as gzip-compressed JSON to the request URL and folds the
     * outcome into an HttpResponse. A redirect (301, 302 or 307) returns the Location URL. A 200
     * returns the value parsed from the body. Any other status returns just the code. A failed
     * connection while writing maps to 500, and an encoding or I/O failure while writing maps to
     * 400.
     */
    public HttpResponse sendRequest(HttpRequest httpRequest) throws IOException {
        BackendConfig clientBackend = (BackendConfig) this.target;
        URL url = httpRequest.url;
        if (Log.isLoggable(Logs.tag("CctTransportBackend"), Log.INFO)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is a fixed 30 s, while the read timeout comes from the backend
        // config.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(clientBackend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here, so the caller receives the Location from the header at
        // the end of the method and decides what to do with it.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = httpRequest.apiKey;
        // The key header is sent only when the request carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // The resources close in reverse order, so the gzip stream writes its trailer before the
        // connection stream closes. Both must close before getResponseCode below sends the request
        // body.
        try (OutputStream outputStream = connection.getOutputStream();
                OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            CompatHolder encoderConfig = clientBackend.encoderConfig;
            Payload payload = httpRequest.payload;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            JsonEncoder jsonEncoder = new JsonEncoder(
                    bufferedWriter,
                    ((Options) encoderConfig.raw).indent,
                    ((Options) encoderConfig.raw).keyValueSeparator,
                    ((Options) encoderConfig.raw).lineSeparator,
                    ((Options) encoderConfig.raw).itemSeparator);
            jsonEncoder.write(payload);
            jsonEncoder.finish();
            // The buffered writer can still hold characters after finish, so the flush pushes them
            // into the gzip stream before try-with-resources closes it.
            jsonEncoder.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            Logs.tag("CctTransportBackend");
            return new HttpResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
        } catch (EncodeException | IOException e) {
            Logs.tag("CctTransportBackend");
            return new HttpResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
        }
        // This call is outside the try, so an IOException while reading the status propagates to
        // the caller through the throws clause.
        int responseCode = connection.getResponseCode();
        if (Log.isLoggable(Logs.tag("CctTransportBackend"), Log.INFO)) {
            String.format("Status Code: %d", Integer.valueOf(responseCode));
        }
        Logs.log("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logs.log("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // For example, a 307 skips this block and reaches the final return with the Location
        // header. A 404 returns at the next check with a null URL and value 0.
        if (responseCode != HttpURLConnection.HTTP_MOVED_TEMP && responseCode != HttpURLConnection.HTTP_MOVED_PERM && responseCode != 307) {
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return new HttpResponse(responseCode, null, 0L);
            }
            // The body is gunzipped only when the server labels it gzip; otherwise the raw stream
            // is parsed.
            try (InputStream inputStream = connection.getInputStream();
                    InputStream bodyStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream) : inputStream) {
                long value = ResponseParser.parse(new BufferedReader(new InputStreamReader(bodyStream))).value;
                return new HttpResponse(responseCode, null, value);
            }
        }
        return new HttpResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
    }

    @Override
    public Object execute() {
        // Kind 28 reads the dropped-event counters; every other kind purges events older than the
        // retention window.
        switch (this.kind) {
            case 28: {
                EventStore store = (EventStore) this.target;
                Wrapper wrapper = new Wrapper();
                wrapper.window = null;
                wrapper.entries = new ArrayList<>();
                wrapper.summary = null;
                wrapper.name = "";
                // The empty map and the wrapper are handed to the row callback together with the
                // store, and that callback produces the snapshot returned below.
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                MetricsSnapshot snapshot;
                try {
                    snapshot = (MetricsSnapshot) EventStore.mapCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new ActionCallback(store, 6, map, wrapper));
                    database.setTransactionSuccessful();
                } finally {
                    // If the query or callback throws, setTransactionSuccessful is never reached,
                    // so ending the transaction rolls it back and the exception propagates.
                    database.endTransaction();
                }
                return snapshot;
            }
            default: {
                EventStore store = (EventStore) this.target;
                // The cutoff is the current time minus the retention. For example, a time of
                // 1,000,000 with a retention of 600,000 gives 400,000, so rows with timestamp_ms
                // below 400,000 are counted and deleted.
                long cutoff = store.clock.getTime() - store.config.retentionMs;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Counts are grouped per transport and read before the delete, because deleted
                    // rows can no longer be counted.
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            // Each transport's count is recorded as dropped for being too old.
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        cursor.close();
                    }
                    // The same args array is reused, so the rows deleted are the ones just counted
                    // within this transaction.
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // The result is the number of rows removed, 0 when none are older than the cutoff.
                return deleted;
            }
        }
    }

    /**
     * A content commit from an input method becomes a ContentInfo sent to the view's receive
     * pipeline. The method returns true only when performReceive leaves nothing unconsumed, that
     * is, when it returns null.
     */
    public boolean commitContent(InputContentWrapper wrapper, int flags, Bundle bundle) {
        ContentEditText view = (ContentEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Read permission is requested only on API 25 and later and only when the grant flag is
        // set. If the request throws, the content is not delivered and the method returns false.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                wrapper.info.requestPermission();
            } catch (Exception e) {
                return false;
            }
            Parcelable parcelable = (Parcelable) wrapper.info.unwrap();
            // The caller's bundle is copied rather than changed, and a new one is created when
            // none was given.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(wrapper.info.getDescription(), new ClipData.Item(wrapper.info.getContentUri()));
        ContentInfoBuilder contentInfoBuilder;
        // API 31 and later use the platform-backed builder. Older versions fill the legacy
        // builder's fields directly.
        if (sdkInt >= Build.VERSION_CODES.S) {
            contentInfoBuilder = new CompatHolder(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            ContentInfoBuilderLegacy legacyBuilder = new ContentInfoBuilderLegacy();
            contentInfoBuilder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = ContentInfo.SOURCE_INPUT_METHOD;
        }
        contentInfoBuilder.setLinkUri(wrapper.info.getLinkUri());
        contentInfoBuilder.setExtras(bundle);
        return ContentCompat.performReceive(view, contentInfoBuilder.build()) == null;
    }

    public void handleStateChange(StateChange stateChange) {
        // The target must be the PackageInstaller that owns the service session.
        PackageInstaller installer = (PackageInstaller) this.target;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog.get();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog.get();
        // Status 0 binds the service when one exists. Any other status hides the progress and
        // shows an alert.
        if (stateChange.status == 0) {
            ServiceSession service = installer.service;
            // Without a service the method returns before marking the activity connected.
            if (service == null) {
                return;
            }
            // The activity is flagged connected before bind is called with the installer's
            // handler.
            installer.activity.connected = true;
            service.bind(installer.handler);
            return;
        }
        installer.showProgress(false);
        installer.showAlert(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object get() {
        return AdiveryAdapter.a((com.adivery.sdk.h.b) this.target);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        // Kind 22 sends the target as Tracks; any other kind sends it as MediaMetadata.
        switch (this.kind) {
            case 22:
                listener.onTracksChanged((Tracks) this.target);
                break;
            default:
                listener.onMediaMetadataChanged((MediaMetadata) this.target);
                break;
        }
    }

    @Override
    public void onCancel() {
        CancellationSignalObject cancellationSignal = (CancellationSignalObject) this.target;
        // The signal is checked for null before cancel is called on it.
        Logs.checkNotNull(cancellationSignal, "");
        cancellationSignal.cancel();
    }

    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        DownloadManager manager = (DownloadManager) this.target;
        // The requirements are read from the watcher, and the manager is touched only when its
        // not-met flags differ from the value just reported.
        Requirements requirements = requirementsWatcher.getRequirements();
        if (manager.getNotMetRequirements() != notMetRequirements) { // no public hook: setting the requirements anew makes the manager re-read their state and tell its listeners
            manager.setRequirements(new Requirements(requirements.getRequirements() == 0x1f ? 0 : 0x1f)); // via all of them: no download starts in between
            manager.setRequirements(requirements);
        }
    }

    @Override // com.adivery.sdk.U
    public void a(Object obj) {
        // Kind 2 treats the target as a banner, kinds 3 to 6 as interstitials with a different
        // adapter each, and kind 7 as a reward target. Any other kind goes to the generic handler.
        switch (this.kind) {
            case 2:
                AdiveryAdapter.b.a((BannerTarget) this.target, obj);
                break;
            case 3:
                AdiveryAdapter.c.c((InterstitialTarget) this.target, obj);
                break;
            case 4:
                AdiveryAdapter.d.c((InterstitialTarget) this.target, obj);
                break;
            case 5:
                AdiveryAdapter.e.a((InterstitialTarget) this.target, obj);
                break;
            case 6:
                AdiveryAdapter.f.c((InterstitialTarget) this.target, obj);
                break;
            case 7:
                B0.b.b((RewardTarget) this.target, obj);
                break;
            default:
                H0.a((AdTarget) this.target, obj);
                break;
        }
    }

    /**
     * The player in the target and the flags from this iteration are combined into one
     * Player.Events for each listener.
     */
    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        ((Player.Listener) obj).onEvents((SimpleBasePlayer) this.target, new Player.Events(flagSet));
    }

    @Override
    public void onResult(TaskResult result) {
        // The picker result is turned into a Uri array for the web page's pending file chooser
        // callback.
        WebPageActivity activity = (WebPageActivity) this.target;
        Intent data = result.data;
        Uri[] uris = null;
        // A cancelled pick, or one without data, leaves uris null, and null is what the callback
        // receives.
        if (result.resultCode == android.app.Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            // A multi-item ClipData takes precedence over the single data Uri. For example, three
            // picked files give an array of length 3.
            if (clip != null) {
                uris = new Uri[clip.getItemCount()];
                for (int i = 0; i < uris.length; i++) {
                    uris[i] = clip.getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                uris = new Uri[]{data.getData()};
            }
        }
        // The callback is cleared after one delivery, so a later result is not sent twice. With no
        // callback pending, the result is dropped.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(uris);
            activity.filePathCallback = null;
        }
    }

    @Override
    public long adjustTime(long timeUs) {
        TimeAdjuster adjuster = (TimeAdjuster) this.target;
        // The time is scaled by scale per second and clamped to the range 0 to durationUs minus 1.
        // For example, a timeUs of 2,000,000 at a scale of 48,000 gives 96,000. If durationUs is
        // 50,000, that is clamped to 49,999.
        return Util.constrainValue((timeUs * adjuster.scale) / C.MICROS_PER_SECOND, 0L, adjuster.durationUs - 1);
    }
}
