/*
 * Reaches the finish screen as a user does, with ten Done clicks in the workout. It then checks
 * what that screen writes to and reads from the dates database: one row per day, and a total of
 * 100 squats for each stored day.
 */
package com.alranor.a10x10squatsdaily;

import static com.alranor.a10x10squatsdaily.MainMenuTest.btn;
import static com.alranor.a10x10squatsdaily.MainMenuTest.main;
import static com.alranor.a10x10squatsdaily.MainMenuTest.open;
import static com.alranor.a10x10squatsdaily.MainMenuTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import app.database.DateDbAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FinishTest {

	static String total(FinishExerciseActivity f) {
		return ((TextView) f.findViewById(R.id.textViewPushUp)).getText().toString();
	}

	// Reached by the tenth Done; records today, shows the total, Back stays, Menu returns.
	@Test
	public void finishRecordsTodayAndReturnsToMenu() {
		ExerciseStartActivity w = open(main(), "Start Workout", ExerciseStartActivity.class);
		// The rest time is read when Done is clicked, so it can be set after the workout opens;
		// each Done then goes straight to the next set.
		prefs().edit().putInt("resttime", 0).commit();
		for (int set = 0; set < 10; set++) {
			w.findViewById(R.id.btnDone).performClick();
		}
		FinishExerciseActivity f = open(w, FinishExerciseActivity.class);
		DateDbAdapter db = new DateDbAdapter(f).open();
		Cursor rows = db.queryDates();
		rows.moveToFirst();
		assertEquals(1, rows.getCount());
		// Column 1 holds today's date as yyyy-MM-dd.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime()), rows.getString(1));
		db.helper.close();
		assertEquals("All Time Total: 100", total(f));
		f.onBackPressed();
		assertFalse(f.isFinishing());
		btn(f, "Menu").performClick();
		Intent menu = shadowOf(f).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
		// The flags must equal FLAG_ACTIVITY_CLEAR_TOP alone, with no other bit set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, menu.getFlags());
	}

	// A second finish on the same day adds no row; the total counts every recorded day.
	@Test
	public void recordsOncePerDayAndTotalsAllDays() {
		DateDbAdapter db = new DateDbAdapter(RuntimeEnvironment.getApplication()).open();
		db.insertDate("2020-01-01");
		db.helper.close();
		// One stored day plus today gives 2 × 100 = 200; the second launch on the same day adds no
		// row, so the total stays 200.
		assertEquals("All Time Total: 200", total(Robolectric.buildActivity(FinishExerciseActivity.class).setup().get()));
		assertEquals("All Time Total: 200", total(Robolectric.buildActivity(FinishExerciseActivity.class).setup().get()));
	}
}
