package app.listeners;

import android.util.Log;

import ads.callbacks.a_2;
import ads.callbacks.b_2;
import ads.callbacks.p;
import c.d.b.b.a.c_2;

import com.alranor.a10x10squatsdaily.ExerciseStartActivity;

public class ExerciseStartFacebookListener implements p {
    public final ExerciseStartActivity activity;
    /**
     * Used only when the Facebook interstitial fails, as the callback for the other interstitial.
     */
    public final c_2 adCallback;

    public ExerciseStartFacebookListener(ExerciseStartActivity activity, c_2 adCallback) {
        this.activity = activity;
        this.adCallback = adCallback;
    }

    /**
     * Dismisses the loading dialog before calling c() on the Facebook interstitial.
     */
    @Override
    public void a(a_2 ad) {
        ExerciseStartActivity.getLoadingDialog(activity).dismiss();
        ExerciseStartActivity.getFbInterstitialAd(activity).c();
    }

    // On a Facebook error, fall back to loading the other interstitial
    @Override public void a(a_2 ad, b_2 adError) {
        Log.d("FacebookFailed", "onError: ");
        ExerciseStartActivity.getInterstitialAd(activity).a(adCallback);
    }

    /**
     * The remaining callbacks are ignored.
     */
    @Override public void b(a_2 ad) {}
    @Override public void c(a_2 ad) {}
    @Override public void d(a_2 ad) {}
    @Override public void e(a_2 ad) {}
}
