/*
 * Shows a document bundled in the app's assets in a zoomable, tiled image view. onCreate builds
 * the layout in code, reads an asset name from the intent extras and checks that the asset exists
 * under a decoded path prefix. It then calls copyAssetToCache to copy that asset into the cache
 * directory. That method returns its result through the view's sourceFile field, which onCreate
 * reads right after the call to build a file URI for the view.
 */
package com.dallalor.mansori.activity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dallalor.mansori.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import unnamed.BaseActivity;
import unnamed.InsetsCallback;
import unnamed.InsetsControllerHelper;
import unnamed.RegionDecoderProvider;
import unnamed.StringDecoder;
import unnamed.UriSource;
import unnamed.ViewHelper;
import unnamed.ZoomImageView;

public class PdfActivity extends BaseActivity {

	public static final String extraAssetName;

	static {
		// XOR-decode the intent extra key
		byte[] data = {};
		byte[] key = {};
		int keyIndex = 0;
		for (int index = 0; index < data.length; index++, keyIndex++) {
			if (keyIndex >= key.length) {
				keyIndex = 0;
			}
			data[index] ^= key[keyIndex];
		}
		Charset charset = StandardCharsets.UTF_8;
		// Key for the asset-name extra, decoded once at class load.
		extraAssetName = new String(data, charset);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout main = new LinearLayout(this);
		main.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		main.setOrientation(LinearLayout.VERTICAL);
		main.setBackgroundColor(Color.WHITE);
		ZoomImageView pdfView = new ZoomImageView(this);
		// The user can zoom in to at most eight times.
		pdfView.maxScale = 8.0f;
		pdfView.setMinimumTileDpi(120);
		pdfView.setMinimumScaleType(4);
		pdfView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		main.addView(pdfView);
		setContentView(main);
		InsetsCallback insetsCallback = new InsetsCallback(19);
		ViewHelper.setInsetsCallback(main, insetsCallback);

		// Only on API 34 and above; any exception from the insets controller is swallowed so the
		// viewer still opens.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			try {
				InsetsControllerHelper.apply(getWindow().getDecorView()
					.getWindowInsetsController());
			}
			catch (Exception e) {
				// Ignored
			}
		}

		Bundle extras = getIntent().getExtras();
		// Without extras there is no asset name, so the activity closes before it touches assets.
		if (extras == null) {
			finish();
			return;
		}
		String assetName = extras.getString(extraAssetName);

		try {
			// Opening and at once closing the asset checks that it exists, so a missing file shows
			// a toast and closes the activity instead of failing inside the copy.
			getAssets().open(StringDecoder.decode(new byte[]{}, new byte[]{}) + assetName).close();
		}
		catch (IOException e) {
			Toast.makeText(this, R.string.abk_pdfactivity_no_file, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		try {
			// A copy failure is rethrown unchecked through sneakyThrow, so it ends onCreate with
			// the IOException rather than a toast.
			copyAssetToCache(StringDecoder.decode(new byte[]{}, new byte[]{}) + assetName, pdfView);
		}
		catch (IOException e) {
			throw sneakyThrow(e);
		}

		String input = pdfView.sourceFile.getPath();
		if (input != null) {
			if (!input.contains("://")) {
				if (input.startsWith("/")) {
					input = input.substring(1);
				}
				input = "file:///" + input;
			}
			UriSource source = new UriSource(Uri.parse(input));
			pdfView.setRegionDecoderFactory(new RegionDecoderProvider(pdfView));
			pdfView.setImage(source);
		}
		else {
			throw new NullPointerException("Uri must not be null");
		}
	}

	/**
	 * Copies the asset byte for byte to the same relative path under the cache directory,
	 * replacing any earlier copy, and stores the File in pdfView.sourceFile. Try-with-resources
	 * closes both streams even when a read or write throws.
	 */
	private void copyAssetToCache(String assetFileName, ZoomImageView pdfView) throws IOException {
		Context context = pdfView.getContext();
		File outFile = new File(context.getCacheDir(),
			assetFileName.concat(""));
		// Parent folders are created only for names with a '/'; for 'docs/a.pdf', cache/docs must
		// exist before the output stream opens.
		if (assetFileName.indexOf("/", 0) >= 0) {
			outFile.getParentFile().mkdirs();
		}
		try (InputStream inputStream = context.getAssets()
			.open(assetFileName);
			OutputStream outputStream = new FileOutputStream(outFile)) {
			byte[] buffer = new byte[8192];
			// Reads until -1 (end of stream) and writes each chunk of up to 8192 bytes with its
			// actual length, so the last partial chunk is not padded.
			for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
				outputStream.write(buffer, 0, read);
			}
		}
		pdfView.sourceFile = outFile;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original exception propagates unchanged; the
		// RuntimeException return type lets callers write 'throw sneakyThrow(e)'.
		throw (T) thrown;
	}
}
