/*
 * Runs the splash screen: it checks that the app may start, loads splash settings stored as JSON
 * in the app database, styles the title, logo and background from them, and then opens the first
 * page. onCreate stops behind a dialog that cannot be cancelled when neither a manifest meta-data
 * flag (isMetaFlagSet) nor a certain other package (isPackageInstalled) is found. Otherwise it
 * overrides the field defaults with as many settings as parse, then calls openMainPage at once or
 * starts a SplashCountDown for delay seconds. openMainPage chooses PageActivity or WebPageActivity
 * by pageType and passes pageId along.
 */
package com.dallalor.mansori.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallalor.mansori.R;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDatabase;
import unnamed.BaseActivity;
import unnamed.DialogBuilder;
import unnamed.DialogClickListener;
import unnamed.DialogParams;
import unnamed.ImageLoader;
import unnamed.JsonHelper;
import unnamed.SplashCountDown;
import unnamed.StringDecoder;

public class SplashActivity extends BaseActivity {

	public static final int defaultFlag;

	public final boolean preview;
	public boolean destroyed;

	public ImageView logoView;
	public TextView titleView;
	/**
	 * Defaults kept when the stored JSON lacks a field or fails to parse: text size 20, a 3-second
	 * delay, page 1.
	 */
	public int textSize = 20, delay = 3, pageId = 1;
	public String title = StringDecoder.decode(new byte[]{}, new byte[]{}),
	textColor = StringDecoder.decode(new byte[]{}, new byte[]{}),
	pageType = StringDecoder.decode(new byte[]{}, new byte[]{}),
	backgroundColor = StringDecoder.decode(new byte[]{}, new byte[]{});

	static {
		defaultFlag = 0;
		StringDecoder.decode(new byte[]{}, new byte[]{});
		StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	public SplashActivity() {
		preview = true;
		destroyed = false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abk_activity_splash);
		StringDecoder.setupRootView(this, R.id.splash);
		// Both checks must fail to block startup; returning here skips settings loading and
		// navigation, and the dialog cannot be cancelled.
		if (!isMetaFlagSet(this) && !isPackageInstalled(this)) {
			DialogBuilder dialog = new DialogBuilder(this);
			DialogParams params = dialog.params;
			params.message = params.context.getText(R.string.abk_splash_no_appstudio);
			params.cancelable = false;
			dialog.setPositiveButton(android.R.string.yes, new DialogClickListener(this, 1)).create().show();
			return;
		}
		AppDatabase dataBase = new AppDatabase(this);
		// XOR-decode the settings key
		byte[] idData = {};
		byte[] idKey = {};
		int idKeyIndex = 0;
		// Same repeating-key XOR decode, producing the database key under which the splash
		// settings JSON is stored.
		for (int index = 0; index < idData.length; index++, idKeyIndex++) {
			if (idKeyIndex >= idKey.length) {
				idKeyIndex = 0;
			}
			idData[index] ^= idKey[idKeyIndex];
		}
		Charset charset = StandardCharsets.UTF_8;
		String id = dataBase.readValue(new String(idData, charset));
		try {
			// Fields are read in order, and getString/getInt throw at the first missing or
			// mistyped one, so earlier fields keep their parsed values and later ones keep their
			// defaults. If the logo key is missing, title through backgroundColor are applied, but
			// delay stays 3 and pageId stays 1. The ptype field uses optString, so a missing value
			// falls back without throwing.
			JSONObject json = JsonHelper.parse(id);
			title = json.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
			pageType = json.optString("ptype", StringDecoder.decode(new byte[]{}, new byte[]{}));
			textSize = json.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
			textColor = json.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
			backgroundColor = json.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
			logoView = findViewById(R.id.amir_frsp_logo);
			ImageLoader.load(json.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), this, logoView);
			delay = json.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
			pageId = json.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		catch (JSONException e) {
			byte[] errorData = {};
			byte[] errorKey = {};
			int errorKeyIndex = 0;
			for (int index = 0; index < errorData.length; index++, errorKeyIndex++) {
				if (errorKeyIndex >= errorKey.length) {
					errorKeyIndex = 0;
				}
				errorData[index] ^= errorKey[errorKeyIndex];
			}
			Charset errorCharset = StandardCharsets.UTF_8;
			new String(errorData, errorCharset);

			e.toString();
		}

		titleView = findViewById(R.id.amir_frsp_text);
		titleView.setTextSize(textSize);
		titleView.setText(title);
		// textColor must be in a form Color.parseColor accepts, such as '#RRGGBB'; otherwise
		// parseColor throws IllegalArgumentException and onCreate ends. backgroundColor below has
		// the same requirement.
		titleView.setTextColor(Color.parseColor(textColor));

		View backgroundView = findViewById(R.id.amir_frsp_bg);
		backgroundView.setBackgroundColor(Color.parseColor(backgroundColor));
		// A delay of 0 skips the timer; any other value counts in seconds, so 3 becomes a 3000 ms
		// countdown.
		if (delay == 0) {
			openMainPage();
		}
		else {
			new SplashCountDown(this, delay * 1000).start();
		}
		// Released once the values have been read, on both the immediate and the timed path; the
		// blocked-start path returns before the database is created.
		dataBase.release();
	}

	/**
	 * Returns true only if the package manager finds the decoded package name;
	 * NameNotFoundException becomes false.
	 */
	public static boolean isPackageInstalled(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			// XOR-decode the package name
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
			packageManager.getPackageInfo(new String(data, charset), PackageManager.GET_ACTIVITIES);
			return true;
		}
		catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Reads a boolean from this app's manifest meta-data under the decoded key. A missing key
	 * gives false, and so does any exception, including one from a null metaData bundle when the
	 * manifest declares none.
	 */
	public static boolean isMetaFlagSet(Context context) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			// XOR-decode the meta-data key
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
			return bundle.getBoolean(new String(data, charset));
		}
		catch (Exception e) {
			return false;
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		destroyed = true;
		if (!preview)
		{
			Toast.makeText(this, R.string.abk_splash_preview_finished, Toast.LENGTH_SHORT).show();
		}
	}

	public final void openMainPage() {
		if (preview)
		{
			// Opens PageActivity when pageType equals the decoded value and WebPageActivity for
			// any other value. NO_ANIMATION suppresses the default transition, and the fade
			// override below replaces it.
			Intent page = new Intent(this, pageType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? PageActivity.class : WebPageActivity.class);
			page.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
			// Passes the page number under one decoded key and a true flag under another.
			page.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pageId);
			page.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
			startActivity(page);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		// Finishing after the start takes the splash off the back stack, so back from the opened
		// page does not return to it.
		finish();
	}

}
