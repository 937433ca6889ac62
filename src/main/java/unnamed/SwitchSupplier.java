/*
 * Produces one of thirty values on invoke, chosen by caseIndex. The values include a random int,
 * library default override singletons, a highlight brush, app state and word list factories, a map
 * of character directionalities, ChatEventCallbacks callbacks and player state. No state is kept
 * besides caseIndex, so every invoke runs the chosen case again. Any index above 28 or below 0
 * falls to the default, which calls ChatMediaController.createPlayerState.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

import com.mivavan.chat.app.ui.chat.ChatActivity;
import com.mivavan.chat.app.ui.chat.ChatAudioController;
import com.mivavan.chat.app.ui.chat.ChatEventCallbacks;
import com.mivavan.chat.app.ui.chat.ChatMediaController;
import com.mivavan.chat.app.ui.talks.BeforeTalkRouteKt;
import com.mivavan.chat.app.util.BlackListWords;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;
import kotlin.text.CharDirectionality;

/**
 * No-argument lambda whose body is selected by {@code caseIndex}.
 */
public final class SwitchSupplier implements Function0 {
    public final int caseIndex;

    public SwitchSupplier(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        switch (i) {
            case 0:
                // nextInt(2147418112) gives 0 up to 2147418111, so adding 65536 yields 65536 up to
                // 2147483647, the largest int. The result therefore never overflows and never
                // falls below 65536.
                return Random.b.a().nextInt(2147418112) + 65536;
            case 1:
                PaddingValuesImpl paddingValuesImpl = AlertDialogKt.a;
                return DefaultBasicAlertDialogOverride.INSTANCE;
            case 2:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = AppBarKt.a;
                return DefaultSingleRowTopAppBarOverride.INSTANCE;
            case 3:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal2 = AppBarKt.a;
                return DefaultTwoRowsTopAppBarOverride.INSTANCE;
            case 4:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal3 = AutofillHighlightKt.a;
                // The brush is built from a fixed int constant through ColorKt.b, and a new
                // SolidColor is allocated on every call.
                return new SolidColor(ColorKt.b(1308617531));
            case 5:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = BasicText_androidKt.a;
                // This case yields null, so callers must accept a null result.
                return null;
            case 6:
                return BeforeTalkRouteKt.newDialogVisibleState();
            case 7:
                return BeforeTalkRouteKt.newLoadingState();
            case 8:
                return BeforeTalkRouteKt.newPermissionState();
            case 9:
                return BlackListWords.loadWords();
            case 10:
                return BlackListWords.loadPatterns();
            case 11:
                throw null;
            case 12:
                throw null;
            case 13:
                // Maps every directionality by its value.
                Iterable entries = CharDirectionality.d;
                // collectionSizeOrDefault uses the entry count when entries is a Collection and 10
                // otherwise. mapCapacity turns that expected size into an initial capacity, and
                // the next line raises anything below 16 to 16.
                int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                int capacity = mapCapacity < 16 ? 16 : mapCapacity;
                Map linkedHashMap = new LinkedHashMap<>(capacity);
                // The LinkedHashMap keeps the iteration order of entries. If two entries shared a
                // key, the later one would replace the earlier one.
                for (Object directionality : entries) {
                    linkedHashMap.put(((CharDirectionality) directionality).a, directionality);
                }
                return linkedHashMap;
            case 14:
                // Cases 14 through the default call factories elsewhere in the app. Each invoke
                // calls the factory again rather than reusing an earlier result.
                return ChatActivity.viewModelFactoryProducer();
            case 15:
                return ChatAudioController.createRecorderState();
            case 16:
                return ChatEventCallbacks.noOpOnBack();
            case 17:
                return ChatEventCallbacks.noOpOnReport();
            case 18:
                return ChatEventCallbacks.noOpOnBlock();
            case 19:
                return ChatEventCallbacks.noOpOnProfile();
            case 20:
                return ChatEventCallbacks.noOpOnCamera();
            case 21:
                return ChatEventCallbacks.noOpOnGallery();
            case 22:
                return ChatEventCallbacks.noOpOnRecordStart();
            case 23:
                return ChatEventCallbacks.noOpOnRecordStop();
            case 24:
                return ChatEventCallbacks.noOpOnEmoji();
            case 25:
                return ChatEventCallbacks.noOpOnSend();
            case 26:
                return ChatEventCallbacks.noOpOnEndTalk();
            case 27:
                return ChatEventCallbacks.noOpOnNewTalk();
            case 28:
                return ChatEventCallbacks.noOpOnDismiss();
            default:
                return ChatMediaController.createPlayerState();
        }
    }
}
