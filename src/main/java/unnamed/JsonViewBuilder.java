/*
 * Turns one JSON object describing a page element into an Android view (a button, image, clickable
 * image, music player or text) and appends it to the given parent ViewGroup. JSON keys and several
 * other strings come at runtime from StringDecoder.decode or from XOR loops over byte arrays.
 * addMusic and addText first copy the object with JsonHelper.parseObject and pass default values
 * to JsonHelper.putDefaults before reading it. Clicks are handed to OfferClickListener and
 * ImageClickListener, which receive the view, the JSON object and the activity.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalor.mansori.R;
import com.dallalor.mansori.activity.PageActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonViewBuilder {

	static {
		// XOR-decode with a repeating 8-byte key; the result is not kept
		byte[] bytes = {};
		byte[] key = {};
		int i = 0;
		int k = 0;
		while (i < bytes.length) {
			if (k >= key.length) {
				k = 0;
			}
			bytes[i] ^= key[k];
			i++;
			k++;
		}
		Charset charset = StandardCharsets.UTF_8;
		new String(bytes, charset);
	}

	/**
	 * The layout is inflated with the button as its root. The text view and inner layout therefore
	 * exist as its children only after inflate, so the findViewById lookups must follow it.
	 */
	public static void addButton(final PageActivity activity, ViewGroup view,
	                             JSONObject object) {
		ButtonView button = new ButtonView(activity);
		button.enabled = false;
		// XOR-decode with a repeating 8-byte key
		byte[] bytes = {};
		byte[] key = {};
		int i = 0;
		int k = 0;
		while (i < bytes.length) {
			if (k >= key.length) {
				k = 0;
			}
			bytes[i] ^= key[k];
			i++;
			k++;
		}
		Charset charset = StandardCharsets.UTF_8;
		// The decoded name is passed as the system service key, and the result is cast to
		// LayoutInflater.
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(new String(bytes, charset));
		inflater.inflate(R.layout.amirbtn, button);
		button.textView = button
				.findViewById(R.id.amirbtnTextView1);
		button.layout = button
				.findViewById(R.id.amirbtnLinearLayout2);
		button.layout.setClickable(true);
		// A JSONException stops at the first missing key, and the later setters and the click
		// listener are skipped. The button is still centered and added. Color.parseColor throws
		// IllegalArgumentException on an unrecognized color, which this catch does not handle.
		try {
			button.setTextSize(object.getInt(StringDecoder.decode(new byte[] {  },
					new byte[] {  })));
			button.setText(object.getString(StringDecoder.decode(new byte[] {  },
					new byte[] {  })));
			button.setTextColor(Color.parseColor(object.getString(StringDecoder.decode(new byte[] {  }, new byte[] {  }))));
			button.setButtonColor(
					activity,
					Color.parseColor(object.getString(StringDecoder.decode(new byte[] {  },
							new byte[] {  }))));
			button.layout.setOnClickListener(new OfferClickListener(button,
					object, activity));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		button.setGravity(Gravity.CENTER);
		view.addView(button);
	}

	/**
	 * Makes two regex passes with patterns from StringDecoder. The first removes matches
	 * case-insensitively, the second replaces matches with a decoded string, and the result is
	 * trimmed.
	 */
	public static String stripHtmlTags(String html) {
		String cleaned = Pattern.compile(StringDecoder.decode(new byte[] {  }, new byte[] {  }), Pattern.CASE_INSENSITIVE)
				.matcher(html).replaceAll("");

		cleaned = Pattern.compile(StringDecoder.decode(new byte[] {  },
				new byte[] {  })).matcher(cleaned)
				.replaceAll(StringDecoder.decode(new byte[] {  }, new byte[] {  }));

		return cleaned.trim();
	}

	public static void addImage(PageActivity activity, ViewGroup view,
	                            JSONObject object) {
		ImageView img = new ImageView(activity);
		img.setAdjustViewBounds(true);
		img.setPadding(12, 12, 12, 12);
		// The finally block adds the view on both return paths and also when a key is missing. On
		// a JSONException, the view is already in the parent when the outer catch sets the
		// not_fund drawable.
		try {

			try {
				String imageName = object.getString(StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
				// When the type value equals the decoded constant, Glide loads the image name with
				// a placeholder, an error drawable and full disk caching. Otherwise ImageLoader
				// loads the value of another key.
				if (object.getString(StringDecoder.decode(new byte[] {  }, new byte[] {  })).equals(
						StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
					Glide.with(activity)
							.load(imageName)
							.error(R.drawable.offline)
							.placeholder(R.drawable.imh)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(img);
					return;
				}
				ImageLoader
						.load(object.getString(StringDecoder.decode(new byte[] {  },
								new byte[] {  })), activity, img);
				return;
			} finally {
				view.addView(img);
			}
		} catch (JSONException ex) {

			img.setImageResource(com.mansori.studio.R.drawable.not_fund);
		}

	}

	public static void addClickableImage(PageActivity activity,
	                                     ViewGroup view, JSONObject object) {
		final ImageButtonView img = new ImageButtonView(activity, null);
		img.enabled = false;
		img.setAdjustViewBounds(true);
		img.setPadding(12, 12, 12, 12);
		img.setScaleType(ImageView.ScaleType.FIT_CENTER);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		img.setLayoutParams(layoutParams);
		img.setClickable(true);
		// The view is added before its image is set. Because optString defaults to "", a missing
		// key gives setImg an empty string rather than a JSONException.
		view.addView(img);

		// XOR-decode with a repeating 8-byte key
		byte[] bytes = {};
		byte[] key = {};
		int i = 0;
		int k = 0;
		while (i < bytes.length) {
			if (k >= key.length) {
				k = 0;
			}
			bytes[i] ^= key[k];
			i++;
			k++;
		}
		Charset charset = StandardCharsets.UTF_8;
		img.setImg(object.optString(new String(bytes, charset), ""));
		img.setOnClickListener(new ImageClickListener(img, object,
				activity));
	}

	public static void addMusic(PageActivity activity, ViewGroup view,
	                            JSONObject object) throws JSONException {
		StringDecoder.decode(new byte[] {  }, new byte[] {  });
		object.toString();

		JSONObject jsonObject = JsonHelper.parseObject(object
				.toString());

		// Defaults are passed for the view, file, URL and type keys, with the type defaulting to
		// "offline".
		JsonHelper.putDefaults(new String[] { "view", "musicfile", "musicUrl", "musictype" },
				new Object[] { "music", "", "", "offline" },
				jsonObject);

		MusicView musicView = new MusicView(activity);

		// The comparison chooses between a local file and a URL. optString returns "" for an
		// absent key, while getString throws JSONException to the caller, as the signature
		// declares.
		if (jsonObject.getString(StringDecoder.decode(new byte[] {  }, new byte[] {  }))
				.equals(StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
			musicView.setMusicFile(jsonObject.optString(StringDecoder.decode(new byte[] {  },
					new byte[] {  })));
		} else {
			musicView.setMusicUrl(jsonObject.optString(StringDecoder.decode(new byte[] {  },
					new byte[] {  })));
		}

		view.addView(musicView);
	}

	public static void addText(PageActivity activity, ViewGroup view,
	                           JSONObject object) {
		JSONObject jsonObject = JsonHelper.parseObject(object
				.toString());

		// Among the defaults, a text size of 18 gives 18 sp through setTextSize, the link flag is
		// false, and color and font are empty strings.
		JsonHelper.putDefaults(new String[] { "view", "Text", "Text_Color", "Text_Size", "Text_Link", "font" },
				new Object[] {
				"txt",
				"\u0631\u0648\u06cc \u062f\u06a9\u0645\u0647 \u0627\u06cc\u062c\u0627\u062f \u0648\u06cc\u0648 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f..",
				"",
				18,
				false,
				"" },
				jsonObject);

		TextView text = new TextView(activity);
		Spanned textSpanned;
		try {

			StringDecoder.decode(new byte[] {  }, new byte[] {  });
			jsonObject.getString(StringDecoder
					.decode(new byte[] {  }, new byte[] {  }));
			text.setTextSize(jsonObject.getInt(StringDecoder.decode(new byte[] {  },
					new byte[] {  })));

			// From Android N (API 24) HtmlHelper builds the Spanned, while older releases use the
			// one-argument Html.fromHtml. Both receive the text after stripHtmlTags.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
				textSpanned = HtmlHelper.fromHtml(stripHtmlTags
						(jsonObject.getString(StringDecoder
								.decode(new byte[] {  }, new byte[] {  }))));
			} else {
				textSpanned = Html.fromHtml (stripHtmlTags
						(jsonObject.getString(StringDecoder
								.decode(new byte[] {  }, new byte[] {  }))));
			}

			text.setTextColor(Color
					.parseColor(jsonObject.getString(StringDecoder
							.decode(new byte[] {  }, new byte[] {  }))));

			// The asset is opened and closed at once only to test that it exists. If open throws
			// IOException, the TextView keeps its default typeface instead of calling
			// Typeface.createFromAsset.
			String fontFileName = StringDecoder.decode(new byte[] {  }, new byte[] {  })
					+ jsonObject
					.getString(StringDecoder.decode(new byte[] {  },
							new byte[] {  }));

			boolean fontFound;
			AssetManager assets = activity.getAssets();
			try {
				assets.open(fontFileName).close();
				fontFound = true;
			} catch (IOException ex) {
				fontFound = false;
			}
			if (fontFound) {
				StringDecoder.decode(new byte[] {  }, new byte[] {  });
				text.setTypeface(Typeface.createFromAsset(activity
								.getAssets(),
						StringDecoder.decode(new byte[] {  }, new byte[] {  })
								+ jsonObject
								.getString(StringDecoder.decode(new byte[] {  },
										new byte[] {  }))));
			} else {
				StringDecoder.decode(new byte[] {  }, new byte[] {  });
			}
			// LinkMovementMethod makes link spans in the text respond to taps.
			text.setText(textSpanned);
			text.setMovementMethod (LinkMovementMethod.getInstance ());

		}

		catch (JSONException ex) {
			// On a JSONException the text becomes a decoded fallback string; the 12-pixel padding
			// and the add to the parent still follow.
			text.setText(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		text.setPadding(12, 12, 12, 12);

		view.addView(text);
	}
}
