/*
 * Tests the reminder screen reached through settings row 1, the alarm it books with AlarmManager,
 * and the notification its receiver posts. save() sets a time at minute 5 and the switch, clicks
 * Save and checks the screen closes. alarm() then reads the next scheduled alarm, which is null
 * when none is set. The time is kept in preferences as 12-hour text such as "08:05 AM".
 */
package com.alranor.a10x10squatsdaily;

import static com.alranor.a10x10squatsdaily.MainMenuTest.btn;
import static com.alranor.a10x10squatsdaily.MainMenuTest.open;
import static com.alranor.a10x10squatsdaily.MainMenuTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import app.settings.ReminderReceiver;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	static SetReminderActivity reminder() {
		SettingsActivity s = SettingsTest.settings();
		SettingsTest.row(s, 1).performClick();
		return open(s, SetReminderActivity.class);
	}

	static SetReminderActivity save(int hour, boolean on) {
		SetReminderActivity r = reminder();
		((TimePicker) r.findViewById(R.id.timePicker)).setCurrentHour(hour);
		((TimePicker) r.findViewById(R.id.timePicker)).setCurrentMinute(5);
		((ToggleButton) r.findViewById(R.id.toggleButton)).setChecked(on);
		btn(r, "Save").performClick();
		assertTrue(r.isFinishing());
		return r;
	}

	static ScheduledAlarm alarm() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
	}

	// Shows the saved time and switch; Save with it on stores them and sets the daily alarm; Cancel closes.
	@Test
	public void reminderShowsSavesAndSetsAlarm() {
		// The stored "07:30 PM" must come back on the 24-hour picker as 19:30.
		prefs().edit().putString("remindertime", "07:30 PM").putBoolean("reminderstate", true).commit();
		SetReminderActivity r = reminder();
		TimePicker picker = r.findViewById(R.id.timePicker);
		assertEquals(19, (int) picker.getCurrentHour());
		assertEquals(30, (int) picker.getCurrentMinute());
		assertTrue(((ToggleButton) r.findViewById(R.id.toggleButton)).isChecked());
		btn(r, "Cancel").performClick();
		assertTrue(r.isFinishing());
		// Cancel books nothing, so there is no alarm at all.
		assertEquals(null, alarm());
		save(8, true);
		assertEquals("08:05 AM", prefs().getString("remindertime", null));
		assertTrue(prefs().getBoolean("reminderstate", false));
		ScheduledAlarm alarm = alarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		assertEquals(ReminderReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(5, at.get(Calendar.MINUTE));
	}

	// Local time is set to noon: 10:05 has passed and starts tomorrow, 14:05 today; off stores the time and cancels.
	@Test
	public void passedTimeStartsTomorrowAndOffCancels() {
		TimeZone zone = TimeZone.getDefault();
		// currentTimeMillis % 86400000 is the time since UTC midnight, so this offset puts local
		// time at noon. At 09:00 UTC it is 43200000 - 32400000 = 10800000, three hours east. The
		// offset stays within ±12 hours, which fits an int.
		TimeZone.setDefault(new SimpleTimeZone((int) (43200000L - System.currentTimeMillis() % 86400000L), "noon"));
		try {
			for (int hour : new int[] { 10, 14 }) {
				save(hour, true);
				Calendar expected = Calendar.getInstance();
				expected.set(Calendar.HOUR_OF_DAY, hour);
				expected.set(Calendar.MINUTE, 5);
				// At noon, 10:05 has already passed, so its alarm falls one day later; 14:05 is
				// still to come today.
				expected.add(Calendar.DATE, hour < 12 ? 1 : 0);
				// The expected time keeps the current seconds and milliseconds, so a minute of
				// leeway is allowed.
				assertEquals(expected.getTimeInMillis(), alarm().triggerAtTime, 60000);
			}
		} finally {
			// The default zone is shared by the whole JVM, so it is restored even when an
			// assertion fails.
			TimeZone.setDefault(zone);
		}
		save(21, false);
		assertEquals("09:05 PM", prefs().getString("remindertime", null));
		assertFalse(prefs().getBoolean("reminderstate", true));
		// Saving with the switch off also removes the 14:05 alarm booked above.
		assertEquals(null, alarm());
	}

	// The receiver posts the workout notification; it opens the main menu, which clears it.
	@Test
	public void notificationOpensMainMenu() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		new ReminderReceiver().onReceive(app, new Intent(app, ReminderReceiver.class));
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("10x10 Squats", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Time to do some squats.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		n.contentIntent.send();
		Intent menu = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
		// Starting the menu from the notification's intent is what clears the posted notification.
		Robolectric.buildActivity(MainActivity.class, menu).setup();
		assertEquals(0, shadowOf(manager).size());
	}
}
