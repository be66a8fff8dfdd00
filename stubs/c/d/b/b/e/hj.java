// Stand-in for a Play-services binder proxy base (obfuscated name): builds the request Parcel and transacts it.
package c.d.b.b.e;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class hj {
	private final IBinder remote;
	private final String descriptor;

	public hj(IBinder remote, String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	public Parcel a() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(descriptor);
		return data;
	}

	/** Transacts data (then recycled) and returns the reply. */
	public Parcel b(int code, Parcel data) {
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			reply.readException();
			return reply;
		} catch (RemoteException e) {
			reply.recycle();
			// A RemoteException comes back wrapped in a RuntimeException in this stub, while the
			// Play-services proxy lets the RemoteException itself propagate.
			throw new RuntimeException(e);
		} finally {
			data.recycle();
		}
	}
}
