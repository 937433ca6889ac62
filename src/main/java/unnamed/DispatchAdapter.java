/*
 * Groups several small callbacks behind one class whose behaviour depends on the kind given at
 * construction, plus static helpers that build a message and throw. The ContentResolver lookup a
 * and apply branch on kind, while the text filter, the window-insets listener and onRelease ignore
 * it. The static throw helpers build their messages, mostly by concatenation, and every one of
 * them throws, so none returns normally.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.provider.Settings;
import android.view.View;
import android.view.WindowInsets;

import androidx.arch.core.util.Function;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.customview.poolingcontainer.PoolingContainerListener;

import com.yalantis.ucrop.UCropActivity;

import java.io.IOException;

public final class DispatchAdapter implements OnApplyWindowInsetsListener, PoolingContainerListener, VisualTransformation, Function, com.applovin.impl.sdk.m.d {
    /**
     * Selects the branch in a and apply; the other interface methods ignore it.
     */
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * PackageInfo.signingInfo was added in API level 28, so this read needs a device at that level
     * or later.
     */
    public static SigningInfo getSigningInfo(PackageInfo packageInfo) {
        return packageInfo.signingInfo;
    }

    /**
     * WindowInsets.CONSUMED was added in API level 30, so this needs a device at that level or
     * later.
     */
    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    /**
     * The IOException is caught and rethrown through sneakyThrow, so it reaches callers as a
     * checked exception the method never declares; expected 4 and actual 7 give "bad zip: expected
     * 4 but was 7".
     */
    public static void throwBadZip(Object expected, Object actual) {
        try {
            String message = "bad zip: expected " + expected + " but was " + actual;
            throw new IOException(message);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The three parts are joined with no separators after "Thread ", so "main", " is ", "busy"
     * give "Thread main is busy".
     */
    public static void throwThreadAssertion(Object first, Object second, Object third) {
        String message = "Thread " + first + second + third;
        throw new AssertionError(message);
    }

    public static void throwRuntime(Object value, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The message is prefix, value, suffix in that order.
     */
    public static void throwIllegalArgumentWithSuffix(Object value, String prefix, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    public static void throwRuntimeMessage(String message) {
        throw new RuntimeException(message);
    }

    /**
     * Appends to the caller's builder, so that builder still holds the appended value after the
     * throw.
     */
    public static void throwIllegalState(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    /**
     * Appends first, second and third in order to the caller's builder, then throws with the
     * combined text.
     */
    public static void throwIllegalStateParts(StringBuilder builder, Object first, Object second, Object third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    @Override // com.applovin.impl.sdk.m.d
    public String a(ContentResolver contentResolver, String str) {
        // Kind 27 reads Settings.System, 28 reads Settings.Secure, and every other kind reads
        // Settings.Global; each returns null when the key is absent.
        switch (this.kind) {
            case 27:
                return Settings.System.getString(contentResolver, str);
            case 28:
                return Settings.Secure.getString(contentResolver, str);
            default:
                return Settings.Global.getString(contentResolver, str);
        }
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // Kinds 12 to 18 each map to a distinct static call and any other kind goes to c3.x; every
        // branch casts the argument to m5, so another type throws ClassCastException.
        switch (this.kind) {
            case 12:
                return com.applovin.impl.sdk.ad.b.p((com.applovin.impl.m5) obj);
            case 13:
                return com.applovin.impl.sdk.ad.b.C((com.applovin.impl.m5) obj);
            case 14:
                return com.applovin.impl.sdk.ad.b.r((com.applovin.impl.m5) obj);
            case 15:
                return com.applovin.impl.c3.y((com.applovin.impl.m5) obj);
            case 16:
                return com.applovin.impl.c3.v((com.applovin.impl.m5) obj);
            case 17:
                return com.applovin.impl.c3.u((com.applovin.impl.m5) obj);
            case 18:
                return com.applovin.impl.c3.w((com.applovin.impl.m5) obj);
            default:
                return com.applovin.impl.c3.x((com.applovin.impl.m5) obj);
        }
    }

    @Override // androidx.compose.ui.text.input.VisualTransformation
    public TransformedText filter(AnnotatedString annotatedString) {
        // The input AnnotatedString is passed through unchanged as the transformed text.
        return new TransformedText(annotatedString, OffsetMapping.Companion.a);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Delegates with the same view and insets to UCropActivity.h and returns its result.
        return UCropActivity.h(view, windowInsetsCompat);
    }

    @Override // androidx.customview.poolingcontainer.PoolingContainerListener
    public void onRelease() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
