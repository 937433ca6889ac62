/*
 * Packs up to four captured values into one Function2, so that several composable call sites can
 * share a single class. The constructor fixes mode, and invoke casts the four Object slots back to
 * the types that branch expects. Modes 1, 2, 3, 7 and the default pass the composer and the
 * incoming changed flags to a screen content function. Modes 4, 5 and 6 call library composables
 * with a constant passed through RecomposeScopeImplKt.a instead. Mode 0 emits a layout node by
 * hand, caching two callbacks tied to targetSize and attaching a context menu provider after the
 * content.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.mivavan.chat.app.ui.media.FileShareRouteKt;
import com.mivavan.chat.app.ui.media.FileShareViewModel;
import com.mivavan.chat.app.ui.media.SendImageRouteKt;
import com.mivavan.chat.app.ui.media.SendImageUiState;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.purchase.RemoveAdsComponentsKt;
import com.mivavan.chat.app.ui.purchase.RemoveAdsUiState;
import com.mivavan.chat.app.ui.settings.CustomSettingsComponentsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda shared by several call sites; {@code mode} picks the one to run.
 */
public final class ComposeRouteLambda implements Function2 {
    /**
     * Fixed at construction; values 0 to 7 select a branch, and every other value reaches the
     * SendImage branch.
     */
    public final int mode;
    /**
     * The four slots hold different types in each mode; a mismatch between a constructor's slot
     * order and a branch's casts shows up only as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Always sets mode 6, so invoke passes color scheme, shapes, typography and content to
     * MaterialThemeKt.b in that order.
     */
    public ComposeRouteLambda(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 function2, int code) {
        this.mode = 6;
        this.first = colorScheme;
        this.second = shapes;
        this.third = typography;
        this.fourth = function2;
    }

    /**
     * Always sets mode 5; the headline content goes into third and the modifier into first, the
     * same slots case 5 reads them back from.
     */
    public ComposeRouteLambda(ComposableLambdaImpl headlineContent, Modifier modifier, Function2 supportingContent, ListItemColors colors, int code) {
        this.mode = 5;
        this.third = headlineContent;
        this.first = modifier;
        this.second = supportingContent;
        this.fourth = colors;
    }

    /**
     * General form for the modes without a dedicated constructor; the caller's code becomes mode
     * and must agree with the runtime types of the four arguments.
     */
    public ComposeRouteLambda(Object modifier, Object icon, Object iconTintColor, Object textBelowIcon, int code) {
        this.mode = code;
        this.first = modifier;
        this.second = icon;
        this.third = iconTintColor;
        this.fourth = textBelowIcon;
    }

