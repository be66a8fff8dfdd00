// Stand-in for a Play-services protobuf size helper (obfuscated name): encoded size of a tag plus a varint value.
package c.d.b.b.e;

public class Pk {
	/** int32 field: a negative value is sign-extended, so it takes 10 bytes. */
	public static int b(int tag, int value) {
		return a(tag, value);
	}

	public static int a(int tag, long value) {
		return varintSize((tag << 3) & 0xFFFFFFFFL) + varintSize(value);
	}

	private static int varintSize(long v) {
		int n = 1;
		while ((v >>>= 7) != 0) n++;
		return n;
	}
}
