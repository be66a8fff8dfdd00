// Stand-in for AdMob's interstitial (obfuscated name). Ad services are not rebuilt: nothing ever loads; a load ends in error 3 (no fill).
package c.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
	/** The loaded ad; show() does nothing since nothing loads. */
	public static class Shown {
		public void b() {
		}
	}

	public final Shown a = new Shown();
	private a_2 listener;

	public h(Context context) {
	}

	/** isLoaded */
	public boolean a() {
		return false;
	}

	/**
	 * The unit id is dropped here, since this stub never sends a request.
	 */
	public void a(String unitId) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Load: reports no fill on the main thread after returning. */
	public void a(c_2 request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.a(3);
		});
	}
}
