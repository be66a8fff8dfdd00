package app.listeners;

import android.view.View;

import c.d.b.b.a.a_2;

import com.alranor.a10x10squatsdaily.MainActivity;

public class MainAdListener extends a_2 {
    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the ad container, then calls loadAd() on the banner from getFbBannerAd.
     */
    @Override
    public void a(int i) {
        this.activity.adContainer.setVisibility(View.GONE);
        MainActivity.getFbBannerAd(this.activity).loadAd();
    }
}
