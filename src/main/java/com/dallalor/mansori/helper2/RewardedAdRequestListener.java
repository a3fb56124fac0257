/*
 * Receives the result of a Tapsell rewarded-ad request made by AdsManager and, when an ad is
 * ready, shows it and reports whether it was watched to the caller's RewardListener. The static
 * flag TapsellState.adHandled, reset by AdsManager before each request, lets only the first
 * availability callback show an ad. The waiting dialog is dismissed on both the success and the
 * error paths.
 */
package com.dallalor.mansori.helper2;

import android.content.Context;
import android.widget.Toast;

import com.dallalor.mansori.R;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellShowOptions;

import java.nio.charset.StandardCharsets;

import unnamed.AppDialog;
import unnamed.RewardListener;
import unnamed.TapsellState;

/**
 * Holds the context, zone, caller's listener and waiting dialog for a single request.
 */
class RewardedAdRequestListener extends TapsellAdRequestListener {

    final Context context;
    final AppDialog dialog;

    final RewardListener listener;

    final String zoneId;

    public RewardedAdRequestListener(Context context, String zoneId, RewardListener listener, AppDialog dialog) {
        this.context = context;
        this.zoneId = zoneId;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onAdAvailable(String adId) {
        // The flag is set after the show call whether or not an ad was shown, so any later
        // availability callback for the same request only dismisses the dialog.
        if (!TapsellState.adHandled) {
            Tapsell.showAd(context, zoneId, adId, new TapsellShowOptions(), new TapsellAdShowListener() {
                @Override
                public void onClosed(TapsellAd ad) {
                    super.onClosed(ad);
                    // XOR-decode the log prefix
                    byte[] prefixBytes = {};
                    byte[] prefixKey = {};
                    int i = 0;
                    int k = 0;
                    while (i < prefixBytes.length) {
                        if (k >= prefixKey.length) {
                            k = 0;
                        }
                        prefixBytes[i] ^= prefixKey[k];
                        i++;
                        k++;
                    }
                    System.out.println(new String(prefixBytes, StandardCharsets.UTF_8) + ad.getAd().isDoneReported());
                    if (!ad.getAd().isDoneReported())
                        Toast.makeText(context, R.string.abk_ads_noRewarded, Toast.LENGTH_LONG).show();

                    listener.onRewardResult(ad.getAd().isDoneReported());
                }

                @Override
                public void onError(String error) {
                    // A show failure only shows a toast; the reward listener is not called on this
                    // path.
                    Toast.makeText(context, context.getString(com.mansori.studio.R.string.abk_ads_no_internt), Toast.LENGTH_SHORT).show();
                }

            });
        }
        TapsellState.adHandled = true;
        dialog.dismiss();
    }

    @Override
    public void onError(String error) {
        dialog.dismiss();
        Toast.makeText(context, context.getString(com.mansori.studio.R.string.abk_ads_no_internt), Toast.LENGTH_SHORT).show();
    }
}
