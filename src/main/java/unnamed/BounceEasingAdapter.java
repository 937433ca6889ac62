/*
 * Gathers several unrelated callback roles into one class: a bounce easing curve for Compose
 * animations, a Gson object constructor, a datatransport Transformer, and a consent-form load
 * failure listener that forwards the FormError to CustomSettingsActivity.z. The Transformer turns
 * Crashlytics reports into UTF-8 JSON bytes. The static helpers read single Insets edges, set
 * activation or expiration times on custom-audience request builders, cast objects to platform
 * types, or throw exceptions whose messages are built by appending arguments to a prefix. Only
 * construct reads the variant field.
 */
package unnamed;

import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialResponse;
import android.graphics.Insets;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;

import com.google.android.datatransport.Transformer;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.mivavan.chat.app.ui.settings.CustomSettingsActivity;

import java.io.IOException;
import java.nio.charset.Charset;
import java.time.Instant;
import java.util.LinkedHashMap;

import kotlin.KotlinNothingValueException;

public final class BounceEasingAdapter implements ObjectConstructor, UserMessagingPlatform.OnConsentFormLoadFailureListener, Transformer, Easing {
    /**
     * Selects what construct returns: 0 defers to ConstructorConstructor.c, and any other value
     * yields a fresh LinkedHashMap.
     */
    public final int variant;

    public BounceEasingAdapter(int variant) {
        this.variant = variant;
    }

    public static int insetLeft(Insets insets) {
        return insets.left;
    }

    public static FetchAndJoinCustomAudienceRequest.Builder withActivationTime(FetchAndJoinCustomAudienceRequest.Builder builder, Instant instant) {
        return builder.setActivationTime(instant);
    }

    public static GetCredentialException asCredentialException(Object obj) {
        return (GetCredentialException) obj;
    }

    public static GetCredentialResponse asCredentialResponse(Object obj) {
        return (GetCredentialResponse) obj;
    }

    public static ContentCaptureSession asContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    /**
     * Never returns normally; every call ends in KotlinNothingValueException.
     */
    public static void throwNothing() {
        throw new KotlinNothingValueException();
    }

    public static void throwIllegalState(Object obj) {
        throw new IllegalStateException(obj.toString());
    }

    /**
     * The message is str followed by obj's string form, so str "bad value: " and obj 7 give "bad
     * value: 7".
     */
    public static void throwIoException(Object obj, String str) throws IOException {
        throw new IOException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalStateWithValue(Object obj, String str, Object other) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(other).toString().toString());
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    /**
     * The message joins str and the three arguments in order, with no separators between them.
     */
    public static void throwIllegalArgument(String str, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(str).append(first).append(second).append(third).toString());
    }

    public static int insetTop(Insets insets) {
        return insets.top;
    }

    public static FetchAndJoinCustomAudienceRequest.Builder withExpirationTime(FetchAndJoinCustomAudienceRequest.Builder builder, Instant instant) {
        return builder.setExpirationTime(instant);
    }

    public static void throwIllegalStateMessage(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString().toString());
    }

    public static void throwIllegalStateValues(Object obj, String str, Object other) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(other).toString());
    }

    public static int insetRight(Insets insets) {
        return insets.right;
    }

    public static int insetBottom(Insets insets) {
        return insets.bottom;
    }

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float fraction) {
        int easingInit = EasingFunctionsKt.a;
        // Piecewise bounce made of four parabolas sharing the 7.5625 curvature. Each segment
        // equals 1 at its boundaries (0.3636..., 0.7272..., 0.9090...) and dips at its midpoint to
        // 0.75, 0.9375 and then 0.984375, so successive bounces shrink. At fraction 0.3636...,
        // 7.5625 times its square is 1.
        if (fraction < 0.36363637f) {
            return 7.5625f * fraction * fraction;
        }
        if (fraction < 0.72727275f) {
            // Example: fraction 0.5 gives shifted -0.04545..., whose square times 7.5625 is
            // 0.015625, so the result is 0.765625.
            float shifted = fraction - 0.54545456f;
            return (shifted * 7.5625f * shifted) + 0.75f;
        } else if (fraction < 0.90909094f) {
            float shifted = fraction - 0.8181818f;
            return (shifted * 7.5625f * shifted) + 0.9375f;
        } else {
            // At fraction 1.0, shifted is 0.04545... and the result is 0.015625 + 0.984375 = 1.0,
            // so the curve ends exactly at 1.
            float shifted = fraction - 0.95454544f;
            return (shifted * 7.5625f * shifted) + 0.984375f;
        }
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object obj) {
        CrashlyticsReport crashlyticsReport = (CrashlyticsReport) obj;
        DataTransportCrashlyticsReportSender.c.getClass();
        // The report is first serialised to a JSON string by CrashlyticsReportJsonTransform, and
        // the bytes are then encoded with the UTF-8 charset.
        return CrashlyticsReportJsonTransform.a.b(crashlyticsReport).getBytes(Charset.forName("UTF-8"));
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        switch (this.variant) {
            case 0:
                return ConstructorConstructor.c();
            default:
                return new LinkedHashMap();
        }
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public final void onConsentFormLoadFailure(FormError formError) {
        CustomSettingsActivity.z(formError);
    }
}
