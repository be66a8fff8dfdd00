/*
 * Reacts to a_2 callbacks for ChangeRestTimeActivity: a(int) only dismisses the loading dialog,
 * d() dismisses it before calling showInterstitial, and a() does nothing.
 */
package app.listeners;

import c.d.b.b.a.a_2;

import com.alranor.a10x10squatsdaily.ChangeRestTimeActivity;

public class ChangeRestTimeDialogListener extends a_2 {
    public final ChangeRestTimeActivity activity;

    public ChangeRestTimeDialogListener(ChangeRestTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int i) {
        ChangeRestTimeActivity.getLoadingDialog(activity).dismiss();
    }

    @Override
    public void d() {
        ChangeRestTimeActivity.getLoadingDialog(activity).dismiss();
        ChangeRestTimeActivity.showInterstitial(activity);
    }
}
