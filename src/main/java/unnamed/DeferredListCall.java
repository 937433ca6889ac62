/*
 * Holds a list so that a value derived from it can be computed lazily as a Function0, with the
 * kind chosen at construction deciding how. Kinds 0 and 1 return the third element as an Integer.
 * Kind 2 and the default hand the whole list to profile UI helpers. Kinds 3 and 4 pass it to
 * Handshake companion calls. Kinds 5 and 6 read the first element as a KType.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;

import com.mivavan.chat.app.ui.common.UserProfileSheetKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.SerializerCache;

import okhttp3.Handshake;

public final class DeferredListCall implements Function0 {
    public final int kind;
    public final List values;

    public DeferredListCall(List list, int i) {
        this.kind = i;
        this.values = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = CarouselPagerState.I;
                // Requires at least three elements. A shorter list throws
                // IndexOutOfBoundsException, and a null third element throws NullPointerException
                // through getClass().
                Object obj = this.values.get(2);
                obj.getClass();
                return (Integer) obj;
            case 1:
                int i2 = CarouselState.b;
                Object obj2 = this.values.get(2);
                obj2.getClass();
                return (Integer) obj2;
            case 2:
                return EditProfileDialogsKt.selectionFromList(this.values);
            case 3:
                List list = this.values;
                Handshake.Companion companion = null;
                return companion.b(list);
            case 4:
                List list2 = this.values;
                Handshake.Companion companion2 = null;
                return companion2.a(list2);
            case 5:
                SerializerCache serializerCache = SerializersCacheKt.a;
                // The first element must be a KType, and its c() result is returned unchanged.
                // Kinds 5 and 6 run identical code.
                return ((KType) this.values.get(0)).c();
            case 6:
                SerializerCache serializerCache2 = SerializersCacheKt.a;
                return ((KType) this.values.get(0)).c();
            default:
                return UserProfileSheetKt.pageCountFromList(this.values);
        }
    }
}
