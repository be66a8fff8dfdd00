package app.listeners;

import android.util.Log;

import ads.callbacks.Ad;
import ads.callbacks.AdError;
import ads.callbacks.FullAdListener;
import c.d.b.b.a.c_2;

import com.alranor.a10x10squatsdaily.ChangeRestTimeActivity;

public class ChangeRestTimeFacebookListener implements FullAdListener {
    public final ChangeRestTimeActivity activity;
    /**
     * Used only when the Facebook interstitial fails, as the request for the other interstitial.
     */
    public final c_2 adRequest;

    public ChangeRestTimeFacebookListener(ChangeRestTimeActivity activity, c_2 adRequest) {
        this.activity = activity;
        this.adRequest = adRequest;
    }

    /**
     * Dismisses the loading dialog before calling show() on the Facebook interstitial.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        ChangeRestTimeActivity.getLoadingDialog(activity).dismiss();
        ChangeRestTimeActivity.getFbInterstitialAd(activity).show();
    }

    // On a Facebook error, fall back to loading the other interstitial
    @Override public void onError(Ad ad, AdError adError) {
        Log.d("FacebookFailed", "onError: ");
        ChangeRestTimeActivity.getInterstitialAd(activity).a(adRequest);
    }

    /**
     * The remaining callbacks are ignored.
     */
    @Override public void onAdClicked(Ad ad) {}
    @Override public void onLoggingImpression(Ad ad) {}
    @Override public void onAdDismissed(Ad ad) {}
    @Override public void onAdCompleted(Ad ad) {}
}
