/*
 * Composable content lambda for the remove-ads screen. It captures pricing info, five state
 * holders and four callbacks, and on each invocation forwards them in fixed order, with the
 * composer and the changed flags, to RemoveAdsRouteKt.renderRemoveAdsContent, returning whatever
 * that call returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.mivavan.chat.app.ui.purchase.PricingInfo;
import com.mivavan.chat.app.ui.purchase.RemoveAdsRouteKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RemoveAdsContentLambda implements Function2 {
    public final PricingInfo pricingInfo;
    /**
     * isLoading, priceState and restoreState are typed as read-only State even though the
     * constructor receives MutableState, so this class exposes no writes through them.
     */
    public final State isLoading;
    public final MutableState selectedPlan;
    public final MutableState showDialog;
    public final State priceState;
    public final State restoreState;
    public final Function0 onBuy;
    public final Function0 onRestore;
    public final Function0 onDismiss;
    public final Function0 onClose;

    /**
     * The five MutableStates and four Function0s are assigned by position, so swapping two of them
     * at the call site silently rewires the screen without any type error.
     */
    public RemoveAdsContentLambda(PricingInfo pricingInfo, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Function0 function0, Function0 function02, Function0 function03, Function0 function04) {
        this.pricingInfo = pricingInfo;
        this.isLoading = mutableState;
        this.selectedPlan = mutableState2;
        this.showDialog = mutableState3;
        this.priceState = mutableState4;
        this.restoreState = mutableState5;
        this.onBuy = function0;
        this.onRestore = function02;
        this.onDismiss = function03;
        this.onClose = function04;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // changed must be a boxed Integer, unlike sibling lambdas that accept any Number, or the
        // cast throws ClassCastException.
        return RemoveAdsRouteKt.renderRemoveAdsContent(this.pricingInfo, this.isLoading, this.selectedPlan, this.showDialog, this.priceState, this.restoreState, this.onBuy, this.onRestore, this.onDismiss, this.onClose, (Composer) composer, ((Integer) changed).intValue());
    }
}
