// Stand-in for the support library's notification action (obfuscated name).
package a.b.c.a;

import android.app.PendingIntent;
import android.os.Bundle;

public class a_2 {
	public int g;
	public CharSequence h;
	public PendingIntent i;
	public d[] b;
	public Bundle a;
	public boolean d;
	public int f;
	public boolean showsUserInterface = true;

	public boolean a() {
		return showsUserInterface;
	}
}
