// Stand-in for a support-library type (obfuscated name) that gives its name through m().
package a.b.d.g;

public interface oa {
	String m();
}
