package app.listeners;

import android.view.View;

import c.d.b.b.a.a_2;

import com.alranor.a10x10squatsdaily.ExerciseStartActivity;

public class ExerciseStartAdListener extends a_2 {
    public final ExerciseStartActivity activity;

    public ExerciseStartAdListener(ExerciseStartActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the ad container, then calls loadAd() on the banner from getFbBannerAd.
     */
    @Override
    public void a(int i) {
        this.activity.adContainer.setVisibility(View.GONE);
        ExerciseStartActivity.getFbBannerAd(this.activity).loadAd();
    }
}
