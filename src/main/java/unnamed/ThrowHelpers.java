/*
 * Groups small forwarding and throwing helpers. Two instance methods adapt this class to androidx
 * Function and com.applovin.impl.w3.b: each casts its argument and passes it to
 * com.applovin.impl.o3.h or com.applovin.impl.y3.b. Each static throw helper builds one exception
 * and throws it at once, so none returns normally. rethrow lets the recaptcha and security helpers
 * throw exceptions that may be checked without a throws clause.
 */
package unnamed;

import android.content.pm.ApkChecksum;

import androidx.arch.core.util.Function;

import com.google.android.gms.internal.ads.zzfmd;
import com.google.android.gms.internal.ads.zzigd;
import com.google.android.gms.internal.ads.zzige;
import com.google.android.gms.internal.measurement.zzaeg;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.android.recaptcha.internal.zzce;
import com.google.android.recaptcha.internal.zznm;
import com.google.android.recaptcha.internal.zznn;

import java.security.GeneralSecurityException;

public final class ThrowHelpers implements Function, com.applovin.impl.w3.b {
    @Override // androidx.arch.core.util.Function
    public Object apply(Object input) {
        return com.applovin.impl.o3.h((com.applovin.impl.m5) input);
    }

    @Override // com.applovin.impl.w3.b
    public Object a(Object input) {
        return com.applovin.impl.y3.b((Long) input);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check and the original throwable propagates as is.
        // The RuntimeException return type only lets callers write throw rethrow(x); no value is
        // ever returned.
        throw (T) thrown;
    }

    public static ApkChecksum asApkChecksum(Object input) {
        return (ApkChecksum) input;
    }

    public static void throwInvalidWireType() throws zzaeg {
        throw new zzaeg("Protocol message tag had invalid wire type.");
    }

    /**
     * The two ints are appended as text, not added: length 12 and suffix 7 give "Length too large:
     * 127".
     */
    public static void throwLengthTooLarge(int length, int suffix) {
        throw new IllegalArgumentException("Length too large: " + length + suffix);
    }

    /**
     * capacity only sizes the StringBuilder and never appears in the message. A null object is
     * appended as the text null.
     */
    public static void throwNullSubfield(int capacity, int subfield, Object object) {
        throw new IllegalStateException(new StringBuilder(capacity).append("Source subfield ").append(subfield).append(" is present but null: ").append(object).toString());
    }

    public static void throwRecaptchaError(int code, int detail, Throwable cause) {
        try {
            // Catching the exception and passing it through rethrow removes any need for a throws
            // clause, even if zzce is a checked type.
            throw new zzce(code, detail, cause);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void throwSubfieldNull(int subfield, Object object) {
        // Unlike throwNullSubfield, this calls object.toString() directly, so a null object raises
        // NullPointerException instead.
        throw new IllegalStateException("Source subfield " + subfield + " is present but null: " + object.toString());
    }

    public static void throwUtf8LengthOverflow(long length) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + length);
    }

    public static void throwIllegalArgument(Object prefix, int capacity, int number, Object middle) {
        // The pieces join with no separators in the order prefix, middle, number: "size ", "x" and
        // 3 give "size x3". capacity only presizes the builder.
        throw new IllegalArgumentException(new StringBuilder(capacity).append(prefix).append(middle).append(number).toString());
    }

    public static void throwProtocolError(String message) throws zzhb {
        throw new zzhb(message);
    }

    public static void throwFormattedIllegalArgument(String prefix, long number, Object first, int index, Object last) {
        // No separators are added: prefix "at ", number 5, first ":", index 2 and last "!" give
        // "at 5:2!".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(number).append(first).append(index).append(last).toString());
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwFormattedIllegalArgumentArgs(String format, Object[] args) {
        // A malformed format makes String.format throw IllegalFormatException, a subtype of
        // IllegalArgumentException, carrying the formatter's own message.
        throw new IllegalArgumentException(String.format(format, args));
    }

    public static void throwWrapped(Throwable cause) throws zzfmd {
        throw new zzfmd(cause);
    }

    public static void throwInvalidWireTypeSecondary() throws zzigd {
        // Same message as throwInvalidWireType; only the exception type differs, and the same
        // holds for throwInvalidWireTypeTertiary.
        throw new zzigd("Protocol message tag had invalid wire type.");
    }

    public static void throwSecurity(String message) {
        try {
            // GeneralSecurityException is checked. Routing it through rethrow lets this method
            // throw it undeclared, unlike throwSecurityWithCause.
            throw new GeneralSecurityException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void throwIllegalState(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void throwFormattedArrayIndex(String format, Object[] args) {
        // A malformed format here yields IllegalFormatException rather than
        // ArrayIndexOutOfBoundsException.
        throw new ArrayIndexOutOfBoundsException(String.format(format, args));
    }

    public static void throwInvalidWireTypeTertiary() throws zznm {
        throw new zznm("Protocol message tag had invalid wire type.");
    }

    public static void throwCodedError(String message) throws zzige {
        throw new zzige(message);
    }

    public static void throwSecurityWithCause(String message, Throwable cause) throws GeneralSecurityException {
        throw new GeneralSecurityException(message, cause);
    }

    public static void throwMessageError(String message) throws zznn {
        throw new zznn(message);
    }

    public static void throwProtocolMessage(String message) throws zzaeh {
        throw new zzaeh(message);
    }
}
