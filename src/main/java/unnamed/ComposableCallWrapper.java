/*
 * Bundles up to three captured values, a function object and an integer of changed flags, so that
 * a composable call can be replayed later as a two-argument callback taking a Composer and a
 * changed integer. The kind field picks one of eleven targets in invoke, which casts the shared
 * first, second, third and lambda fields back to whatever that target expects. The constructors
 * differ mainly in parameter order, which decides which argument lands in which field, so a caller
 * must match both the constructor and the kind to the branch wanted. Branches calling library
 * composables directly derive flags from the stored value, while restart branches pass both stored
 * and incoming flags through.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import com.mivavan.chat.app.ui.banned.AppBannedComponentsKt;
import com.mivavan.chat.app.ui.banned.BannedContentState;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.media.FileShareRouteKt;
import com.mivavan.chat.app.ui.media.FileShareViewModel;
import com.mivavan.chat.app.ui.media.SendImageRouteKt;
import com.mivavan.chat.app.ui.media.SendImageUiState;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;
import com.mivavan.chat.app.ui.profile.EditProfileUiState;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
    // Selects which wrapped call invoke performs.
    public final int kind;
    public final Function lambda;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * These are the flags captured when the wrapper was built. Branches that call library
     * composables directly set bit 0 and pass the result through updateChangedFlags, while restart
     * branches hand the raw value on.
     */
    public final int changedFlags;

    /**
     * Always produces kind 4, which invokes lambda with first, second and third as its three
     * leading arguments.
     */
    public ComposableCallWrapper(ComposableLambdaImpl lambda, Object first, Object second, Object third, int changedFlags) {
        kind = 4;
        this.lambda = lambda;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Function0 onDismiss = (Function0) first;
                    Modifier modifier = (Modifier) second;
                    DialogProperties properties = (DialogProperties) third;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) lambda;
                    Composer composer = (Composer) composerArg;
                    // The incoming changed argument is not read here; the flags come only from the
                    // stored value with bit 0 set, e.g. stored 6 becomes 7 before
                    // updateChangedFlags.
                    AlertDialogKt.d(onDismiss, modifier, properties, content, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return unit;
                }
            case 1:
                {
                    // Field order differs from call order here. Second holds the state that goes
                    // first, while first, third and lambda supply the three actions in that order.
                    BannedContentState state = (BannedContentState) second;
                    Function0 firstAction = (Function0) first;
                    Function0 secondAction = (Function0) third;
                    Function0 thirdAction = (Function0) lambda;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return AppBannedComponentsKt.restartBannedContent(state, firstAction, secondAction, thirdAction,
                            this.changedFlags, composer, changed);
                }
            case 2:
                {
                    // These fields match the tooltip constructor, which stores the provider in
                    // first, the tooltip in lambda, the state in second and the content in third.
                    PopupPositionProvider provider = (PopupPositionProvider) first;
                    ComposableLambdaImpl tooltip = (ComposableLambdaImpl) lambda;
                    TooltipState state = (TooltipState) second;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    Composer composer = (Composer) composerArg;
                    BasicTooltipKt.a(provider, tooltip, state, content, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return unit;
                }
            case 3:
                {
                    // This branch expects the String constructor's layout: second and third are
                    // the two texts, and first and lambda are the two actions.
                    String text = (String) second;
                    String secondText = (String) third;
                    Function0 firstAction = (Function0) first;
                    Function0 secondAction = (Function0) lambda;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ChatScreenKt.restartChatScreenDialog(text, secondText, firstAction, secondAction,
                            this.changedFlags, composer, changed);
                }
            case 4:
                {
                    ComposableLambdaImpl content = (ComposableLambdaImpl) lambda;
                    Composer composer = (Composer) composerArg;
                    // Here bit 0 is set on the result of updateChangedFlags rather than on its
                    // input. The three fields are passed uncast, so lambda must accept whatever
                    // objects were stored.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags) | 1;
                    content.invoke(this.first, this.second, this.third, composer, changed);
                    return unit;
                }
            case 5:
                {
                    String text = (String) second;
                    String secondText = (String) third;
                    Function0 firstAction = (Function0) first;
                    // Unlike case 3, the second action here is a one-argument function, so a
                    // Function0 stored in lambda would fail this cast.
                    Function1 secondAction = (Function1) lambda;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return CustomSettingsDialogsKt.restartSettingsDialog(text, secondText, firstAction, secondAction,
                            this.changedFlags, composer, changed);
                }
            case 6:
                {
                    // This uses the same field layout as case 1 and the default branch: state in
                    // second, and actions in first, third and lambda.
                    EditProfileUiState state = (EditProfileUiState) second;
                    Function0 firstAction = (Function0) first;
                    Function0 secondAction = (Function0) third;
                    Function0 thirdAction = (Function0) lambda;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return EditProfileComponentsKt.restartEditProfileContent(state, firstAction, secondAction, thirdAction,
                            this.changedFlags, composer, changed);
                }
            case 7:
                {
                    // Here first is a no-argument action, while third and lambda must both be
                    // one-argument functions.
                    FileShareViewModel model = (FileShareViewModel) second;
                    Function0 firstAction = (Function0) first;
                    Function1 secondAction = (Function1) third;
                    Function1 thirdAction = (Function1) lambda;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return FileShareRouteKt.restartFileShareRoute(model, firstAction, secondAction, thirdAction,
                            this.changedFlags, composer, changed);
                }
            case 8:
                {
                    Boolean enabled = (Boolean) first;
                    // First must be a Boolean, which may be null since it is not unboxed, while
                    // second is passed on uncast as any object.
                    LifecycleOwner owner = (LifecycleOwner) third;
                    Function1 callback = (Function1) lambda;
                    Composer composer = (Composer) composerArg;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    LifecycleEffectKt.a(enabled, this.second, owner, callback, composer, changed);
                    return unit;
                }
            case 9:
                {
                    Modifier modifier = (Modifier) second;
                    // Unlike the other branches, first holds the Selection and second holds the
                    // Modifier.
                    Selection selection = (Selection) first;
                    Function1 onSelectionChange = (Function1) third;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) lambda;
                    Composer composer = (Composer) composerArg;
                    SelectionContainerKt.a(modifier, selection, onSelectionChange, content, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return unit;
                }
            default:
                {
                    // Any kind below 0 or above 9 lands here and restarts the send-image content.
                    SendImageUiState state = (SendImageUiState) second;
                    Function0 firstAction = (Function0) first;
                    Function0 secondAction = (Function0) third;
                    Function0 thirdAction = (Function0) lambda;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return SendImageRouteKt.restartSendImageContent(state, firstAction, secondAction, thirdAction,
                            this.changedFlags, composer, changed);
                }
        }
    }

    public ComposableCallWrapper(PopupPositionProvider provider, ComposableLambdaImpl tooltip, TooltipState state,
            ComposableLambdaImpl content, int changedFlags) {
        kind = 2;
        this.first = provider;
        this.lambda = tooltip;
        this.second = state;
        this.third = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores the arguments in declaration order, suiting branches whose first, second and third
     * fields hold arbitrary objects.
     */
    public ComposableCallWrapper(Object first, Object second, Object third, Function lambda, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.lambda = lambda;
        this.changedFlags = changedFlags;
    }

    /**
     * Same arity as the constructor above, but its first parameter goes to second and its second
     * to first. Third must be a function, which suits layouts where second carries a state and
     * third carries a callback.
     */
    public ComposableCallWrapper(Object second, Object first, Function third, Function lambda, int changedFlags, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.lambda = lambda;
        this.changedFlags = changedFlags;
    }

    /**
     * Suits the two branches that read Strings from second and third, cases 3 and 5.
     */
    public ComposableCallWrapper(String second, String third, Function0 first, Function lambda, int changedFlags, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.lambda = lambda;
        this.changedFlags = changedFlags;
    }
}
