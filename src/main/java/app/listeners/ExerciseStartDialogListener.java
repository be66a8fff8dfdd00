/*
 * Reacts to a_2 callbacks for ExerciseStartActivity: a(int) only dismisses the loading dialog, d()
 * dismisses it before calling showInterstitial, and a() does nothing.
 */
package app.listeners;

import c.d.b.b.a.a_2;

import com.alranor.a10x10squatsdaily.ExerciseStartActivity;

public class ExerciseStartDialogListener extends a_2 {
    public final ExerciseStartActivity activity;

    public ExerciseStartDialogListener(ExerciseStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int i) {
        ExerciseStartActivity.getLoadingDialog(activity).dismiss();
    }

    @Override
    public void d() {
        ExerciseStartActivity.getLoadingDialog(this.activity).dismiss();
        ExerciseStartActivity.showInterstitial(this.activity);
    }
}
