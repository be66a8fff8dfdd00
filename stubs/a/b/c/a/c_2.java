// Stand-in for the support library's notification action-bundle helper (obfuscated name).
package a.b.c.a;

import android.app.Notification;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.List;

public class c_2 {
	/** Adds the action to the builder and returns its extras. */
	public static Bundle a(Notification.Builder builder, a_2 action) {
		builder.addAction(action.g, action.h, action.i);
		Bundle extras = action.a != null ? new Bundle(action.a) : new Bundle();
		extras.putBoolean("android.support.allowGeneratedReplies", action.d);
		extras.putInt("android.support.action.semanticAction", action.f);
		extras.putBoolean("android.support.action.showsUserInterface", action.a());
		return extras;
	}

	/** The action's fields as a Bundle. */
	public static Bundle a(a_2 action) {
		Bundle b = new Bundle();
		b.putInt("icon", action.g);
		b.putCharSequence("title", action.h);
		b.putParcelable("actionIntent", action.i);
		b.putBundle("extras", action.a);
		b.putBoolean("allowGeneratedReplies", action.d);
		b.putInt("semanticAction", action.f);
		b.putBoolean("showsUserInterface", action.a());
		return b;
	}

	/** The non-null bundles by list index, or null when there are none. */
	public static SparseArray<Bundle> a(List<Bundle> list) {
		SparseArray<Bundle> map = null;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) != null) {
				if (map == null) map = new SparseArray<>();
				map.put(i, list.get(i));
			}
		}
		return map;
	}
}
