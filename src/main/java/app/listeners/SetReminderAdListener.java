package app.listeners;

import android.view.View;

import c.d.b.b.a.a_2;

import com.alranor.a10x10squatsdaily.SetReminderActivity;

public class SetReminderAdListener extends a_2 {
    public final SetReminderActivity activity;

    public SetReminderAdListener(SetReminderActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the AdMob container, then calls loadAd() on the banner from getFbBanner.
     */
    @Override
    public void a(int i) {
        this.activity.admobBannerContainer.setVisibility(View.GONE);
        SetReminderActivity.getFbBanner(this.activity).loadAd();
    }
}
