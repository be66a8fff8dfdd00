// Stand-in for the support library's notification text helper (obfuscated name): limits a char sequence to 5 * 1024 chars.
package a.b.c.a;

public class b_2 {
	public static CharSequence a(CharSequence cs) {
		return cs != null && cs.length() > 5 * 1024 ? cs.subSequence(0, 5 * 1024) : cs;
	}
}
