/*
 * Single Function0 class that builds one of many values, chosen by providerId. Ids 0 to 17 return
 * whatever the talk-list callback, dialog and route helpers produce. Ids 18 to 23, 25 and 26
 * return Compose defaults such as null, zero offsets, selection colors, a fresh Typography and
 * navigation-rail overrides. Id 24 builds a Coil disk cache sized from its volume, id 27 builds a
 * window area controller, and id 28 builds a window layout extension backend or returns null.
 */
package unnamed;

import android.os.Build;
import android.os.StatFs;
import android.util.Log;

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.handwriting.HandwritingDetectorNode;
import androidx.compose.foundation.text.selection.DefaultTextSelectionColors_androidKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.unit.IntOffset;
import androidx.window.area.EmptyWindowAreaControllerImpl;
import androidx.window.area.SafeWindowAreaComponentProvider;
import androidx.window.area.WindowAreaController;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.core.BuildConfig;
import androidx.window.core.ConsumerAdapter;
import androidx.window.core.ExtensionsUtil;
import androidx.window.core.VerificationMode;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.SafeWindowLayoutComponentProvider;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi1;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi2;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi6;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi9;

import coil3.disk.DiskCache;
import coil3.disk.RealDiskCache;
import coil3.disk.UtilsKt;

import com.mivavan.chat.app.ui.talks.TalkListCallbacks;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListRouteKt;

import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import okio.FileSystem;
import okio.Path;

