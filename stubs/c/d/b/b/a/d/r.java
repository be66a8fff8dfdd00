// Stand-in for the Play-services ads logging helper (obfuscated name): logs through android.util.Log.
package c.d.b.b.a.d;

import android.util.Log;

public class r {
	public static void c(String msg, Throwable t) {
		Log.e("Ads", msg, t);
	}
}
