/*
 * Static helpers for joining strings, filling builders and logging warnings. Other helpers forward
 * to the classes Pk, r, oa, hj and jj and return or combine their results. The methods keep no
 * state, so they can be called in any order.
 */
package app.helpers;

import a.b.d.g.oa;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import c.d.b.b.a.d.r;
import c.d.b.b.e.Pk;
import c.d.b.b.e.hj;
import c.d.b.b.e.jj;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {
    public static int encodedSizeInt(Integer num, int tag, int size) {
        return Pk.b(tag, num.intValue()) + size;
    }

    public static int encodedSizeLong(Long num, int tag, int size) {
        return Pk.a(tag, num.longValue()) + size;
    }

    /**
     * String.valueOf turns null into "null", so a null object adds 4 to size.
     */
    public static int stringLengthPlus(Object object, int size) {
        return String.valueOf(object).length() + size;
    }

    /**
     * The exception is returned, not thrown, after r.c receives the message and cause; the new
     * exception carries neither of them.
     */
    public static RemoteException newRemoteException(String str, Throwable throwable) {
        r.c(str, throwable);
        return new RemoteException();
    }

    public static String appendName(oa namedResource, StringBuilder stringBuilder) {
        stringBuilder.append(namedResource.m());
        return stringBuilder.toString();
    }

    public static String canonicalClassName(Object object) {
        // getCanonicalName gives null for anonymous and local classes, and String.valueOf turns
        // that into the text "null".
        return String.valueOf(object.getClass().getCanonicalName());
    }

    public static String concatWithInt(String str, int value) {
        return str + value;
    }

    public static String concatWithObject(String str, Object object) {
        return str + object;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    /**
     * Returns the builder's whole contents, including anything it held before these appends.
     */
    public static String appendParserError(XmlPullParser parser, StringBuilder stringBuilder, String str) {
        stringBuilder.append(parser.getPositionDescription());
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static void writeInterfaceToParcel(hj writer, IInterface iInterface, int code) {
        // writer.a supplies the parcel, jj.a fills it with the interface, and writer.b then
        // receives it with code.
        Parcel parcel = writer.a();
        jj.a(parcel, iInterface);
        writer.b(code, parcel);
    }

    /**
     * tag is the log tag, and the message is prefix followed by value.
     */
    public static void logWarning(String prefix, int value, String tag) {
        Log.w(tag, prefix + value);
    }
}
