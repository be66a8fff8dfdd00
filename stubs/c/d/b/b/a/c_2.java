// Stand-in for AdMob's ad request and its builder (obfuscated names); the request carries nothing.
package c.d.b.b.a;

public class c_2 {
	public static class a_2 {
		/** Builds the request. */
		public c_2 a() {
			return new c_2();
		}
	}
}
