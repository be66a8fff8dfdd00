// Stand-in for AdMob's ad size (obfuscated name); only the standard banner size is used.
package c.d.b.b.a;

public class d_2 {
	public static final d_2 a = new d_2();
}
