/*
 * Checks TextHelper's byte-size arithmetic for encoded integer fields, and the parcel it writes
 * when it sends an interface to a remote binder. Robolectric supplies working Binder and Parcel
 * classes, so the transaction really runs in-process.
 */
package app.helpers;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import c.d.b.b.e.hj;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextHelperTest {
  // Encoded sizes: tag bytes plus varint bytes plus size; a negative int is sign-extended to 10 bytes.
  @Test public void encodedSizes() {
    // These sums only hold if the tag is sized as the field number shifted left three bits: 15
    // gives 120, one byte; 16 gives 128, two bytes; and (1 << 29) - 1 needs five.
    assertEquals(1 + 1 + 5, TextHelper.encodedSizeInt(127, 15, 5));
    assertEquals(2 + 2, TextHelper.encodedSizeInt(128, 16, 0));
    assertEquals(1 + 10, TextHelper.encodedSizeInt(-1, 1, 0));
    assertEquals(5 + 1, TextHelper.encodedSizeInt(0, (1 << 29) - 1, 0));
    assertEquals(1 + 9, TextHelper.encodedSizeLong(Long.MAX_VALUE, 1, 0));
    assertEquals(1 + 10 + 3, TextHelper.encodedSizeLong(-1L, 1, 3));
  }

  // writeInterfaceToParcel: one transaction with the given code, the descriptor and the interface's binder.
  @Test public void parcelHelper() {
    Binder service = new Binder();
    List<Object> sent = new ArrayList<>();
    Binder remote = new Binder() {
      @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // This throws unless the parcel opens with the "svc" token, so it checks that the helper
        // writes the descriptor before the binder.
        data.enforceInterface("svc");
        sent.add(code);
        sent.add(data.readStrongBinder());
        reply.writeNoException();
        return true;
      }
    };
    IInterface binder = () -> service;
    TextHelper.writeInterfaceToParcel(new hj(remote, "svc"), binder, 7);
    TextHelper.writeInterfaceToParcel(new hj(remote, "svc"), null, 8);
    assertEquals(List.of(7, service), sent.subList(0, 2));
    assertEquals(8, sent.get(2));
    assertNull(sent.get(3));
  }
}
