/*
 * Stores the arguments of one composable call in fields so the call can run later as a (Composer,
 * Int) function. The kind picks the target: lazy-layout item content, a lifecycle start/stop
 * effect, two register dialogs, the remove-ads content, the GIF route, or text link content.
 * Fields owner, second and third are untyped and cast in each branch. index holds either an item
 * index or a flags value. Each call returns Unit or whatever the forwarded function returns.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import com.mivavan.chat.app.ui.media.SendGifRouteKt;
import com.mivavan.chat.app.ui.media.SendGifUiState;
import com.mivavan.chat.app.ui.purchase.RemoveAdsComponentsKt;
import com.mivavan.chat.app.ui.purchase.RemoveAdsUiState;
import com.mivavan.chat.app.ui.register.EmailDialogState;
import com.mivavan.chat.app.ui.register.RegisterDialogsKt;

import java.util.Date;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeEffectLambda implements Function2 {
    public final int kind;
    public final Object owner;
    public final Object second;
    public final int index;
    public final Object third;

    /**
     * Always gives kind 0; i becomes the item index passed to the item content factory.
     */
    public ComposeEffectLambda(LazyLayoutItemProvider lazyLayoutItemProvider, Object obj, int i, Object obj2, int i2) {
        this.kind = 0;
        this.owner = lazyLayoutItemProvider;
        this.second = obj;
        this.index = i;
        this.third = obj2;
    }

    /**
     * Takes the kind as its last parameter. i goes into index, which some branches pass unchanged
     * and others OR with 1 before computing changed flags.
     */
    public ComposeEffectLambda(Object obj, Object obj2, Function function, int i, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.second = obj2;
        this.third = function;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LazyLayoutItemProvider lazyLayoutItemProvider = (LazyLayoutItemProvider) this.owner;
                Object obj3 = this.second;
                Object obj4 = this.third;
                ((Integer) obj2).getClass();
                // The changed flags are computed from the constant 1, not from the second
                // argument.
                LazyLayoutItemContentFactoryKt.a(lazyLayoutItemProvider, obj3, this.index, obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                // index | 1 sets the low bit of the stored value; for example, a stored 6 becomes
                // 7 before updateChangedFlags runs.
                LifecycleEffectKt.b((LifecycleOwner) this.owner, (LifecycleStartStopEffectScope) this.second, (Function1) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            case 2:
                // The dialog, content and route branches pass index and the unboxed Int straight
                // through, and the called function handles the flags.
                return RegisterDialogsKt.recomposeAccountDeletionDialog((Date) this.owner, (Function0) this.second, (Function0) this.third, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return RegisterDialogsKt.recomposeEmailLoginDialog((EmailDialogState) this.owner, (Function0) this.second, (Function2) this.third, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return RemoveAdsComponentsKt.recomposeRemoveAdsContent((RemoveAdsUiState) this.owner, (Function0) this.second, (Function0) this.third, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return SendGifRouteKt.routeUpdate((SendGifUiState) this.owner, (Function0) this.second, (Function0) this.third, this.index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The default branch covers kind 6 and above, which needs owner to be a
                // TextLinkScope, second an Object array and third a Function1, or the casts throw.
                Object[] objArr = (Object[]) this.second;
                Function1 function1 = (Function1) this.third;
                ((Integer) obj2).getClass();
                ((TextLinkScope) this.owner).b(objArr, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
        }
    }
}
