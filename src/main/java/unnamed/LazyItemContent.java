/*
 * Stores a long and a click callback and exposes them as a three-argument composable function
 * whose first argument is a scope. Parameter order picks the kind. (long, callback) gives kind 0,
 * which renders the terms item inside a LazyItemScope. (callback, long) gives kind 1, the crop
 * button inside a RowScope.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.media.SendImageScreenKt;
import com.mivavan.chat.app.ui.register.RegisterScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LazyItemContent implements Function3 {
    public final int kind;
    public final long width;
    public final Function0 onClick;

    public LazyItemContent(long j, Function0 function0) {
        this.kind = 0;
        this.width = j;
        this.onClick = function0;
    }

    public LazyItemContent(Function0 function0, long j) {
        this.kind = 1;
        this.onClick = function0;
        this.width = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // Any kind other than 0 takes the crop-button path, which casts the first argument to
        // RowScope.
        if (i == 0) {
            LazyItemScope lazyItemScope = (LazyItemScope) obj;
            return RegisterScreenKt.renderTermsItem(this.width, this.onClick, lazyItemScope, (Composer) obj2, ((Integer) obj3).intValue());
        }
        return SendImageScreenKt.cropButton(this.onClick, this.width, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