public final class ProviderFactory
implements Function0 {
    /**
     * Fixed for the instance, so every invoke yields the same kind of value. Cases such as 23, 24,
     * 27 and 28 still construct a new object on each call.
     */
    public final int providerId;

    public ProviderFactory(HandwritingDetectorNode node) {
        this.providerId = 29;
    }

    @Override
    public final Object invoke() {
        switch (providerId) {
            // Any id that is not listed, whether negative or above 28, lands here, and throwing
            // null raises a NullPointerException.
            default: {
                throw null;
            }
            // Ids 0 to 8 delegate to TalkListCallbacks, and 9 to 17 delegate to the talk-list
            // dialog and route helpers.
            case 0: {
                return TalkListCallbacks.ignoreNotificationDismiss();
            }
            case 1: {
                return TalkListCallbacks.ignoreRemoveAdsOpen();
            }
            case 2: {
                return TalkListCallbacks.ignoreSelectionClose();
            }
            case 3: {
                return TalkListCallbacks.ignoreBlockedListOpen();
            }
            case 4: {
                return TalkListCallbacks.ignoreCloseDrawer();
            }
            case 5: {
                return TalkListCallbacks.ignoreSearchCloseEvent();
            }
            case 6: {
                return TalkListCallbacks.ignoreSearchCancel();
            }
            case 7: {
                return TalkListCallbacks.ignoreSelectAll();
            }
            case 8: {
                return TalkListCallbacks.ignoreSearchSuggestionClick();
            }
            case 9: {
                return TalkListDialogsKt.serverAlertEmptyAction();
            }
            case 10: {
                return TalkListDialogsKt.createDeleteMediaState();
            }
            case 11: {
                return TalkListDialogsKt.createSkipFavoritesState();
            }
            case 12: {
                return TalkListDialogsKt.createBlockState();
            }
            case 13: {
                return TalkListDialogsKt.forceUpdateEmptyAction();
            }
            case 14: {
                return TalkListDialogsKt.loadingEmptyAction();
            }
            case 15: {
                return TalkListRouteKt.defaultRouteValue();
            }
            case 16: {
                return TalkListRouteKt.initialRouteValue();
            }
            case 17: {
                return TalkListRouteKt.emptyRouteValue();
            }
            case 18: {
                DynamicProvidableCompositionLocal textContextMenuLocal = TextContextMenuProviderKt.a;
                return null;
            }
            case 19: {
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = TextKt.a;
                return TypographyTokensKt.a;
            }
            case 20: {
                // IntOffset packs x and y into one long, so 0L is the offset (0, 0). Ids 20 and 21
                // both return it.
                return new IntOffset(0L);
            }
            case 21: {
                return new IntOffset(0L);
            }
            case 22: {
                DynamicProvidableCompositionLocal selectionColorsLocal = TextSelectionColorsKt.a;
                return DefaultTextSelectionColors_androidKt.a;
            }
            case 23: {
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = TypographyKt.a;
                return new Typography();
            }
            case 24: {
                // Builds a Coil disk cache in a directory derived from the system temporary
                // directory and the name coil3_disk_cache, sized from that volume.
                Lazy lazy = UtilsKt.a;
                DiskCache.Builder builder = new DiskCache.Builder();
                builder.a = FileSystem.SYSTEM;
                // 10485760 bytes (10 MiB) seeds the builder and is also the fallback size when
                // measuring the volume fails.
                builder.b = 10485760L;
                builder.c = EmptyCoroutineContext.INSTANCE;
                Path path = FileSystem.SYSTEM_TEMPORARY_DIRECTORY;
                Path path2 = path.e("coil3_disk_cache");
                long maxSizeBytes;
                try {
                    File file = path2.toFile();
                    // The mkdir result is ignored because the directory may already exist. If the
                    // directory is still missing, StatFs throws IllegalArgumentException, and the
                    // catch supplies the fallback.
                    file.mkdir();
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    long blockCount = statFs.getBlockCountLong();
                    long blockSize = statFs.getBlockSizeLong();
                    // Takes 2% of the volume's total size (block count times block size, not free
                    // space), truncated to a long. For example, a 64 GiB volume gives 68719476736
                    // × 0.02 = 1374389534 bytes.
                    maxSizeBytes = (long)((double)(blockCount * blockSize) * 0.02);
                    // Clamped to the range 10485760 to 262144000 bytes. The 64 GiB example drops
                    // to 262144000, and a 256 MiB volume's 5368709 rises to 10485760.
                    maxSizeBytes = RangesKt.coerceIn(maxSizeBytes, 10485760L, 262144000L);
                }
                catch (Exception exception) {
                    maxSizeBytes = builder.b;
                }
                FileSystem fileSystem = builder.a;
                EmptyCoroutineContext coroutineContext = builder.c;
                return new RealDiskCache(maxSizeBytes, coroutineContext, fileSystem, path2);
            }
            case 25: {
                int railDefault = WideNavigationRailKt.a;
                return DefaultWideNavigationRailOverride.a;
            }
            case 26: {
                int railDefault = WideNavigationRailKt.a;
                return DefaultModalWideNavigationRailOverride.a;
            }
            case 27: {
                // Returns a working controller only when the extension component loads, SDK_INT is
                // above 29 and ExtensionsUtil.a() reports at least 3. Otherwise it returns an
                // empty implementation, so this case never returns null.
                String string = WindowAreaController.a;
                Object windowAreaComponent = null;
                try {
                    Class companionClass = WindowAreaController.Companion.class;
                    ClassLoader classLoader = companionClass.getClassLoader();
                    // With no class loader, the component stays null and the empty controller is
                    // returned.
                    if (classLoader != null) {
                        SafeWindowAreaComponentProvider safeWindowAreaComponentProvider = new SafeWindowAreaComponentProvider(classLoader);
                        windowAreaComponent = safeWindowAreaComponentProvider.a();
                    }
                }
                catch (Throwable throwable) {
                    if (BuildConfig.a == VerificationMode.LOG) {
                        Log.d(WindowAreaController.a, "Failed to load WindowExtensions");
                    }
                }
                // For example, SDK_INT 29 gets the empty controller even when the component
                // loaded.
                if (Build.VERSION.SDK_INT <= 29 || windowAreaComponent == null || ExtensionsUtil.a() < 3) {
                    return new EmptyWindowAreaControllerImpl();
                }
                WindowAreaControllerImpl windowAreaControllerImpl = new WindowAreaControllerImpl();
                HashMap hashMap = new HashMap();
                return windowAreaControllerImpl;
            }
            // Id 28 leaves the switch and runs the code below it.
            case 28: 
        }
        // Returns null when there is no class loader, no layout component, or any Throwable.
        // Otherwise it returns a backend matched to the level that ExtensionsUtil.a() reports.
        Lazy lazy = WindowInfoTracker.Companion.a;
        Object extensionBackend = null;
        try {
            Class trackerClass = WindowInfoTracker.class;
            ClassLoader classLoader = trackerClass.getClassLoader();
            SafeWindowLayoutComponentProvider safeWindowLayoutComponentProvider = null;
            if (classLoader != null) {
                ConsumerAdapter consumerAdapter = new ConsumerAdapter(classLoader);
                safeWindowLayoutComponentProvider = new SafeWindowLayoutComponentProvider(classLoader, consumerAdapter);
            }
            if (safeWindowLayoutComponentProvider != null) {
                WindowLayoutComponent windowLayoutComponent = safeWindowLayoutComponentProvider.a();
                if (windowLayoutComponent != null) {
                    ConsumerAdapter consumerAdapter = new ConsumerAdapter(classLoader);
                    int vendorApiLevel = ExtensionsUtil.a();
                    // Picks the newest backend the reported level allows: 9 or more uses Api9, 6
                    // to 8 uses Api6, 2 to 5 uses Api2, exactly 1 uses Api1, and 0 or below uses
                    // Api0. For example, level 7 yields ExtensionWindowBackendApi6.
                    Object extensionWindowBackend = vendorApiLevel >= 9 ? new ExtensionWindowBackendApi9(windowLayoutComponent, consumerAdapter) : (vendorApiLevel >= 6 ? new ExtensionWindowBackendApi6(windowLayoutComponent, consumerAdapter) : (vendorApiLevel >= 2 ? new ExtensionWindowBackendApi2(windowLayoutComponent, consumerAdapter) : (vendorApiLevel == 1 ? new ExtensionWindowBackendApi1(windowLayoutComponent, consumerAdapter) : new ExtensionWindowBackendApi0())));
                    extensionBackend = extensionWindowBackend;
                }
            }
        }
        catch (Throwable throwable) {}
        return extensionBackend;
    }

    /**
     * Callers pick the value by id. For example, new ProviderFactory(24) returns a new
     * RealDiskCache on every invoke.
     */
    public ProviderFactory(int providerId) {
        this.providerId = providerId;
    }
}
