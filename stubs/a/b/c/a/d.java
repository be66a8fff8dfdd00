// Stand-in for the support library's remote input (obfuscated name); used as a type only.
package a.b.c.a;

public class d {
}
