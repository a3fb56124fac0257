/*
 * Drives two ad SDKs, Adivery and Tapsell, choosing which one to call by comparing the shared
 * config's provider string. The constructor fetches or lazily creates a process-wide AdsConfig.
 * initAds must run first to configure the selected SDK. addBannerAd appends a sized banner to a
 * layout. showRewardedAd shows a non-cancelable waiting dialog, requests a rewarded ad, and hands
 * the outcome to a RewardListener through provider-specific callbacks. Every public method first
 * checks the config's enable flags, and the two rewarded-ad paths show a toast when the device is
 * offline.
 */
package com.dallalor.mansori.helper2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryBannerAdView;
import com.dallalor.mansori.App;
import com.dallalor.mansori.R;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerView;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdiveryCancelListener;
import unnamed.AdiveryRewardCallback;
import unnamed.AdsConfig;
import unnamed.AppDialog;
import unnamed.BannerSizeOption;
import unnamed.DialogActions;
import unnamed.DialogBuilder;
import unnamed.DialogController;
import unnamed.RewardListener;
import unnamed.RewardState;
import unnamed.StringDecoder;
import unnamed.TapsellState;

@SuppressWarnings("deprecation")
public final class AdsManager {

    public final AdsConfig config;
    public final Context context;

    /**
     * The context is stored even when the config already exists, so a null context only throws on
     * the call that would create the config.
     */
    public AdsManager(Context context) {
        this.context = context;
        AdsConfig instance;
        // The check and the creation happen under the class lock, so concurrent constructors
        // create at most one AdsConfig.
        synchronized (AdsConfig.class) {
            if (AdsConfig.instance == null) {
                if (context == null) {
                    // XOR-decode the error message
                    byte[] messageBytes = {};
                    byte[] messageKey = {};
                    int i = 0;
                    int k = 0;
                    // Forms the exception message from the two arrays with the same cycling-key
                    // XOR.
                    while (i < messageBytes.length) {
                        if (k >= messageKey.length) {
                            k = 0;
                        }
                        messageBytes[i] ^= messageKey[k];
                        i++;
                        k++;
                    }
                    throw new IllegalArgumentException(new String(messageBytes, StandardCharsets.UTF_8));
                }
                AdsConfig.instance = new AdsConfig(context);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            instance = AdsConfig.instance;
        }
        config = instance;
    }

    /**
     * Does nothing while ads are disabled. The provider checks are separate if statements, each
     * matched against its own constant.
     */
    public final void initAds(App app) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        if (config.adsEnabled) {
            StringDecoder.decode(new byte[]{}, new byte[]{});

            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            if (config.provider.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Logging is switched off both before and after configure.
                Adivery.setLoggingEnabled(false);
                Adivery.configure(app, config.appKey);
                Adivery.setLoggingEnabled(false);
            }
            if (config.provider.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Tapsell starts in debug mode before initialization with the shared app key.
                Tapsell.setDebugMode(app.getApplicationContext(), true);
                Tapsell.initialize(app, config.appKey);
            }
        }
    }

    public final void addBannerAd(LinearLayout rootLay, JSONObject useAppearance) {
        if (config.adsEnabled && config.bannerEnabled) {
            // Defaults to size 4 when the appearance JSON lacks the key or holds a non-integer,
            // since getInt throws JSONException in both cases and the catch keeps the default.
            int size = 4;
            try {
                // XOR-decode the JSON key of the banner size
                byte[] keyBytes = {};
                byte[] keyMask = {};
                int i = 0;
                int k = 0;
                while (i < keyBytes.length) {
                    if (k >= keyMask.length) {
                        k = 0;
                    }
                    keyBytes[i] ^= keyMask[k];
                    i++;
                    k++;
                }
                size = useAppearance.getInt(new String(keyBytes, StandardCharsets.UTF_8));
            } catch (JSONException ignored) {
            }

            if (config.provider.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                final AdiveryBannerAdView bannerAd = new AdiveryBannerAdView(context);
                bannerAd.setPlacementId(config.bannerZoneId);
                // The int size is mapped first to a BannerSizeOption and then to the SDK's own
                // size type.
                bannerAd.setBannerSize(BannerSizeOption.toAdiverySize(BannerSizeOption.fromId(size)));

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The banner is centered horizontally in the parent layout at its natural size.
                layoutParams.gravity = Gravity.CENTER;
                bannerAd.setLayoutParams(layoutParams);
                bannerAd.loadAd();
                rootLay.addView(bannerAd);
            }

            if (config.provider.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                View view = LayoutInflater.from(context).inflate(R.layout.tapsell_banner, null);
                TapsellBannerView bannerView = view.findViewById(R.id.banner);

                // Maps the size id to a banner type: 2 gives 250x250, 3 gives 320x100, 4 gives
                // 320x50, and any other value, such as 1, keeps 300x250. With no key in the JSON,
                // size stays 4 and the banner is 320x50.
                TapsellBannerType bannerType = TapsellBannerType.BANNER_300x250;
                if (size == 2) bannerType = TapsellBannerType.BANNER_250x250;
                if (size == 3) bannerType = TapsellBannerType.BANNER_320x100;
                if (size == 4) bannerType = TapsellBannerType.BANNER_320x50;

                bannerView.loadAd(context, config.bannerZoneId, bannerType);
                rootLay.addView(bannerView);
            }
        }
    }

