/*
 * Packs many unrelated one-argument functions into one Function1 class, with the only field, the
 * selector, choosing which body runs. The bodies cover coroutine-context filtering, semantics
 * setup, formatting, JSON descriptor building, observer notification and restoring lazy list and
 * grid states from saved lists. No instance keeps any other state, so two instances with the same
 * selector behave the same.
 */
package unnamed;

import android.util.Log;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.datastore.core.CorruptionException;

import com.google.firebase.sessions.settings.SessionConfigsSerializer;
import com.mivavan.chat.app.ui.common.emojipicker.EmojiCategory;
import com.mivavan.chat.app.ui.common.emojipicker.EmojiPickerKt;
import com.mivavan.chat.app.ui.media.FileShareComponentsKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.util.DeviceInfo;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt$defer$1;
import kotlinx.serialization.json.internal.StringOpsKt;

public final class SwitchFunction1 implements Function1 {
    public final int $switch_field;

    public SwitchFunction1(int i) {
        $switch_field = i;
    }

    /**
     * The argument is cast per branch; several branches ignore it and return a constant such as
     * Unit, TRUE, an empty list, -1 or null.
     */
    @Override
    public final Object invoke(Object p) {
        switch ($switch_field) {
            case 0 -> {
                CoroutineContext.Element element = (CoroutineContext.Element) p;
                // Returns the element only when it is a CoroutineDispatcher, so a context element
                // of any other kind maps to null.
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }
            case 1 -> {
                return Unit.INSTANCE;
            }
            case 2 -> {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p;
                // Both ends of the range come from SwitchFunction0 with selector 1, and the range
                // is then stored on the receiver under SemanticsProperties.v.
                ScrollAxisRange range = new ScrollAxisRange(new SwitchFunction0(1), new SwitchFunction0(1));
                KProperty[] properties = SemanticsPropertiesKt.a;
                SemanticsPropertyKey key = SemanticsProperties.v;
                KProperty property = SemanticsPropertiesKt.a[12];
                receiver.a(key, range);
                return Unit.INSTANCE;
            }
            case 3 -> {
                SemanticsPropertiesKt.q((SemanticsPropertyReceiver) p);
                return Unit.INSTANCE;
            }
            case 4 -> {
                return DeviceInfo.formatSegment((String) p);
            }
            case 5 -> {
                return DeviceInfo.formatByte((Byte) p);
            }
            case 6 -> {
                return Unit.INSTANCE;
            }
            case 7 -> {
                float ignored = DragGestureDetectorKt.a;
                return Unit.INSTANCE;
            }
            case 8 -> {
                // Selectors 8 and 9 accept any argument, even null, and always answer TRUE.
                return Boolean.TRUE;
            }
            case 9 -> {
                return Boolean.TRUE;
            }
            case 10 -> {
                float floatValue = (Float) p;
                TweenSpec ignored = NavigationDrawerKt.a;
                // Halves the incoming Float, so 300f becomes 150f; the result is boxed back to a
                // Float.
                return floatValue * 0.5F;
            }
            case 11 -> {
                return EditProfileDialogsKt.applyDialogSemantics((SemanticsPropertyReceiver) p);
            }
            case 12 -> {
                return EmojiPickerKt.categoryKey((EmojiCategory) p);
            }
            case 13 -> {
                CoroutineContext.Element element = (CoroutineContext.Element) p;
                // Like selector 0, but keeps only ExecutorCoroutineDispatcher elements.
                return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element : null;
            }
            case 14 -> {
                return FileShareComponentsKt.onKeyboardDone((KeyboardActionScope) p);
            }
            case 15 -> {
                CorruptionException e = (CorruptionException) p;
                // A corrupt DataStore file is logged at warning level with the exception, and
                // SessionConfigsSerializer.b is returned as the value to use in its place.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e);
                return SessionConfigsSerializer.b;
            }
            case 16 -> {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p;
                float ignored = FloatingActionButtonKt.a;
                SemanticsPropertiesKt.m(receiver, 0);
                return Unit.INSTANCE;
            }
            case 17 -> {
                // notify every registered observer while holding the snapshot lock
                synchronized (SnapshotKt.c) {
                    // The size is read once before the loop, and the observers are fetched by
                    // index, so no iterator is created.
                    List observers = SnapshotKt.i;
                    int size = observers.size();
                    for (int i = 0; i < size; i++) {
                        ((Function1) observers.get(i)).invoke(p);
                    }
                }
                return Unit.INSTANCE;
            }
            case 18 -> {
                return Unit.INSTANCE;
            }
            case 19 -> {
                ((TextFieldBuffer) p).f(null);
                return Unit.INSTANCE;
            }
            case 20 -> {
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) p;
                JsonElementSerializer ignored = JsonElementSerializer.INSTANCE;
                // Five element descriptors are added in this fixed order, so their element indices
                // run from 0 for JsonPrimitive to 4 for JsonArray; each one is wrapped in a
                // deferred descriptor around its provider.
                ClassSerialDescriptorBuilder.a(builder, "JsonPrimitive", new JsonElementSerializersKt$defer$1(new SwitchFunction0(25)));
                ClassSerialDescriptorBuilder.a(builder, "JsonNull", new JsonElementSerializersKt$defer$1(new SwitchFunction0(26)));
                ClassSerialDescriptorBuilder.a(builder, "JsonLiteral", new JsonElementSerializersKt$defer$1(new kotlinx.serialization.json.a_2()));
                ClassSerialDescriptorBuilder.a(builder, "JsonObject", new JsonElementSerializersKt$defer$1(new SwitchFunction0(27)));
                ClassSerialDescriptorBuilder.a(builder, "JsonArray", new JsonElementSerializersKt$defer$1(new SwitchFunction0(28)));
                return Unit.INSTANCE;
            }
            case 21 -> {
                // renders an entry as a quoted key, a colon and the value
                Map.Entry entry = (Map.Entry) p;
                String key = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                StringBuilder builder = new StringBuilder();
                // StringOpsKt.a writes the key text first, then come a colon and the value's own
                // string form with no space; a key name with a value that prints 5 gives "name":5.
                StringOpsKt.a(builder, key);
                return builder.append(':').append(value).toString();
            }
            case 22 -> {
                throw null;
            }
            case 23 -> {
                List list = (List) p;
                // Restores a grid state from a saved list of two numbers, first index then offset;
                // the list [3, 40] gives LazyGridState(3, 40), and a shorter list throws
                // IndexOutOfBoundsException.
                return new LazyGridState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 24 -> {
                LazyGridMeasureResult ignored = LazyGridStateKt.a;
                // Selectors 24 to 26 ignore the argument and return an empty list, -1 and null in
                // that order; the static reads before them only touch LazyGridStateKt.
                return EmptyList.INSTANCE;
            }
            case 25 -> {
                LazyGridMeasureResult ignored = LazyGridStateKt.a;
                return -1;
            }
            case 26 -> {
                return null;
            }
            case 27 -> {
                List list = (List) p;
                // Same layout as selector 23, but rebuilds a LazyListState from the first visible
                // item index and its scroll offset.
                return new LazyListState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 28 -> {
                List list = (List) p;
                // Here both saved entries are int arrays rather than numbers, and they are passed
                // on in list order.
                return new LazyStaggeredGridState((int[]) list.get(0), (int[]) list.get(1));
            }
            default -> {
                // Selector 29 and any unlisted value return Unit without reading the argument.
                return Unit.INSTANCE;
            }
        }
    }
}