    /**
     * Always sets mode 4; itemProvider is kept in second and modifier in first, which matches how
     * case 4 casts them back.
     */
    public ComposeRouteLambda(Function0 itemProvider, Modifier modifier, LazyLayoutPrefetchState prefetchState, LazyLayoutMeasurePolicy measurePolicy, int code) {
        this.mode = 4;
        this.second = itemProvider;
        this.first = modifier;
        this.third = prefetchState;
        this.fourth = measurePolicy;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                final Modifier modifier = (Modifier)this.first;
                final MutableState targetSize = (MutableState)this.second;
                final ComposableLambdaImpl cont = (ComposableLambdaImpl)this.third;
                final BasicTextContextMenuProvider textMenuProvider = (BasicTextContextMenuProvider)this.fourth;
                final Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                // The second argument is true unless the low two bits of changed equal 2: changed
                // 2 gives false, while 3 or 6 gives true. When s returns false, only L is called
                // and no node is emitted.
                if(!composer.s(changed & 1, (changed & 3) != 2) ) {
                    composer.L();
                } else {
                    // C's result is compared with the Composer.Companion.a marker. Only on a match
                    // is a new StateUpdateLambda built and handed to t, so later passes reuse the
                    // stored callback instead of allocating one per pass.
                    Object onPositioned = composer.C();
                    Composer$Companion$Empty$1 empty = Composer.Companion.a;
                    if(onPositioned == empty) {
                        onPositioned = new StateUpdateLambda(targetSize, 1);
                        composer.t(onPositioned);
                    }
                    // The callback wrapping targetSize is attached, through
                    // OnGloballyPositionedModifierKt.a, to the caller's modifier before the
                    // modifier is handed to the node.
                    Modifier modifier1 = OnGloballyPositionedModifierKt.a(modifier, (Function1)onPositioned);
                    MeasurePolicy mp = BoxKt.d(Alignment.Companion.a, true);
                    // The composer's long key from o is folded to an int with Long.hashCode,
                    // because the Updater call below takes an int.
                    int compositeKeyHash = Long.hashCode(composer.o());
                    PersistentCompositionLocalMap map = composer.q();
                    Modifier modifier2 = ComposedModifierKt.d(composer, modifier1);
                    ComposeUiNode.b9.getClass();
                    Function0 factory = ComposeUiNode.Companion.b;
                    // A null result from k stops this branch: ComposablesKt.a is called, then a
                    // null throw raises NullPointerException if that call returns.
                    if(composer.k() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    // The sequence I, then K with the factory when g is true or r otherwise, then
                    // the Updater writes, the content and v runs as one unit, in this order.
                    composer.I();
                    if(composer.g()) {
                        composer.K(factory);
                    }
                    else {
                        composer.r();
                    }
                    // Five Updater calls pair the measure policy, local map, key hash and modifier
                    // with ComposeUiNode.Companion members; the h entry goes through Updater.a and
                    // carries no value.
                    Updater.b(composer, mp, ComposeUiNode.Companion.f);
                    Updater.b(composer, map, ComposeUiNode.Companion.e);
                    Updater.b(composer, compositeKeyHash, ComposeUiNode.Companion.g);
                    Updater.a(composer, ComposeUiNode.Companion.h);
                    Updater.b(composer, modifier2, ComposeUiNode.Companion.d);
                    // The captured content is invoked with changed 0, after the node's values are
                    // written and before the context menu provider is attached.
                    cont.invoke(composer, Integer.valueOf(0));
                    // Goes through the same marker check as the first cached value, producing a
                    // StateValueGetter over targetSize that the provider receives as its show
                    // callback.
                    Object showMenuValue = composer.C();
                    if(showMenuValue == empty) {
                        showMenuValue = new StateValueGetter(targetSize, 5);
                        composer.t(showMenuValue);
                    }
                    Function0 onShowContextMenu = (Function0)showMenuValue;
                    textMenuProvider.b(onShowContextMenu, composer, 6);
                    composer.v();
                }
            
                return Unit.INSTANCE;
            }
            case 1: {
                final Function0 onClick = (Function0)this.first;
                final String text = (String)this.second;
                final String actionLabel = (String)this.third;
                final String actionLabel1 = (String)this.fourth;
                final Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                // Passes the incoming flags unchanged; the two strings from third and fourth are
                // passed in that order after text.
                return CustomSettingsComponentsKt.actionItemBody(onClick, text, actionLabel, actionLabel1, composer, changed);
            }
            case 2: {
                final ScrollState listState = (ScrollState)this.first;
                final SnapshotStateList selectedInterests = (SnapshotStateList)this.second;
                final List interestOptions = (List)this.third;
                final SelectableChipColors chipColors = (SelectableChipColors)this.fourth;
                final Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                // The slots must be a ScrollState, a SnapshotStateList, a List and chip colors in
                // this order, or the casts above throw.
                return EditProfileDialogsKt.invokeInterestsDialog4(listState, selectedInterests, interestOptions, chipColors, composer, changed);
            }
            case 3: {
                final FileShareViewModel viewModel = (FileShareViewModel)this.first;
                final Function0 onSelectImage = (Function0)this.second;
                final Function1 onCropSaved = (Function1)this.third;
                final Function1 onSaved = (Function1)this.fourth;
                final Composer composer = (Composer)composerArg;
                final int changed = (Integer)changedArg;
                return FileShareRouteKt.fileShareRouteContent(viewModel, onSelectImage, onCropSaved, onSaved, composer, changed);
            }
            case 4: {
                final Function0 itemProvider = (Function0)this.second;
                final Modifier modifier = (Modifier)this.first;
                final LazyLayoutPrefetchState prefetchState = (LazyLayoutPrefetchState)this.third;
                final LazyLayoutMeasurePolicy measurePolicy = (LazyLayoutMeasurePolicy)this.fourth;
                final Composer composer = (Composer)composerArg;
                // changedArg is not read in this branch; the flags come from
                // RecomposeScopeImplKt.a(1) instead.
                LazyLayoutKt.a(itemProvider, modifier, prefetchState, measurePolicy, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            }
            case 5: {
                final ComposableLambdaImpl headlineContent = (ComposableLambdaImpl)this.third;
                final Modifier modifier = (Modifier)this.first;
                final Function2 supportingContent = (Function2)this.second;
                final ListItemColors colors = (ListItemColors)this.fourth;
                final Composer composer = (Composer)composerArg;
                // Same pattern as case 4, but with the constant 24583 passed through
                // RecomposeScopeImplKt.a, and the composer as the only runtime argument.
                ListItemKt.a(headlineContent, modifier, supportingContent, colors, composer, RecomposeScopeImplKt.a(24583));
                return Unit.INSTANCE;
            }
            case 6: {
                final ColorScheme c = (ColorScheme)this.first;
                final Shapes s1 = (Shapes)this.second;
                final Typography t = (Typography)this.third;
                final Function2 content = (Function2)this.fourth;

                final Composer composer = (Composer)composerArg;
                // Also ignores changedArg and passes RecomposeScopeImplKt.a(1), as in case 4.
                MaterialThemeKt.b(c, s1, t, content, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            }
            case 7: {
                final RemoveAdsUiState uiState = (RemoveAdsUiState)this.first;
                final Function0 onContactUs = (Function0)this.second;
                final Function0 onSubscribe = (Function0)this.third;
                final String localeTag = (String)this.fourth;
                final Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                // The fourth slot must be a String here, passed last as the locale tag.
                return RemoveAdsComponentsKt.pricingColumnContent(uiState, onContactUs, onSubscribe, localeTag, composer, changed);
            }
            default: {
                // Every mode not listed above lands here; unless the slots hold a SendImageUiState
                // and three Function0 values, the casts fail.
                final SendImageUiState uiState = (SendImageUiState)this.first;
                final Function0 onSelectImage = (Function0)this.second;
                final Function0 onSelectPhotoGallery = (Function0)this.third;
                final Function0 onOpenFullPreview = (Function0)this.fourth;

                final Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return SendImageRouteKt.sendImageRouteContent(uiState, onSelectImage, onSelectPhotoGallery, onOpenFullPreview, composer, changed);
            }
        }
    }
}