    public final void showRewardedAd(RewardListener listener) {
        if (config.adsEnabled) {
            if (config.rewardedEnabled) {

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                if (config.provider.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                    final String zoneId = config.rewardedZoneId;
                    // Shared state for this request: adShown marks whether showAd was already
                    // called, and active is read by the callbacks.
                    final RewardState rewardState = new RewardState();
                    rewardState.adShown = false;
                    rewardState.active = true;
                    if (!StringDecoder.isOnline(context)) {
                        Toast.makeText(context, com.mansori.studio.R.string.abk_ads_no_internt, Toast.LENGTH_SHORT).show();
                    } else {
                        DialogBuilder builder = new DialogBuilder(context);
                        // The dialog cannot be dismissed by back or outside taps; only its cancel
                        // button, wired to the same state and zone, closes it.
                        builder.params.cancelable = false;
                        final AppDialog dialog = builder.create();
                        final View dv = LayoutInflater.from(context).inflate(R.layout.dialog_ad, null);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        DialogController controller = dialog.controller;
                        controller.customView = dv;
                        controller.hasViewSpacing = false;
                        dv.findViewById(R.id.ad_dialog_cancell).setOnClickListener(new AdiveryCancelListener(rewardState, dialog, zoneId));
                        dialog.show();

                        // The placement listener is added before show or prepare so the result
                        // callbacks for this zone reach the listener.
                        Adivery.addPlacementListener(zoneId, new AdiveryRewardCallback(rewardState, context, listener, dialog, zoneId));

                        // An ad already loaded for the zone is shown at once; otherwise loading
                        // starts and a toast tells the user to wait.
                        if (Adivery.isLoaded(zoneId)) {
                            rewardState.adShown = true;
                            Adivery.showAd(zoneId);
                        } else {
                            Adivery.prepareRewardedAd(context, zoneId);
                            Toast.makeText(context, R.string.abk_loading_ads, Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                if (config.provider.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    final String adZoneId = config.rewardedZoneId;
                    // Unlike the branch above, being offline returns from the method here.
                    if (!StringDecoder.isOnline(context)) {
                        Toast.makeText(context, com.mansori.studio.R.string.abk_ads_no_internt, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    final AppDialog dialog = new DialogBuilder(context).create();
                    View dv = LayoutInflater.from(context).inflate(R.layout.dialog_ad, null);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    DialogController controller = dialog.controller;
                    controller.customView = dv;
                    controller.hasViewSpacing = false;
                    dialog.setCancelable(false);
                    dialog.show();

                    TapsellAdRequestOptions adRequestOptions = new TapsellAdRequestOptions();
                    adRequestOptions.setCacheType(TapsellAdRequestOptions.CACHE_TYPE_STREAMED);
                    // The shared flag is reset before each request so RewardedAdRequestListener
                    // shows at most one ad for it.
                    TapsellState.adHandled = false;
                    Tapsell.requestAd(context, adZoneId, adRequestOptions, new RewardedAdRequestListener(context, adZoneId, listener, dialog));

                    // The cancel handler is attached after the request has been sent.
                    dv.findViewById(R.id.ad_dialog_cancell).setOnClickListener(new DialogActions(dialog, 3));
                }
            } else {
                Toast.makeText(context, context.getString(com.mansori.studio.R.string.message_disable_ads_video), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, context.getString(com.mansori.studio.R.string.message_disable_ads), Toast.LENGTH_SHORT).show();
        }
    }

}
