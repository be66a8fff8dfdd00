// Stand-in for AdMob's banner view (obfuscated name). Ad services are not rebuilt: no ad server is reached; a load ends in error 3 (no fill).
package c.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class e_2 extends FrameLayout {
	private a_2 listener;

	public e_2(Context context) {
		super(context);
	}

	public void setAdSize(d_2 size) {
	}

	public void setAdUnitId(String unitId) {
	}

	public void setAdListener(a_2 listener) {
		this.listener = listener;
	}

	/** Load: reports no fill on the main thread after returning. */
	public void a(c_2 request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.a(3);
		});
	}

	/** Destroy: no callback comes after it. */
	public void a() {
		removeAllViews();
		listener = null;
	}

	/** Pause: nothing runs. */
	public void b() {
	}

	/** Resume: nothing runs. */
	public void c() {
	}
}
