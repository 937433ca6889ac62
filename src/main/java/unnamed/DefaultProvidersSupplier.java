/*
 * Zero-argument function whose result is picked by a fixed selector, so one class can supply many
 * unrelated defaults and factories. Selectors 0 to 6 build state for the remove-ads and
 * report-profile screens. Selectors 7 to 18 return library values such as a ripple configuration,
 * a scroll state, a selection registrar, lists of coil fetchers and decoders loaded through
 * ServiceLoader, a map serializer, shapes and a zero Dp. Selector 19 and higher return talk-list
 * callbacks. Branches that use new build a fresh object on every call, so a caller that needs one
 * instance must keep it.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.compose.ui.unit.Dp;

import coil3.util.Collections_jvmCommonKt;
import coil3.util.DecoderServiceLoaderTarget;
import coil3.util.FetcherServiceLoaderTarget;
import coil3.util.ServiceLoaderComponentRegistry;

import com.google.firebase.sessions.ProcessData;
import com.google.firebase.sessions.SessionData;
import com.mivavan.chat.app.ui.purchase.RemoveAdsActivity;
import com.mivavan.chat.app.ui.purchase.RemoveAdsRouteKt;
import com.mivavan.chat.app.ui.purchase.RemoveAdsScreenKt;
import com.mivavan.chat.app.ui.report.ReportProfileRouteKt;
import com.mivavan.chat.app.ui.talks.TalkListCallbacks;

import java.util.ServiceLoader;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class DefaultProvidersSupplier implements Function0 {
    public final int selector;

    public DefaultProvidersSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return RemoveAdsActivity.createDefaultValue();
            case 1:
                return RemoveAdsRouteKt.createFalseState();
            case 2:
                return RemoveAdsScreenKt.RemoveAdsNoOp();
            case 3:
                return ReportProfileRouteKt.createReasonCodeState();
            case 4:
                return ReportProfileRouteKt.createDetailTextState();
            case 5:
                return ReportProfileRouteKt.createSubmittingState();
            case 6:
                return ReportProfileRouteKt.createDialogVisibleState();
            case 7:
                DynamicProvidableCompositionLocal rippleLocal = RippleKt.a;
                return new RippleConfiguration();
            case 8:
                // Selector 8 returns null, as does selector 11, so callers must accept a null
                // default for these.
                StaticProvidableCompositionLocal saveableStateRegistryLocal = SaveableStateRegistryKt.a;
                return null;
            case 9:
                // Scroll state that starts at offset 0.
                return new ScrollState(0);
            case 10:
                // Registrar built with the long value 1.
                return new SelectionRegistrarImpl(1L);
            case 11:
                DynamicProvidableCompositionLocal selectionRegistrarLocal = SelectionRegistrarKt.a;
                return null;
            case 12:
                Lazy fetcherRegistry = ServiceLoaderComponentRegistry.a;
                // The ServiceLoader scan runs again on every call, using the class loader that
                // loaded FetcherServiceLoaderTarget. Its iterator goes through Kotlin sequence
                // helpers and then a coil collection helper, so each call pays the full lookup
                // cost.
                return Collections_jvmCommonKt.a(SequencesKt.h(SequencesKt.a(ServiceLoader.load(FetcherServiceLoaderTarget.class, FetcherServiceLoaderTarget.class.getClassLoader()).iterator())));
            case 13:
                Lazy decoderRegistry = ServiceLoaderComponentRegistry.a;
                // Same per-call ServiceLoader scan as selector 12, but for decoder targets.
                return Collections_jvmCommonKt.a(SequencesKt.h(SequencesKt.a(ServiceLoader.load(DecoderServiceLoaderTarget.class, DecoderServiceLoaderTarget.class.getClassLoader()).iterator())));
            case 14:
                SessionData.Companion sessionDataCompanion = SessionData.Companion;
                // Map serializer whose keys use the string serializer and whose values use a
                // serializer taken from ProcessData.
                return new LinkedHashMapSerializer(StringSerializer.a, ProcessData.serializer.a);
            case 15:
                StaticProvidableCompositionLocal shapesLocal = ShapesKt.a;
                return new Shapes();
            case 16:
                int navigationBarConstant = ShortNavigationBarKt.a;
                // Returns a shared static object rather than a new one, as selector 17 also does.
                return DefaultShortNavigationBarOverride.a;
            case 17:
                return SpanStyleKt.d;
            case 18:
                DynamicProvidableCompositionLocal surfaceLocal = SurfaceKt.a;
                // A Dp of zero.
                return new Dp(0.0f);
            case 19:
                return TalkListCallbacks.ignoreNotificationConfirm();
            case 20:
                return TalkListCallbacks.ignoreForceUpdateConfirm();
            case 21:
                return TalkListCallbacks.ignoreDiscoveryEnable();
            case 22:
                return TalkListCallbacks.ignoreEditAction();
            case 23:
                return TalkListCallbacks.ignoreDrawerClose();
            case 24:
                return TalkListCallbacks.ignoreSearchReset();
            case 25:
                return TalkListCallbacks.ignoreDialogDismiss();
            case 26:
                return TalkListCallbacks.ignoreServerAlertConfirm();
            case 27:
                return TalkListCallbacks.ignoreSearchStart();
            case 28:
                return TalkListCallbacks.ignoreSettingsOpen();
            // Every selector above 28, and any negative one, lands here.
            default:
                return TalkListCallbacks.ignoreEditProfileOpen();
        }
    }
}
