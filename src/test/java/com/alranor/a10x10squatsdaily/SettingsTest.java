/*
 * Tests the settings list and the rest-time screen, and holds helpers that ReminderTest reuses.
 * settings() reaches the screen from the menu, row() builds one list row, and restTime() and
 * rateLink() click a row and read what it started. The rest time is kept in preferences under
 * "resttime" and read back when the screen reopens.
 */
package com.alranor.a10x10squatsdaily;

import static com.alranor.a10x10squatsdaily.MainMenuTest.btn;
import static com.alranor.a10x10squatsdaily.MainMenuTest.main;
import static com.alranor.a10x10squatsdaily.MainMenuTest.open;
import static com.alranor.a10x10squatsdaily.MainMenuTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	static SettingsActivity settings() {
		return open(main(), "Settings", SettingsActivity.class);
	}

	static View row(SettingsActivity s, int i) {
		ListView list = s.findViewById(R.id.listView);
		// The row comes detached from getView and is clicked directly, so its click handling must
		// sit on the row view itself, not on the ListView's item listener.
		return list.getAdapter().getView(i, null, list);
	}

	static ChangeRestTimeActivity restTime() {
		SettingsActivity s = settings();
		row(s, 0).performClick();
		return open(s, ChangeRestTimeActivity.class);
	}

	static String rateLink(SettingsActivity s) {
		row(s, 2).performClick();
		return shadowOf(s).getNextStartedActivity().getDataString();
	}

	// Three rows; rest time and reminder open their screens; rate opens the store link.
	@Test
	public void settingsRowsOpenTheirScreens() {
		SettingsActivity s = settings();
		assertEquals(3, ((ListView) s.findViewById(R.id.listView)).getAdapter().getCount());
		String[] titles = { "REST TIME", "SET REMINDER", "RATE" };
		for (int i = 0; i < 3; i++) {
			// All three rows use the same layout, so each title sits in the txtRestTime view.
			assertEquals(titles[i], ((TextView) row(s, i).findViewById(R.id.txtRestTime)).getText().toString());
		}
		row(s, 0).performClick();
		open(s, ChangeRestTimeActivity.class);
		row(s, 1).performClick();
		open(s, SetReminderActivity.class);
		// The two open() calls above took their intents off the queue, so this reads the third
		// row's intent.
		assertEquals("market://details?id=com.alranor.a10x10squatsdaily", rateLink(s));
	}

	// With no store app to take the market link, rate opens the store's web page.
	@Test
	public void rateFallsBackToWebPage() {
		Application app = RuntimeEnvironment.getApplication();
		String web = "http://play.google.com/store/apps/details?id=com.alranor.a10x10squatsdaily";
		// With this on, starting an activity that nothing resolves throws. Only the web URL is
		// given a handler, so the market link fails and the screen falls back.
		shadowOf(app).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		assertEquals(web, rateLink(settings()));
	}

	// The saved value (30 by default), plus and minus, Save stores and closes, Cancel closes.
	@Test
	public void restTimeShowsSavesAndCancels() {
		ChangeRestTimeActivity r = restTime();
		EditText field = r.findViewById(R.id.editTextNumber);
		assertEquals("30", field.getText().toString());
		r.findViewById(R.id.buttonPlus).performClick();
		// 30 + 1 = 31, then two minuses give 29, which Save stores.
		assertEquals("31", field.getText().toString());
		r.findViewById(R.id.buttonMinus).performClick();
		r.findViewById(R.id.buttonMinus).performClick();
		btn(r, "Save").performClick();
		assertEquals(29, prefs().getInt("resttime", -1));
		assertTrue(r.isFinishing());
		// The reopened screen reads the saved 29 back from preferences instead of the default 30.
		r = restTime();
		assertEquals("29", ((EditText) r.findViewById(R.id.editTextNumber)).getText().toString());
		btn(r, "Cancel").performClick();
		assertTrue(r.isFinishing());
	}

	// Plus and minus stop at 99 and 0 (an empty field counts as 0); typing is held to 0-99.
	@Test
	public void restTimeHeldTo0To99() {
		ChangeRestTimeActivity r = restTime();
		EditText field = r.findViewById(R.id.editTextNumber);
		View plus = r.findViewById(R.id.buttonPlus), minus = r.findViewById(R.id.buttonMinus);
		field.setText("99");
		plus.performClick();
		assertEquals("99", field.getText().toString());
		field.setText("0");
		minus.performClick();
		assertEquals("0", field.getText().toString());
		field.setText("");
		plus.performClick();
		assertEquals("1", field.getText().toString());
		// Edits made on the Editable are checked just like typing: "100" and "-1" are refused and
		// leave "1", while "15" and "99" pass.
		field.getText().append("00");
		assertEquals("1", field.getText().toString());
		field.getText().insert(0, "-");
		assertEquals("1", field.getText().toString());
		field.getText().append("5");
		assertEquals("15", field.getText().toString());
		field.getText().replace(0, 2, "99");
		assertEquals("99", field.getText().toString());
	}

	// Saving an empty field fills it with 0 and stays; the next Save stores 0 and closes.
	@Test
	public void emptySaveFillsZeroAndStays() {
		ChangeRestTimeActivity r = restTime();
		EditText field = r.findViewById(R.id.editTextNumber);
		field.setText("");
		btn(r, "Save").performClick();
		assertEquals("0", field.getText().toString());
		assertFalse(r.isFinishing());
		// The first Save writes nothing; the key is still absent.
		assertFalse(prefs().contains("resttime"));
		btn(r, "Save").performClick();
		assertEquals(0, prefs().getInt("resttime", -1));
		assertTrue(r.isFinishing());
	}
}
