/*
 * Combines static helpers, each throwing one kind of exception, with a class that implements four
 * callback interfaces. The class's index picks a branch in the two methods that switch on it. The
 * transfer-curve method uses indices 14 to 19 and construct uses 23 to 29, so an instance built
 * for one still answers the other through its default branch; index 14, for example, makes
 * construct return an ArrayDeque. The cancel method does nothing, and a returns the registrar's
 * components unchanged.
 */
package unnamed;

import androidx.compose.runtime.CancellationHandle;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.io.EOFException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class ThrowHelperConstructor implements CancellationHandle, DoubleFunction, ComponentRegistrarProcessor, ObjectConstructor {
    public final int index;

    @Override
    public void cancel() {
    }

    public ThrowHelperConstructor(int i) {
        this.index = i;
    }

    /**
     * Throws the checked EOFException through sneakyThrow, so callers need no throws clause.
     */
    public static void throwEof() {
        try {
            throw new EOFException();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void throwLimitExceeded(long l, Object obj) {
        try {
            // With limit 5 and content abc, the message reads backslash-n not found: limit=5
            // content=abc, followed by one extra appended character. The source literal is a
            // backslash and an n, not a newline.
            throw new EOFException("\\n not found: limit=" + l + " content=" + obj + (char) 8230);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void throwAssertion(Object obj) {
        throw new AssertionError(obj);
    }

    /**
     * The message is str with obj appended, so str "bad: " and obj 3 give "bad: 3".
     */
    public static void throwJsonIo(Object obj, String str) {
        throw new JsonIOException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    /**
     * Appends to the caller's builder before throwing, so that builder is left modified.
     */
    public static void throwIllegalArgumentWithBuilder(StringBuilder sb, Object obj) {
        sb.append(obj);
        String sb2 = sb.toString();
        throw new IllegalArgumentException(sb2);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * A null obj fails on toString with NullPointerException instead of IllegalArgumentException.
     */
    public static void throwIllegalArgumentObject(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalArgumentMessage(String str) {
        throw new IllegalArgumentException(str);
    }

    @Override
    public List a(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double f(double value) {
        float[] fArr = ColorSpaces.a;
        switch (this.index) {
            case 14:
                // Linear to encoded sRGB-style transfer curve, sign preserved.
                double absolute = value < 0.0 ? -value : value;
                // Example: 0.001 lies below the threshold, so the linear branch gives about
                // 0.01292. Passing -0.001 gives about -0.01292 because the sign is copied back.
                return Math.copySign(absolute >= 0.0031308049535603718
                        ? (Math.pow(absolute, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : absolute / 0.07739938080495357, value);
            case 15:
                // Encoded to linear sRGB-style transfer curve, sign preserved.
                double absolute2 = value < 0.0 ? -value : value;
                // Example: -0.02 is below 0.04045 in magnitude, so the result is 0.02 times about
                // 0.0774, roughly 0.001548, which is then negated to -0.001548.
                return Math.copySign(absolute2 >= 0.04045
                        ? Math.pow(0.9478672985781991 * absolute2 + 0.05213270142180095, 2.4)
                        : absolute2 * 0.07739938080495357, value);
            case 16:
                return ColorSpaces.b(ColorSpaces.c, value);
            case 17:
                return ColorSpaces.a(ColorSpaces.c, value);
            case 18:
                return ColorSpaces.d(ColorSpaces.d, value);
            default:
                return ColorSpaces.c(ColorSpaces.d, value);
        }
    }

    @Override
    public Object construct() {
        // Every index other than 23 to 28 builds an ArrayDeque, and each call returns a new empty
        // collection.
        switch (this.index) {
            case 23:
                return new TreeMap();
            case 24:
                return new ConcurrentHashMap();
            case 25:
                return new ConcurrentSkipListMap();
            case 26:
                return new ArrayList();
            case 27:
                return new LinkedHashSet();
            case 28:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
