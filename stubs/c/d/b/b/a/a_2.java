// Stand-in for AdMob's ad listener base class (obfuscated name): a() closed, a(int) failed with an error code, d() loaded.
package c.d.b.b.a;

public abstract class a_2 {
	public void a() {
	}

	public void a(int errorCode) {
	}

	public void d() {
	}
}
