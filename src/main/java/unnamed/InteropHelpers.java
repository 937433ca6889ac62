/*
 * Gathers small static helpers that do one of four things: cast an Object to a platform type,
 * return a fixed NIO enum constant, set one end of a DeletionRequest.Builder, or build a message
 * and throw it. As a Transformer, an instance encodes a MessagingClientEventExtension to protobuf
 * bytes. As a DeferredHandler, it ignores the arrival of a provider. None of the static methods
 * keep state, so they can be called in any order.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.app.Person;
import android.view.textclassifier.TextClassifier;

import com.google.android.datatransport.Transformer;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ProtocolException;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.time.Instant;

public final class InteropHelpers implements Transformer, Deferred.DeferredHandler {
    public static DeletionRequest.Builder withStart(
            DeletionRequest.Builder builder, Instant value) {
        // Returns the builder that setStart returns, so calls can be chained.
        return builder.setStart(value);
    }

    public static MeasurementManager asMeasurementManager(Object value) {
        // Each cast helper throws ClassCastException if value has another type; null passes
        // through as null.
        return (MeasurementManager) value;
    }

    public static Person asPerson(Object value) {
        return (Person) value;
    }

    public static TextClassifier asTextClassifier(Object value) {
        return (TextClassifier) value;
    }

    public static LinkOption nofollowLinksOption() {
        return LinkOption.NOFOLLOW_LINKS;
    }

    public static Path asPath(Object value) {
        return (Path) value;
    }

    public static StandardCopyOption atomicMoveOption() {
        return StandardCopyOption.ATOMIC_MOVE;
    }

    public static StandardOpenOption appendOption() {
        return StandardOpenOption.APPEND;
    }

    /**
     * The index follows the message directly, with no separator, so (3, "bad index: ") throws "bad
     * index: 3". The void return is never reached because every path throws.
     */
    public static void throwIllegalStateWithIndex(int index, String message) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(index);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwIndexOutOfBounds(int index, StringBuilder builder) {
        // Appends to the caller's own builder, so that builder still holds the index after the
        // throw.
        builder.append(index);
        throw new IndexOutOfBoundsException(builder.toString());
    }

    public static void throwIllegalStateWithValue(Object value, String message) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(value);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwIllegalArgumentPair(Object first, String message, Object second) {
        StringBuilder builder = new StringBuilder(message);
        // The parts go in the order message, first, " and ", second, so ("a", "keys ", "b") gives
        // "keys a and b".
        builder.append(first);
        builder.append((Object) " and ");
        builder.append(second);
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * Declares the checked ProtocolException, so callers must handle or declare it.
     */
    public static void throwProtocolException(String message) throws ProtocolException {
        throw new ProtocolException(message);
    }

    public static void throwIllegalStateWithFields(
            String message, Object first, Object second, Object third, Object fourth) {
        // The four values follow the message with nothing between them, so ("ids ", 1, 2, 3, 4)
        // gives "ids 1234".
        StringBuilder builder = new StringBuilder(message);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwIllegalArgumentWithBuilder(
            StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * The throwable becomes the cause, so its stack trace is kept in the new exception.
     */
    public static void throwAsIllegalArgument(Throwable throwable) {
        throw new IllegalArgumentException(throwable);
    }

    public static DeletionRequest.Builder withEnd(DeletionRequest.Builder builder, Instant value) {
        return builder.setEnd(value);
    }

    public static StandardCopyOption replaceExistingOption() {
        return StandardCopyOption.REPLACE_EXISTING;
    }

    public static StandardOpenOption createOption() {
        return StandardOpenOption.CREATE;
    }

    public static void throwIllegalArgumentWithValue(Object value, String message) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(value);
        throw new IllegalArgumentException(builder.toString());
    }

    public static StandardOpenOption readOption() {
        return StandardOpenOption.READ;
    }

    public static StandardOpenOption writeOption() {
        return StandardOpenOption.WRITE;
    }

    public static StandardOpenOption createNewOption() {
        return StandardOpenOption.CREATE_NEW;
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object obj) {
        MessagingClientEventExtension messagingClientEventExtension =
                (MessagingClientEventExtension) obj;

        com.google.firebase.messaging.reporting.MessagingClientEventExtension
                messagingClientEventExtension2 = messagingClientEventExtension;

        // getClass makes a null shared encoder throw NullPointerException before any encoding
        // starts.
        ProtobufEncoder protobufEncoder = ProtoEncoderDoNotUse.a;
        protobufEncoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // An IOException during encoding is swallowed, and the bytes written so far are returned.
        // These may fall short of a full message or be empty.
        try {
            protobufEncoder.a(messagingClientEventExtension2, byteArrayOutputStream);
        } catch (IOException e) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void c(Provider provider) {
        // nothing to do once the provider becomes available
    }
}
