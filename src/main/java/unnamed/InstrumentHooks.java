/*
 * Gathers small hooks behind one class: static helpers that concatenate a message and throw,
 * accessors that touch newer platform types, and instance callbacks for Firebase components, Play
 * Services tasks, Compose, activity results, Material corner sizes and the Facebook
 * FeatureManager. The mode field matters only in onCompleted. There, 14 installs the crash handler
 * and sends crash-shield files as a GraphRequest batch, 15 collects saved error reports into a
 * JSON array for InstrumentUtility.f, and any other value schedules ANR detection. Each of those
 * branches does nothing when the callback reports false, and the other callbacks ignore mode.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.app.ApplicationExitInfo;
import android.content.res.Configuration;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.ShouldPauseCallback;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphRequestBatch;
import com.facebook.UserSettingsManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.mivavan.chat.app.data.usecase.FirebaseSocketSessionTopicGateway;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InstrumentHooks implements ComponentFactory, OnCompleteListener, FeatureManager.Callback, ShouldPauseCallback, ActivityResultCallback, ShapeAppearanceModel.CornerSizeUnaryOperator {
    public final int mode;

    public InstrumentHooks(int mode) {
        this.mode = mode;
    }

    /**
     * Reads Configuration.fontWeightAdjustment, a field the platform has only from API level 31,
     * so callers must run this only on such devices or the field access fails at runtime.
     */
    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    /**
     * Unchecked cast; it throws ClassCastException when obj is not an ApplicationExitInfo, a
     * platform type from API level 30.
     */
    public static ApplicationExitInfo castToApplicationExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    /**
     * Returns a class literal, so resolving it needs MeasurementManager to exist on the running
     * device; otherwise the JVM raises NoClassDefFoundError.
     */
    public static Class getMeasurementManagerClass() {
        return MeasurementManager.class;
    }

    /**
     * Throws the Kotlin exception for a when expression that matched no branch; it never returns
     * normally.
     */
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The message is msg followed by the decimal int: msg "index " and i 7 give "index 7".
     */
    public static void throwIllegalArgumentWithInt(int i, String msg) {
        String str = new StringBuilder(msg).append(i).toString();
        throw new IllegalArgumentException(str);
    }

    /**
     * StringBuilder.append turns a null obj into the text "null", so the message never fails to
     * build.
     */
    public static void throwIllegalArgumentWithObject(Object obj, String msg) {
        throw new IllegalArgumentException(new StringBuilder(msg).append(obj).toString());
    }

    /**
     * The message is msg, then obj, then obj2, with no separator, even though msg is the middle
     * parameter.
     */
    public static void throwIllegalStateWithTwoObjects(Object obj, String msg, Object obj2) {
        String str = new StringBuilder(msg).append(obj).append(obj2).toString();
        throw new IllegalStateException(str);
    }

    /**
     * Throws a checked IOException through sneakyThrow, so this method needs no throws clause; the
     * catch only ever sees that same IOException, and callers receive it unwrapped.
     */
    public static void throwIOExceptionFromString(String msg) {
        try {
            throw new IOException(msg);
        } catch (Throwable th) {
            // sneakyThrow never returns normally; the throw keyword only lets the compiler see
            // that this path ends.
            throw sneakyThrow(th);
        }
    }

    /**
     * The double is appended in Java's decimal form: 2.5 gives msg plus "2.5".
     */
    public static void throwIllegalArgumentWithDouble(String msg, double d) {
        throw new IllegalArgumentException(new StringBuilder(msg).append(d).toString());
    }

    /**
     * The int is appended as a character after obj: msg "bad ", obj "x" and i 65 give "bad xA".
     */
    public static void throwIllegalArgumentWithChar(String msg, int i, Object obj) {
        StringBuilder append = new StringBuilder(msg).append(obj).append((char) i);
        throw new IllegalArgumentException(append.toString());
    }

    /**
     * All four values follow msg directly, with no separators between them.
     */
    public static void throwIllegalArgumentWithFourObjects(String msg, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(msg).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    /**
     * Wraps cause so that a checked exception can leave without a throws clause; getCause() on the
     * result returns it.
     */
    public static void throwRuntimeException(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    /**
     * Unlike throwIOExceptionFromString, this helper declares IOException, so callers must catch
     * it or declare it themselves.
     */
    public static void throwIOExceptionWithInt(int i, String msg) throws IOException {
        String str = new StringBuilder(msg).append(i).toString();
        throw new IOException(str);
    }

    /**
     * Same message rule as throwIllegalArgumentWithObject, but the exception type is
     * IllegalStateException.
     */
    public static void throwIllegalStateWithObject(Object obj, String msg) {
        throw new IllegalStateException(new StringBuilder(msg).append(obj).toString());
    }

    public static void throwIllegalArgumentWithTwoObjects(Object obj, String msg, Object obj2) {
        String str = new StringBuilder(msg).append(obj).append(obj2).toString();
        throw new IllegalArgumentException(str);
    }

    /**
     * This is the only helper that inserts a separator: msg "copy ", obj "a" and obj2 "b" give
     * "copy a to b".
     */
    public static void throwIOExceptionWithTwoObjects(Object obj, String msg, Object obj2) throws IOException {
        throw new IOException(new StringBuilder(msg).append(obj).append(" to ").append(obj2).toString());
    }

    /**
     * Replaces an AbsoluteCornerSize with a ClampedCornerSize built from its a value; any other
     * CornerSize is returned as the same instance.
     */
    @Override
    public CornerSize apply(CornerSize cornerSize) {
        int maskableValue = MaskableFrameLayout.j;
        if (cornerSize instanceof AbsoluteCornerSize) {
            AbsoluteCornerSize absoluteCornerSize = (AbsoluteCornerSize) cornerSize;
            return new ClampedCornerSize(absoluteCornerSize.a);
        }
        return cornerSize;
    }

    /**
     * Returns false on every call, with no state consulted.
     */
    @Override // androidx.compose.runtime.ShouldPauseCallback
    public boolean shouldPause() {
        return false;
    }

    /**
     * Receives whether the feature is enabled; mode selects which branch runs, and a false
     * argument makes every branch return without side effects.
     */
    @Override
    public void onCompleted(boolean z) {
        switch (mode) {
            case 14:
                if (z) {
                    // Locking on CrashHandler.b keeps the null check of CrashHandler.c and the
                    // install together, so two threads cannot both see null and install two
                    // handlers.
                    Object lock = CrashHandler.b;
                    synchronized (lock) {
                        FacebookSdk sdk = FacebookSdk.a;
                        if (UserSettingsManager.c()) {
                            CrashHandler.Companion.a();
                        }
                        // A second call only logs a warning; installing again would build a new
                        // CrashHandler around the one already installed.
                        if (CrashHandler.c != null) {
                            Log.w("com.facebook.internal.instrument.crashreport.CrashHandler", "Already enabled!");
                        } else {
                            // The new handler is constructed with whatever default handler was
                            // installed before it, then becomes the process-wide default.
                            CrashHandler.c = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler());
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.c);
                        }
                    }
                    if (FeatureManager.b(FeatureManager.Feature.CrashShield)) {
                        ExceptionAnalyzer.a = true;
                        if (UserSettingsManager.c() && !Utility.x()) {
                            File dir = InstrumentUtility.b();
                            // A missing directory and a null result from listFiles both become an
                            // empty array, so the loop then runs zero times.
                            File[] crashShieldFiles = dir == null ? new File[0] : dir.listFiles(new InstrumentFileFilter(8));
                            if (crashShieldFiles == null) {
                                crashShieldFiles = new File[0];
                            }
                            ArrayList requests = new ArrayList();
                            int length = crashShieldFiles.length;
                            for (int i = 0; i < length; i++) {
                                InstrumentData instrumentData = InstrumentData.Builder.c(crashShieldFiles[i]);
                                // Only files whose InstrumentData returns true from a() become
                                // requests.
                                if (instrumentData.a()) {
                                    JSONObject params = new JSONObject();
                                    try {
                                        params.put("crash_shield", instrumentData.toString());
                                        String graphRequestTag = GraphRequest.j;
                                        // One GraphRequest per file, sent to FacebookSdk.b()
                                        // followed by "/instruments", with the data's text under
                                        // "crash_shield" and InstrumentCallback2(instrumentData,
                                        // 1) as its callback; a JSONException skips that file
                                        // silently.
                                        requests.add(GraphRequest.Companion.h(null, String.format("%s/instruments", (Arrays.copyOf(new Object[]{FacebookSdk.b()}, 1))), params, new InstrumentCallback2(instrumentData, 1)));
                                    } catch (JSONException e) {
                                    }
                                }
                            }
                            // An empty list sends nothing; otherwise all requests go into one
                            // batch that runs asynchronously on the executor from FacebookSdk.e().
                            if (!requests.isEmpty()) {
                                GraphRequestBatch graphRequestBatch = new GraphRequestBatch(requests);
                                String graphRequestTag = GraphRequest.j;
                                Validate.d(graphRequestBatch);
                                new GraphRequestAsyncTask(graphRequestBatch).executeOnExecutor(FacebookSdk.e(), new Void[0]);
                            }
                        }
                        // Set whenever CrashShield is enabled, including when the
                        // UserSettingsManager or Utility checks skipped the sending step.
                        CrashShieldHandler.b = true;
                    }
                    FeatureManager.b(FeatureManager.Feature.ThreadCheck);
                    return;
                }
                return;
            case 15:
                if (z) {
                    FacebookSdk sdk = FacebookSdk.a;
                    // The same two checks as the crash-shield sending step guard this branch; when
                    // either fails, no file is read.
                    if (UserSettingsManager.c() && !Utility.x()) {
                        File dir = InstrumentUtility.b();
                        File[] reportFiles = dir == null ? new File[0] : dir.listFiles(new InstrumentFileFilter(3));
                        // Each getClass() call here and below throws NullPointerException on a
                        // null value, so a null from listFiles ends this branch instead of
                        // becoming an empty array.
                        reportFiles.getClass();
                        ArrayList reports = new ArrayList();
                        int length = reportFiles.length;
                        for (int i = 0; i < length; i++) {
                            File reportFile = reportFiles[i];
                            reportFile.getClass();
                            ErrorReportData errData = new ErrorReportData();
                            String name = reportFile.getName();
                            name.getClass();
                            errData.a = name;
                            // The JSON is looked up by file name; when InstrumentUtility.e returns
                            // null, both b and c stay null and the report is dropped.
                            JSONObject reportJson = InstrumentUtility.e(name);
                            if (reportJson != null) {
                                errData.c = Long.valueOf(reportJson.optLong("timestamp", 0L));
                                errData.b = reportJson.optString("error_message", null);
                            }
                            // c is set whenever the JSON exists, so a report is kept only if its
                            // JSON exists and has an "error_message" entry, since optString with a
                            // null fallback leaves b null otherwise.
                            if (errData.b != null && errData.c != null) {
                                reports.add(errData);
                            }
                        }
                        // The list and a FrameScrollAction(6) go to CollectionsKt.Q before any
                        // entry is copied, so the array follows the list order that Q leaves.
                        CollectionsKt.Q(reports, new FrameScrollAction(6));
                        JSONArray jsonArray = new JSONArray();
                        // At most 1000 reports enter the array: with 1500 kept reports, indices 0
                        // to 999 are sent, yet InstrumentCallback2 still receives the full list of
                        // 1500.
                        for (int i = 0; i < reports.size() && i < 1000; i++) {
                            jsonArray.put(reports.get(i));
                        }
                        InstrumentUtility.f("error_reports", jsonArray, new InstrumentCallback2(reports, 0));
                        return;
                    }
                    return;
                }
                return;
            default:
                if (z) {
                    // The class object is the lock, and ANRHandler.a.getAndSet(true) lets only the
                    // first enabled call continue; later calls find it already true and do
                    // nothing.
                    AtomicBoolean anrEnabled = ANRHandler.a;
                    Class handlerClass = ANRHandler.class;
                    synchronized (handlerClass) {
                        Set crashShieldSet = CrashShieldHandler.a;
                        // Everything is skipped if CrashShieldHandler.a already holds
                        // ANRHandler.class; any Throwable inside is handed to CrashShieldHandler.a
                        // with the class instead of propagating.
                        if (!crashShieldSet.contains(handlerClass)) {
                            try {
                                if (!ANRHandler.a.getAndSet(true)) {
                                    FacebookSdk sdk = FacebookSdk.a;
                                    if (UserSettingsManager.c()) {
                                        ANRHandler.a();
                                    }
                                    int detectorValue = ANRDetector.a;
                                    if (!crashShieldSet.contains(ANRDetector.class)) {
                                        try {
                                            // ANRDetector.d runs at once on ANRDetector.b, then
                                            // again 500 ms after each run finishes, because a
                                            // fixed delay is measured from the end of one run to
                                            // the start of the next.
                                            ANRDetector.b.scheduleWithFixedDelay(ANRDetector.d, 0L, 500L, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th) {
                                            CrashShieldHandler.a(ANRDetector.class, th);
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                CrashShieldHandler.a(handlerClass, th);
                            }
                        }
                    }
                }
        }
    }

    /**
     * Casts the result to ActivityResultParameters, so any other type throws ClassCastException;
     * nothing else is done with it.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        CallbackManager.ActivityResultParameters activityResultParametersApply = (CallbackManager.ActivityResultParameters) result;
        int i = LoginButton.y;
    }

    /**
     * Forwards the finished Task unchanged to
     * FirebaseSocketSessionTopicGateway.onSubscribeComplete.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        FirebaseSocketSessionTopicGateway.onSubscribeComplete(task);
    }

    /**
     * Component factory for Firebase; it delegates creation to FirebaseSessionsRegistrar.a with
     * the container it receives.
     */
    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        return FirebaseSessionsRegistrar.a(componentContainer);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        // The cast to T is erased, so no check runs and the original throwable leaves unchanged,
        // checked or not; the RuntimeException return type exists only so callers can write throw.
        throw (T) exception;
    }
}
