/*
 * Packs six differently shaped composable calls into one Function2, so each can be replayed with a
 * Composer and an int. Each constructor stores its arguments in the shared slots first, second and
 * third, plus number and flags, and sets variant. invoke switches on variant, casts the slots back
 * to the types that constructor stored, and calls the matching function. The slot an argument
 * lands in differs per constructor, so a constructor and its case in invoke must be changed
 * together.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.google.android.gms.ads.AdRequest;
import com.mivavan.chat.app.ui.chat.ChatComponentsKt;
import com.mivavan.chat.app.ui.common.UiNotice;
import com.mivavan.chat.app.ui.common.UiNotificationHostKt;
import com.mivavan.chat.app.ui.media.SingleTouchImageComponentsKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListAdBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposeDispatchLambda2 implements Function2 {
    public final /* synthetic */ int variant;
    /**
     * first, second and third are untyped slots whose meaning depends on variant, as the casts in
     * invoke show.
     */
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object third;
    public final /* synthetic */ Object second;
    public final /* synthetic */ int number;
    public final /* synthetic */ int flags;

    /**
     * For variant 1 the value callback goes to third and the trailing action to second, the
     * reverse of their argument order.
     */
    public /* synthetic */ ComposeDispatchLambda2(int number, Function0 leadingAction, Function1 valueAction, Function0 trailingAction, int flags) {
        this.variant = 1;
        this.number = number;
        this.first = leadingAction;
        this.third = valueAction;
        this.second = trailingAction;
        this.flags = flags;
    }

    /**
     * Variant 2 keeps the key, the pinned item list and the content for the pinnable item call.
     */
    public /* synthetic */ ComposeDispatchLambda2(Object key, int number, LazyLayoutPinnedItemList pinnedItemList, ComposableLambdaImpl content, int flags) {
        this.variant = 2;
        this.first = key;
        this.number = number;
        this.second = pinnedItemList;
        this.third = content;
        this.flags = flags;
    }

    public /* synthetic */ ComposeDispatchLambda2(Object value, Modifier modifier, Function2 content, int number, int flags) {
        this.variant = 3;
        this.first = value;
        this.third = modifier;
        this.second = content;
        this.number = number;
        this.flags = flags;
    }

    /**
     * This is the only constructor that takes variant from the caller. invoke reads its slots as
     * intended only for 0, with two Function0 actions, and for 4, with a String unit id and an
     * AdRequest. Any other value casts the slots as another variant's types or falls to the
     * default notice case, where a cast can throw ClassCastException.
     */
    public /* synthetic */ ComposeDispatchLambda2(Object firstValue, Object secondValue, Modifier modifier, int number, int flags, int variant) {
        this.variant = variant;
        this.first = firstValue;
        this.second = secondValue;
        this.third = modifier;
        this.number = number;
        this.flags = flags;
    }

    /**
     * Variant 5 keeps the notice in second and the action in first.
     */
    public /* synthetic */ ComposeDispatchLambda2(UiNotice notice, Function0 action, Modifier modifier, int number, int flags) {
        this.variant = 5;
        this.second = notice;
        this.first = action;
        this.third = modifier;
        this.number = number;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                int promptNumber = this.number;
                // Every case except 2 forwards the stored flags and the unboxed changed argument
                // unchanged and returns the callee's result.
                return ChatComponentsKt.recomposeAllowImagesPrompt(firstAction, secondAction, modifier, promptNumber, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 1:
                Function0 leadingAction = (Function0) this.first;
                Function1 valueAction = (Function1) this.third;
                Function0 trailingAction = (Function0) this.second;
                int dialogNumber = this.number;
                // Unlike in the other cases, the number is passed before the actions.
                return EditProfileDialogsKt.invokeHeightDialog6(dialogNumber, leadingAction, valueAction, trailingAction, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 2:
                Object key = this.first;
                LazyLayoutPinnedItemList pinnedItemList = (LazyLayoutPinnedItemList) this.second;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.third;
                ((Number) changedArg).intValue();
                // Case 2 discards the incoming int and passes the stored flags with the low bit
                // set, so 4 becomes 5, then returns Unit.a itself.
                LazyLayoutPinnableItemKt.a(key, this.number, pinnedItemList, content, (Composer) composerArg, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.a;
            case 3:
                Modifier imageModifier = (Modifier) this.third;
                Function2 imageContent = (Function2) this.second;
                int imageNumber = this.number;
                return SingleTouchImageComponentsKt.ZoomableImage2(this.first, imageModifier, imageContent, imageNumber, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 4:
                String adUnitId = (String) this.first;
                AdRequest adRequest = (AdRequest) this.second;
                Modifier bannerModifier = (Modifier) this.third;
                int bannerNumber = this.number;
                return TalkListAdBannerKt.adBannerWithScope(adUnitId, adRequest, bannerModifier, bannerNumber, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            // Handles variant 5 and every other value not matched above.
            default:
                UiNotice notice = (UiNotice) this.second;
                Function0 noticeAction = (Function0) this.first;
                Modifier noticeModifier = (Modifier) this.third;
                int noticeNumber = this.number;
                return UiNotificationHostKt.renderAppNotificationBanner(notice, noticeAction, noticeModifier, noticeNumber, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
        }
    }
}
