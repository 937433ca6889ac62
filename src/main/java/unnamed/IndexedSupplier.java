/*
 * Pairs a target object with an integer index so that an index-specific action can run later as a
 * Function0. Kinds 0 and 1 treat the target as a Function1 and pass it, with the index, to profile
 * image callbacks. Any other kind treats the target as SelectableInfo and calls d with the index
 * on its f.b field.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectableInfo;

import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedSupplier implements Function0 {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Arguments arrive as index, kind, target, an order different from that of the fields.
     */
    public IndexedSupplier(int index, int i2, Object target) {
        this.kind = i2;
        this.target = target;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EditProfileComponentsKt.invokeImageSlotCallback((Function1) this.target, this.index);
            case 1:
                return EditProfileComponentsKt.invokeProfileImageCallback((Function1) this.target, this.index);
            default:
                return ((SelectableInfo) this.target).f.b.d(this.index);
        }
    }
}
