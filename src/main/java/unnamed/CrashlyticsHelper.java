/*
 * Groups static helpers that build an exception message by appending values to a prefix and then
 * throw, with one object that implements several single-method callback interfaces. Methods that
 * switch on the int variant pick their behaviour from it. The callbacks cover an identity double
 * function, a text length counter, a no-op scheduling callback, a deferred remote config handler,
 * TransportRegistrar component factories, rectangle tests and a task continuation that deletes a
 * report file once its task succeeds. The variant is the only state and is fixed at construction.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.text.Editable;
import android.text.PrecomputedText;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.text.TextInclusionStrategy;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.DependencyException;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.NoSuchElementException;

public final class CrashlyticsHelper implements Deferred.DeferredHandler, DoubleFunction, Continuation, TextInclusionStrategy, TextInputLayout.LengthCounter, TransportScheduleCallback, ComponentFactory {
    public final int variant;

    /**
     * Returns false for null, since instanceof rejects null.
     */
    public static boolean isPrecomputedText(Object value) {
        return value instanceof PrecomputedText;
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * The message comes first and the index is appended, e.g. ("Bad index ", 3) gives "Bad index
     * 3".
     */
    public static void throwIllegalStateWithIndex(int index, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(index).toString());
    }

    public static void throwFileNotFound(Object value, String message) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalArgumentWithPair(Object first, String message, Object second) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwOutOfMemory() {
        throw new OutOfMemoryError();
    }

    /**
     * Appends a trailing period, e.g. (7, "Unexpected value ") gives "Unexpected value 7.".
     */
    public static void throwInvalidObject(int value, String message) throws InvalidObjectException {
        throw new InvalidObjectException(new StringBuilder(message).append(value).append('.').toString());
    }

    public static void throwIllegalArgumentWithIndex(int index, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(index).append('.').toString());
    }

    /**
     * Parts join in the order part1, part2, first, part3, second, e.g. parts "Range ", "[", ".."
     * with first 2 and second 5 give "Range [2..5".
     */
    public static void throwIllegalArgumentWithValues(int first, int second, Object part1, Object part2, Object part3) {
        throw new IllegalArgumentException("" + part1 + part2 + first + part3 + second);
    }

    public static void throwIllegalStateWithValue(int value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    /**
     * The three values are concatenated by string conversion, so a null becomes "null"; the cause
     * is attached to the new exception.
     */
    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        throw new IllegalStateException("" + first + second + third, cause);
    }

    public static void throwIllegalStateWithMessage(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    /**
     * With streamLength 100 and contentLength 120 the message reads "Content-Length (120) and
     * stream length (100) disagree"; the catch passes the checked IOException through
     * rethrowUnchecked, so callers receive the IOException itself while this method declares no
     * throws clause.
     */
    public static void throwContentLengthMismatch(int streamLength, long contentLength) {
        try {
            StringBuilder sb = new StringBuilder("Content-Length (");
            sb.append(contentLength);
            sb.append(") and stream length (");
            sb.append(streamLength);
            sb.append(") disagree");
            throw new IOException(sb.toString());
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static void throwDependencyException(Object value, String message, Object suffix) {
        throw new DependencyException(new StringBuilder(message).append(value).append(suffix).toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwRuntimeWithCause(String message, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(message).append(value).toString(), cause);
    }

    public CrashlyticsHelper(int i) {
        this.variant = i;
    }

    public CrashlyticsHelper(Object context, int i) {
        this.variant = i;
    }

    @Override
    public final double f(double d) {
        switch (this.variant) {
            case 25:
                return d;
            default:
                return d;
        }
    }

    public static ColorSpace asColorSpace(Object value) {
        return (ColorSpace) value;
    }

    @Override
    public final int a(Editable editable) {
        int[][] states = TextInputLayout.D0;
        switch (this.variant) {
            case 27:
            default:
                // A null editable counts as length 0; otherwise the editable's full length is
                // returned.
                return editable != null ? editable.length() : 0;
        }
    }

    @Override
    public final void d(Exception exc) {
        // Does nothing for every variant, so the scheduling outcome is not acted on here.
        switch (this.variant) {
            case 28:
                return;
            default:
                return;
        }
    }

    @Override
    public final void c(Provider provider) {
        ((FirebaseRemoteConfigInterop) provider.get()).a();
        Logger.a.b("Registering RemoteConfig Rollouts subscriber", null);
    }

    @Override
    public final Object b(ComponentContainer componentContainer) {
        // 26 picks TransportRegistrar.c, 27 picks b and any other variant picks a; each gets the
        // same container.
        switch (this.variant) {
            case 26:
                return TransportRegistrar.c(componentContainer);
            case 27:
                return TransportRegistrar.b(componentContainer);
            default:
                return TransportRegistrar.a(componentContainer);
        }
    }

    @Override
    public final boolean e(Rect bounds, Rect parentBounds) {
        // Variant 22 asks bounds.k(parentBounds); every other variant passes the value of
        // bounds.f() to parentBounds.a.
        switch (this.variant) {
            case 22:
                return bounds.k(parentBounds);
            default:
                return parentBounds.a(bounds.f());
        }
    }

    @Override
    public final Object then(Task task) {
        // getResult() is only reached after isSuccessful() is true, since a failed task has no
        // result to cast.
        boolean isSuccessful = task.isSuccessful();
        Logger logger = Logger.a;
        if (isSuccessful) {
            CrashlyticsReportWithSessionId crashlyticsReportWithSessionId = (CrashlyticsReportWithSessionId) task.getResult();
            logger.b("Crashlytics report successfully enqueued to DataTransport: " + crashlyticsReportWithSessionId.c(), null);
            File b = crashlyticsReportWithSessionId.b();
            // A failed delete only goes to logger.f; the method still returns true because the
            // enqueue itself succeeded.
            if (b.delete()) {
                logger.b("Deleted report file: " + b.getPath(), null);
            } else {
                logger.f("Crashlytics could not delete report file: " + b.getPath(), null);
            }
            return true;
        }
        // On failure the task's exception goes to logger.f with the message, and false is returned
        // without touching any file.
        logger.f("Crashlytics report could not be enqueued to DataTransport", task.getException());
        return false;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged and
        // no RuntimeException is ever returned; the declared return type only lets callers write
        // throw rethrowUnchecked(th).
        throw (T) th;
    }
}
