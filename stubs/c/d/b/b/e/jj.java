// Stand-in for a Play-services Parcel helper (obfuscated name).
package c.d.b.b.e;

import android.os.IInterface;
import android.os.Parcel;

public class jj {
	public static void a(Parcel p, IInterface i) {
		p.writeStrongBinder(i == null ? null : i.asBinder());
	}
}
