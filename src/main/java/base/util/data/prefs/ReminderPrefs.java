/*
 * Writes the reminder settings into the same preferences file that AppContext reads.
 */
package base.util.data.prefs;

import a.b.b.a.AppContext;

import android.content.Context;

public class ReminderPrefs {
	/** Stores the reminder time ("hh:mm a") and switch that SetReminderActivity reads back. */
	public static void saveReminder(String time, boolean on) {
		// commit writes synchronously; AppContext.appContext must be set first.
		AppContext.appContext.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putString("remindertime", time).putBoolean("reminderstate", on).commit();
	}
}
