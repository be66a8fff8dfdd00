/*
 * Reacts to a_2 callbacks for SettingsActivity: a(int) only dismisses the loading dialog, d()
 * dismisses it before calling showInterstitial, and a() does nothing.
 */
package app.listeners;

import c.d.b.b.a.a_2;

import com.alranor.a10x10squatsdaily.SettingsActivity;

public class SettingsDialogListener extends a_2 {
    public final SettingsActivity activity;

    public SettingsDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int i) {
        SettingsActivity.getLoadingDialog(activity).dismiss();
    }

    @Override
    public void d() {
        SettingsActivity.getLoadingDialog(activity).dismiss();
        SettingsActivity.showInterstitial(activity);
    }
}
