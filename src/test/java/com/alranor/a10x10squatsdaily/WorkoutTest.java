/*
 * Walks the workout screen through its ten sets using the main looper's clock. Each Done adds 10
 * to the progress bar and starts a rest countdown of the saved rest time, or 30 seconds when none
 * is saved; Skip ends a rest at once. The tenth Done opens the finish screen instead of resting.
 * currentExercise counts the set now shown, starting from 1.
 */
package com.alranor.a10x10squatsdaily;

import static com.alranor.a10x10squatsdaily.MainMenuTest.main;
import static com.alranor.a10x10squatsdaily.MainMenuTest.open;
import static com.alranor.a10x10squatsdaily.MainMenuTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

	static String text(ExerciseStartActivity w, int id) {
		return ((TextView) w.findViewById(id)).getText().toString();
	}

	// Sets, rest countdown with sound, Skip, progress, the tenth Done and the exit question.
	@Test
	public void workoutRunsTenSets() {
		ExerciseStartActivity w = open(main(), "Start Workout", ExerciseStartActivity.class);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		View done = w.findViewById(R.id.btnDone), skip = w.findViewById(R.id.btnSkip), counter = w.findViewById(R.id.textViewCounter);
		ProgressBar progress = w.findViewById(R.id.progressBar);
		assertEquals("Squats", text(w, R.id.txtExerciseName));
		assertEquals("Perform 10 Squats", text(w, R.id.txtExerciseDetails));
		assertEquals(R.drawable.squats, shadowOf(((ImageView) w.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
		done.performClick();
		looper.idle();
		assertEquals("Rest Time", text(w, R.id.txtExerciseName));
		// No rest time is saved here, so the countdown starts from 30.
		assertEquals("30", text(w, R.id.textViewCounter));
		assertEquals(View.VISIBLE, skip.getVisibility());
		assertEquals(10, progress.getProgress());
		// At 29.5 seconds the counter shows 1 and the sound has not played; the last 500 ms reach
		// 30 seconds and end the rest.
		looper.idleFor(Duration.ofMillis(29500));
		assertEquals("1", text(w, R.id.textViewCounter));
		assertFalse(shadowOf(w.soundPool).wasResourcePlayed(R.raw.finish));
		looper.idleFor(Duration.ofMillis(500));
		assertTrue(shadowOf(w.soundPool).wasResourcePlayed(R.raw.finish));
		assertEquals("Squats", text(w, R.id.txtExerciseName));
		assertEquals(View.GONE, counter.getVisibility());
		assertEquals(View.VISIBLE, done.getVisibility());
		done.performClick();
		skip.performClick();
		assertEquals(View.VISIBLE, done.getVisibility());
		// Forty seconds on, the skipped countdown must not end a rest again; the set stays at 3
		// after two Done clicks.
		looper.idleFor(Duration.ofSeconds(40));
		assertEquals(3, w.currentExercise);
		// Seven more sets make nine Done clicks in all, so the bar is at 90 and no screen has
		// started yet.
		for (int set = 3; set < 10; set++) {
			done.performClick();
			skip.performClick();
		}
		assertEquals(90, progress.getProgress());
		assertNull(shadowOf(w).getNextStartedActivity());
		done.performClick();
		assertEquals(100, progress.getProgress());
		assertEquals(FinishExerciseActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
		w.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(exit).getMessage().toString());
		assertFalse(w.isFinishing());
		// Confirming the dialog is what finishes the screen; Back alone left it running.
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		looper.idle();
		assertTrue(w.isFinishing());
	}

	// A saved rest time of 0 goes straight to the next set, with no countdown.
	@Test
	public void zeroRestGoesStraightOn() {
		ExerciseStartActivity w = open(main(), "Start Workout", ExerciseStartActivity.class);
		// The rest time is read when Done is clicked, so it applies even though the screen is
		// already open.
		prefs().edit().putInt("resttime", 0).commit();
		w.findViewById(R.id.btnDone).performClick();
		assertEquals("Squats", text(w, R.id.txtExerciseName));
		assertEquals(View.GONE, w.findViewById(R.id.textViewCounter).getVisibility());
		assertEquals(View.GONE, w.findViewById(R.id.btnSkip).getVisibility());
		assertEquals(10, ((ProgressBar) w.findViewById(R.id.progressBar)).getProgress());
		// After one Done, set 2 is shown at once.
		assertEquals(2, w.currentExercise);
	}
}
