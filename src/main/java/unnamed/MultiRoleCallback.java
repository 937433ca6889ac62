/*
 * Serves many unrelated callback interfaces from one class. The variant field chooses the
 * behaviour inside the ComponentFactory method b, the VersionExtractor method c, the
 * FeatureManager.Callback method d and the Continuation method then. The easing, transformer and
 * failure-listener methods ignore the variant. Static helpers alongside them build and throw
 * common exceptions, including a checked exception thrown from a method that does not declare it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

import coil3.EventListener;

import com.facebook.FacebookSdk;
import com.facebook.UserSettingsManager;
import com.facebook.appevents.AppEventsManager;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseAppLifecycleListener;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.EventType;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.text.Charsets;

public final class MultiRoleCallback implements Easing, Transformer, EventListener.Factory, ComponentFactory, FacebookSdk.GraphRequestCreator, FeatureManager.Callback, Continuation, LibraryVersionComponent.VersionExtractor, OnFailureListener, FirebaseAppLifecycleListener {
    /**
     * Read only by the switches in b, c, d and then. A value not listed in a switch falls to that
     * switch's default branch.
     */
    public final int variant;

    public MultiRoleCallback(int i) {
        this.variant = i;
    }

    /**
     * The logger is not kept. The instance gets variant 4, which reaches the default branch of
     * every switch here.
     */
    public MultiRoleCallback(EventGDTLogger eventGDTLogger) {
        this.variant = 4;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The generic cast has no effect at run time, so the original Throwable is thrown
        // unchanged while callers need no throws clause.
        throw (T) th;
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void throwIoException(Object prefix, Object value) throws IOException {
        // Concatenation puts prefix first, and a null argument appears as the text null. For
        // example, prefix "size " and value 3 give "size 3".
        throw new IOException("" + prefix + value);
    }

    public static void throwIoExceptionWithPrefix(Object prefix, String message) throws IOException {
        // prefix is appended after message. For example, message "bad: " and prefix 7 give "bad:
        // 7".
        throw new IOException(new StringBuilder(message).append(prefix).toString());
    }

    public static void throwFileNotFound(String path) {
        try {
            // The exception is caught at once and passed to rethrowUnchecked, which throws it
            // again. That helper never returns, so the outer throw is never reached.
            throw new FileNotFoundException(path);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public final float a(float f) {
        CubicBezierEasing easing = EasingKt.a;
        // Returns the input fraction unchanged, so progress maps linearly. Reading EasingKt.a has
        // no effect on the result.
        return f;
    }

    @Override
    public final Object apply(Object obj) {
        SessionEvent sessionEvent = (SessionEvent) obj;
        // Serializes the event to a string through SessionEvents.b, then encodes it with
        // Charsets.a into the returned byte array.
        String json = SessionEvents.b.b(sessionEvent);
        json.getClass();
        sessionEvent.getClass();
        EventType eventType = EventType.SESSION_START;
        // The log text names SESSION_START for every event, because the event's own type is not
        // consulted.
        Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
        byte[] data = json.getBytes(Charsets.a);
        data.getClass();
        return data;
    }

    @Override
    public final Object b(ComponentContainer componentContainer) {
        switch (this.variant) {
            case 6:
                // Variants 6 to 8 each return the ScheduledExecutorService obtained with get()
                // from a different Lazy field of ExecutorsRegistrar.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 7:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 9:
                // Variant 9 returns the shared UiExecutor instance and does not consult the
                // container.
                Lazy lazy = ExecutorsRegistrar.a;
                return UiExecutor.INSTANCE;
            case 27:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            // Any variant other than 6 to 9 and 27, such as 4, builds the sessions component from
            // the container.
            default:
                return FirebaseSessionsRegistrar.b(componentContainer);
        }
    }

    @Override
    public final String c(Context context) {
        // Returned when the application info is null or when no device-type feature matches.
        String str = "";
        switch (this.variant) {
            case 22:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    str = String.valueOf(applicationInfo.targetSdkVersion);
                }
                return str;
            case 23:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                if (applicationInfo2 != null) {
                    str = String.valueOf(applicationInfo2.minSdkVersion);
                }
                return str;
            case 24:
                // Features are tested in a fixed order, so a device reporting both television and
                // watch gets tv. The embedded feature is checked only from API 26 on.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                }
                if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    return "embedded";
                }
                return "";
            default:
                String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // A non-null installer package name goes through FirebaseCommonRegistrar.a before
                // it is returned; a null name gives an empty string.
                return installer != null ? FirebaseCommonRegistrar.a(installer) : "";
        }
    }

    @Override
    public final void d(boolean z) {
        switch (this.variant) {
            case 11:
                FacebookSdk facebookSdk = FacebookSdk.a;
                // Runs only when the feature is enabled and UserSettingsManager.c() also holds. It
                // then registers three callbacks, built with InstrumentHooks variants 14 to 16,
                // for the crash, error and ANR report features.
                if (z && UserSettingsManager.c()) {
                    FeatureManager.a(new InstrumentHooks(14), FeatureManager.Feature.CrashReport);
                    FeatureManager.a(new InstrumentHooks(15), FeatureManager.Feature.ErrorReport);
                    FeatureManager.a(new InstrumentHooks(16), FeatureManager.Feature.AnrReport);
                }
                break;
            case 12:
                FacebookSdk facebookSdk2 = FacebookSdk.a;
                // Skipped once AppEventsManager is in CrashShieldHandler.a. Otherwise, a failure
                // while adding the listener or calling FetchedAppSettingsManager.d is handed to
                // CrashShieldHandler.a with that class and does not propagate.
                if (z && !CrashShieldHandler.a.contains(AppEventsManager.class)) {
                    try {
                        FetchedAppSettingsManager.e.add(new AppEventsManager$start$1());
                        FetchedAppSettingsManager.d();
                    } catch (Throwable th) {
                        CrashShieldHandler.a(AppEventsManager.class, th);
                    }
                }
                break;
            case 13:
                // Variants 13, 14 and the default each set their own static FacebookSdk flag (p, q
                // and r) when enabled. A false argument leaves the flag as it was.
                if (z) {
                    FacebookSdk.p = true;
                } else {
                    FacebookSdk facebookSdk4 = FacebookSdk.a;
                }
                break;
            case 14:
                if (z) {
                    FacebookSdk.q = true;
                } else {
                    FacebookSdk facebookSdk5 = FacebookSdk.a;
                }
                break;
            default:
                if (z) {
                    FacebookSdk.r = true;
                } else {
                    FacebookSdk facebookSdk3 = FacebookSdk.a;
                }
                break;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Logs the failure with the settings message; nothing is rethrown.
        Logger.a.c("Error fetching settings.", e);
    }

    @Override
    public final Object then(Task task) {
        // The task's result is ignored: variant 16 yields 403 and every other variant yields -1.
        int i;
        switch (this.variant) {
            case 16:
                i = 403;
                break;
            default:
                i = -1;
                break;
        }
        return Integer.valueOf(i);
    }
}
