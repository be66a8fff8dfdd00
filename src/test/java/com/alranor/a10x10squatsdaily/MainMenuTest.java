/*
 * Holds the helpers the other screen tests import, and tests the main menu itself. The helpers
 * drive the app as a user would: build an activity and idle the looper, find a view by its text
 * and click it, then take the intent that click started and build the next screen from it. Tests
 * chain screens by repeating these calls.
 */
package com.alranor.a10x10squatsdaily;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import ads.callbacks.AdView;
import c.d.b.b.a.e_2;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	static MainActivity main() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	/**
	 * A view matches if its text contains the given text, ignoring case, and the first match is
	 * used; with no match, get(0) throws.
	 */
	static View btn(Activity a, String text) {
		ArrayList<View> found = new ArrayList<>();
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	static <T extends Activity> T open(Activity from, Class<T> cls) {
		// This takes the intent off Robolectric's queue, so each started activity can be opened
		// once, and later calls see the next one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	static <T extends Activity> T open(Activity from, String button, Class<T> cls) {
		btn(from, button).performClick();
		return open(from, cls);
	}

	static SharedPreferences prefs() {
		// The same preferences file the app reads, so tests can seed or check the rest and
		// reminder values.
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
	}

	// Both banner slots, the database asset copied on a first run, the three buttons.
	@Test
	public void menuOpensItsScreens() throws Exception {
		MainActivity a = main();
		assertTrue(((ViewGroup) a.findViewById(R.id.admobbanner_container)).getChildAt(0) instanceof e_2);
		assertTrue(((ViewGroup) a.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
		// On a first run, the database file must be a byte-for-byte copy of the bundled asset.
		assertArrayEquals(a.getAssets().open("exercisedatedb").readAllBytes(),
				Files.readAllBytes(a.getDatabasePath("ExerciseDateDB").toPath()));
		String[] buttons = { "Start Workout", "Calendar", "Settings" };
		Class<?>[] screens = { ExerciseStartActivity.class, CalendarView.class, SettingsActivity.class };
		for (int i = 0; i < 3; i++) {
			btn(a, buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
	}

	// Not a first run: the database already there is kept, not overwritten by the asset.
	@Test
	public void laterRunKeepsDatabase() throws Exception {
		File db = RuntimeEnvironment.getApplication().getDatabasePath("ExerciseDateDB");
		db.getParentFile().mkdirs();
		// A one-byte file is written where the database goes; it must still be one byte after the
		// menu starts, so the asset copy was skipped.
		Files.write(db.toPath(), new byte[] { 7 });
		main();
		assertArrayEquals(new byte[] { 7 }, Files.readAllBytes(db.toPath()));
	}
}
