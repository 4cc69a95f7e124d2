/*
 * Encodes barcodes by choosing a writer from the requested format and handing the call to it, so
 * callers need no per-format switch. The class also builds a colon-joined list of Base64 SHA1
 * digests of the app's signing certificates. It implements several other single-method interfaces
 * whose methods return values from other objects or fixed arrays. The class has no instance
 * fields, so the four static instances behave the same. The two shared helper objects are created
 * once, when the class loads.
 */
package barcode.writer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.facebook.appevents.o;

import e6.r0_2;

import g6.ca_2;

import i9.j_2;
import i9.k_2;
import i9.l_2;
import i9.p_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import m6.e1_2;
import m6.f1_2;
import m6.g1_2;

import z5.gc;
import z5.hc;
import z5.id;
import z5.m30;
import z5.rk0;
import z5.sc;
import z5.uc0;
import z5.ur0;
import z5.wp1;

/**
 * This Writer implementation encodes Barcodes using the known Format type.
 * This enables using same writer without an overhead of implementing the switch case
 * logic for the Writers of different type of barcodes.
 */
public final class MultiFormatWriter
        implements BarcodeWriter,
        r0_2,
        e1_2, hc, ur0 {

    /**
     * Each instance is stateless, so any of the four can be used for any of the implemented
     * interfaces.
     */
    public static final MultiFormatWriter INSTANCE_ONE = new MultiFormatWriter();
    public static final MultiFormatWriter INSTANCE_TWO = new MultiFormatWriter();
    public static final MultiFormatWriter INSTANCE_THREE = new MultiFormatWriter();
    public static final MultiFormatWriter INSTANCE_FOUR = new MultiFormatWriter();
    public static final rk0 SHARED_COMPONENT = new rk0(1);
    public static final wp1 SHARED_PROVIDER = new wp1();

    @Override
    public Object zza_3() {
        f1_2 flag = g1_2.b;
        return ca_2.q.zza().zza();
    }

    /**
     * The format's ordinal picks the writer. Ordinals 0 to 8, 10, 11, 14 and 15 have writers, and
     * every other ordinal reaches the default branch and throws IllegalArgumentException.
     * Reordering the BarcodeFormat constants would therefore change which writer handles a format.
     * A null format throws NullPointerException at ordinal(). A fresh writer is built on every
     * call, so nothing carries over between calls.
     */
    @Override
    public f9.b_2 encode(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {


        BarcodeWriter writer;
        // the writer is chosen by the format's ordinal
        switch (format.ordinal()) {
            case 0:
                writer = new d9.a_2();
                break;
            case 1:
                writer = new i9.b_2();
                break;
            case 2:
                writer = new i9.f();
                break;
            case 3:
                writer = new i9.h_2();
                break;
            case 4:
                writer = new i9.d_2();
                break;
            case 5:
                writer = new ra.d_2();
                break;
            case 6:
                writer = new k_2();
                break;
            case 7:
                writer = new j_2();
                break;
            case 8:
                writer = new l_2();
                break;
            case 10:
                writer = new m30();
                break;
            case 11:
                writer = new o();
                break;
            case 14:
                writer = new o1.a_2(4);
                break;
            case 15:
                writer = new p_2();
                break;
            default:
                throw new IllegalArgumentException(
                        "No encoder available for format " + format);
        }
        // The chosen writer gets the same arguments, including the format, and any WriterException
        // it throws passes straight to the caller.
        return writer.encode(contents, format, width, height, hints);
    }

    // Base64 SHA1 digests of the app's signing certificates, joined with ':'
    public static final String getSignatureDigest(Context context) {
        // One MessageDigest serves every certificate. digest() resets it, so each entry covers
        // only its own certificate, and two certificates give "A:B".
        try {
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            StringBuilder sb = new StringBuilder();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            for (Signature signature : signatures) {
                md.update(signature.toByteArray());
                sb.append(Base64.encodeToString(md.digest(), 0));
                sb.append(":");
            }
            // This drops the trailing ':' left by the loop. With no certificates the builder stays
            // empty and "" is returned.
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // A failed package lookup or a missing SHA1 algorithm also returns "", the same as
            // having no certificates.
            return "";
        }

    }

    /**
     * A resource that is not a z4.o throws ClassCastException.
     */
    @Override
    public void h(Object resource) {
        ((z4.o) resource).a();
    }

    /**
     * A new two-element array is built on every call.
     */
    @Override
    public gc[] zza() {
        int i = uc0.L;
        return new gc[]{new id(), new sc(0)};
    }
}
