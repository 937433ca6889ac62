/*
 * Produces one default value per kind, for callers that expect a no-argument Function0. Kinds 0
 * and 7–17 delegate to app initial-state and default functions. Kinds 1–6 and 23–24 return fixed
 * values or a new main-thread Handler. Kinds 19–21 and 25–28 return library objects: the main
 * dispatcher, the disk cache, an input-method cleaner and the JSON element serializers. Kind 18
 * throws instead of returning, and kind 22 and every kind other than 0–28 return null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ImmLeaksCleaner;
import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.HostDefaultProviderKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.unit.Dp;

import coil3.disk.DiskCache;
import coil3.disk.UtilsKt;

import com.google.accompanist.drawablepainter.DrawablePainterKt;
import com.mivavan.chat.app.data.usecase.FirebaseSocketSessionAuthGateway;
import com.mivavan.chat.app.ui.media.FileShareRouteKt;
import com.mivavan.chat.app.ui.media.FileShareScreenKt;
import com.mivavan.chat.app.ui.profile.EditProfileActivity;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsScreenKt;

import java.lang.reflect.Field;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class DefaultValueProvider implements Function0 {
    /**
     * Fixed at construction, so a given instance produces the same kind of value on every invoke.
     */
    public final int kind;

    public DefaultValueProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CustomSettingsScreenKt.createBooleanState();
            case 1:
                return Float.valueOf(0.0f);
            case 2:
                return Float.valueOf(1.0f);
            case 3:
                return Boolean.TRUE;
            case 4:
                float f = DragGestureDetectorKt.a;
                return Boolean.TRUE;
            case 5:
                float f2 = DragGestureDetectorKt.a;
                return Unit.INSTANCE;
            case 6:
                Lazy lazy = DrawablePainterKt.a;
                // Each invoke of kind 6 builds a new Handler on the main Looper, so messages
                // posted through it run on the main thread.
                return new Handler(Looper.getMainLooper());
            case 7:
                return EditProfileActivity.initialState();
            case 8:
                return EditProfileComponentsKt.initialState();
            case 9:
                return EditProfileDialogsKt.firstInitialState();
            case 10:
                return EditProfileDialogsKt.secondInitialState();
            case 11:
                return FileShareRouteKt.firstInitialState();
            case 12:
                return FileShareRouteKt.secondInitialState();
            case 13:
                return FileShareRouteKt.thirdInitialState();
            case 14:
                return FileShareRouteKt.fourthInitialState();
            case 15:
                return FileShareScreenKt.firstInitialState();
            case 16:
                return FileShareScreenKt.secondInitialState();
            case 17:
                return FirebaseSocketSessionAuthGateway.defaultValue();
            case 18:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = HostDefaultProviderKt.a;
                // Kind 18 never returns a value. Reaching it means LocalHostDefaultProvider was
                // read without being provided, and the IllegalStateException reports that.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 19:
                DefaultScheduler defaultScheduler = Dispatchers.a;
                // Kind 19 asks MainDispatcherLoader.a for its value on every call and does not
                // cache the result.
                return MainDispatcherLoader.a.Q();
            case 20:
                Lazy lazy2 = UtilsKt.a;
                // The disk cache comes from a Kotlin Lazy, so the first kind-20 call creates it
                // and later calls return that same instance.
                return (DiskCache) lazy2.getValue();
            case 21:
                Lazy lazy3 = ImmLeaksCleaner.a;
                // Falls back to a no-op cleaner when the hidden InputMethodManager fields are missing
                try {
                    // The three reflective lookups act only as an existence check. The Field
                    // objects are discarded, and ValidCleaner is returned only when mServedView,
                    // mNextServedView and mH are all found. Only NoSuchFieldException is caught,
                    // so any other exception from getDeclaredField or setAccessible propagates to
                    // the caller.
                    Field declaredField = InputMethodManager.class.getDeclaredField("mServedView");
                    declaredField.setAccessible(true);
                    Field declaredField2 = InputMethodManager.class.getDeclaredField("mNextServedView");
                    declaredField2.setAccessible(true);
                    Field declaredField3 = InputMethodManager.class.getDeclaredField("mH");
                    declaredField3.setAccessible(true);
                    return new ImmLeaksCleaner.ValidCleaner();
                } catch (NoSuchFieldException e) {
                    return ImmLeaksCleaner.FailedInitialization.INSTANCE;
                }
            case 22:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = InspectionTablesKt.a;
                return null;
            case 23:
                HorizontalAlignmentLine horizontalAlignmentLine = InteractiveComponentSizeKt.a;
                return Boolean.TRUE;
            case 24:
                HorizontalAlignmentLine horizontalAlignmentLine2 = InteractiveComponentSizeKt.a;
                // Kind 24 returns a 48 dp size, and kind 23 above returns TRUE.
                return new Dp(48.0f);
            case 25:
                JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
                // Kinds 25 to 28 map to the primitive, null, object and array JSON serializers, in
                // that order; each returns the serializer's static b value.
                return JsonPrimitiveSerializer.b;
            case 26:
                JsonElementSerializer jsonElementSerializer2 = JsonElementSerializer.INSTANCE;
                return JsonNullSerializer.b;
            case 27:
                JsonElementSerializer jsonElementSerializer3 = JsonElementSerializer.INSTANCE;
                return JsonObjectSerializer.b;
            case 28:
                JsonElementSerializer jsonElementSerializer4 = JsonElementSerializer.INSTANCE;
                return JsonArraySerializer.b;
            default:
                // Covers kind 29 and any other value outside 0–28, including negative ones, and
                // returns null.
                int i = LocalActivityResultRegistryOwner.a;
                return null;
        }
    }
}
