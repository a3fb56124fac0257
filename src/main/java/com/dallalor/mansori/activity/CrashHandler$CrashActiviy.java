/*
 * Shows a text message passed in the launching intent as padded, selectable text that scrolls both
 * ways, and on back relaunches the app's entry activity before ending the current process. The
 * static initializer decodes the extra key once at class load, and onCreate uses it to read the
 * message into the message field. onCreateOptionsMenu adds one item with id android.R.id.copyUrl
 * and a decoded title, and registers this activity as that item's click listener.
 */
package com.dallalor.mansori.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Process;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CrashHandler$CrashActiviy extends Activity implements MenuItem.OnMenuItemClickListener {

	public static final String extraKey;

	public String message;

	static {
		// XOR-decode the intent extra key
		byte[] data = {};
		byte[] key = {};
		int keyIndex = 0;
		// Repeating-key XOR: keyIndex wraps to 0 at key.length, so a key shorter than the data is
		// cycled; with 5 data bytes and a 2-byte key the key indices run 0,1,0,1,0.
		for (int index = 0; index < data.length; index++, keyIndex++) {
			if (keyIndex >= key.length) {
				keyIndex = 0;
			}
			data[index] ^= key[keyIndex];
		}
		Charset charset = StandardCharsets.UTF_8;
		extraKey = new String(data, charset);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(android.R.style.Theme_DeviceDefault);
		// If the intent carries nothing under extraKey, message is null.
		message = getIntent().getStringExtra(extraKey);
		ScrollView scrollView = new ScrollView(this);
		scrollView.setFillViewport(true);
		// A horizontal scroller nested in the vertical one lets long unwrapped lines scroll
		// sideways while the whole text scrolls vertically.
		HorizontalScrollView horizontalScrollView = new HorizontalScrollView(this);
		TextView textView = new TextView(this);
		// Converts 16dp to pixels, rounding to nearest: at density 2.75, 16*2.75+0.5 = 44.5, which
		// the cast truncates to 44.
		int padding = (int) (16 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
		textView.setPadding(padding, padding, padding, padding);
		textView.setText(message);
		textView.setTextIsSelectable(true);
		horizontalScrollView.addView(textView);
		scrollView.addView(horizontalScrollView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		setContentView(scrollView);
	}

	@Override
	public final void onBackPressed() {
		// Relaunch the app's entry activity in a fresh task; CLEAR_TASK drops any activities left
		// in that task. If the package has no launch intent, the process still ends.
		Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
		finish();
		// Ends this process after the relaunch request has been handed to the system; System.exit
		// covers the case where the kill returns.
		Process.killProcess(Process.myPid());
		System.exit(0);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// XOR-decode the menu item title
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
		menu.add(0, android.R.id.copyUrl, 0, new String(data, charset)).setOnMenuItemClickListener(this)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		menuItem.getItemId();
		return false;
	}
}
