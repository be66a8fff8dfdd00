/*
 * Gives static access to the app context, and reads values from the preferences file that
 * ReminderPrefs also writes.
 */
package a.b.b.a;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

public class AppContext {
	/** The app context, set by MainActivity; the other screens read their preferences through it. */
	public static Context appContext;

	/** The saved rest time in seconds. */
	public static int getRestTime() {
		// appContext must be set before this call; 30 is returned when no rest time was saved.
		return appContext.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getInt("resttime", 30);
	}

	public static Bundle getExtras(Notification n) {
		return n.extras;
	}
}
