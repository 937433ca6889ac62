/*
 * Sends one two-argument call to one of seventeen composable calls chosen by kind, using the
 * captured subject and extra as operands along with the stored changedFlags. In most kinds p1 is
 * the Composer and p2 a boxed Integer that is unboxed or null-checked but otherwise unused. The
 * stored flags go either straight to a restart function or through RecomposeScopeImplKt.a after
 * their lowest bit is set. The three constructors differ in argument order and in whether kind is
 * fixed, so where each value lands depends on which one is called.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import com.mivavan.chat.app.data.entity.TalkChat;
import com.mivavan.chat.app.ui.blocked.BlockedListComponentsKt;
import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.media.FileShareComponentsKt;
import com.mivavan.chat.app.ui.media.FileShareScreenKt;
import com.mivavan.chat.app.ui.media.FileShareUiState;
import com.mivavan.chat.app.ui.talks.BeforeTalkRouteKt;
import com.mivavan.chat.app.ui.talks.BeforeTalkViewModel;
import com.mivavan.chat.app.ui.talks.TalkListCallbacks;
import com.mivavan.chat.app.ui.talks.TalkListScreenKt;
import com.mivavan.chat.app.ui.talks.TalkListUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaRouter1 implements Function2 {
    public final Object extra;
    public final int kind;
    public final Object subject;
    public final int changedFlags;

    /**
     * Fixes kind 12; i becomes changedFlags, which that kind passes to h as its first argument.
     */
    public ComposeLambdaRouter1(int i, LazyLayoutItemProvider intervalContent, Object obj) {
        this.kind = 12;
        this.subject = intervalContent;
        this.changedFlags = i;
        this.extra = obj;
    }

    /**
     * The argument order here is subject, extra, flags, then kind, unlike the other two
     * constructors.
     */
    public ComposeLambdaRouter1(Object itemProviderState, Object updatedContent, int i, int i2) {
        this.kind = i2;
        this.subject = itemProviderState;
        this.extra = updatedContent;
        this.changedFlags = i;
    }

    /**
     * Fixes kind 13; the trailing int is not stored.
     */
    public ComposeLambdaRouter1(PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider, int i, Object obj, int i2) {
        this.kind = 13;
        this.subject = pagerLazyLayoutItemProvider;
        this.changedFlags = i;
        this.extra = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int i = this.changedFlags;
        Object obj = this.extra;
        Object obj2 = this.subject;
        switch (this.kind) {
            case 0:
                AnnotatedString text = (AnnotatedString) obj2;
                List inlineContents = (List) obj;
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                // The lowest bit of the stored flags is set before conversion, e.g. 4 becomes 5.
                // Kinds 3, 7, 8 and 15 and the default branch use the same pattern.
                AnnotatedStringResolveInlineContentKt.a(text, inlineContents, c, RecomposeScopeImplKt.a(i | 1));
                return unit;
            case 1:
                // Kinds 1, 2, 4, 5, 9, 10, 11 and 14 pass the raw stored flags and the boxed p2 to
                // the callee and return its result.
                return BeforeTalkRouteKt.restartBeforeTalkRoute((BeforeTalkViewModel) obj2, (Function0) obj, i, (Composer) p1, (Integer) p2);
            case 2:
                return BlockedListComponentsKt.restartBlockedChatItem((TalkChat) obj2, (Function0) obj, i, (Composer) p1, (Integer) p2);
            case 3:
                Modifier modifier = (Modifier) obj2;
                Function1 onDraw = (Function1) obj;
                Composer c2 = (Composer) p1;
                ((Integer) p2).intValue();
                CanvasKt.a(modifier, onDraw, c2, RecomposeScopeImplKt.a(i | 1));
                return unit;
            case 4:
                return ChatDialogsKt.deleteChatDialogUpdate((Function2) obj2, (Function0) obj, i, (Composer) p1, (Integer) p2);
            case 5:
                return ChatDialogsKt.cleanChatDialogUpdate((Function1) obj2, (Function0) obj, i, (Composer) p1, (Integer) p2);
            case 6:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) obj2;
                Composer lambdaComposer = (Composer) p1;
                ((Integer) p2).getClass();
                // The captured extra is passed as the lambda's first argument.
                composableLambdaImpl.c(obj, lambdaComposer, RecomposeScopeImplKt.a(i) | 1);
                return unit;
            case 7:
                ProvidedValue value = (ProvidedValue) obj2;
                Function2 content = (Function2) obj;
                Composer c4 = (Composer) p1;
                ((Integer) p2).intValue();
                // A single provided value goes through CompositionLocalKt.a, while kind 8 takes an
                // array and uses CompositionLocalKt.b.
                CompositionLocalKt.a(value, content, c4, RecomposeScopeImplKt.a(i | 1));
                return unit;
            case 8:
                ProvidedValue[] values = (ProvidedValue[]) obj2;
                Function2 content2 = (Function2) obj;
                Composer c5 = (Composer) p1;
                ((Integer) p2).getClass();
                CompositionLocalKt.b(values, content2, c5, RecomposeScopeImplKt.a(i | 1));
                return unit;
            case 9:
                return FileShareComponentsKt.restartSearchBar((String) obj2, (Function1) obj, i, (Composer) p1, (Integer) p2);
            case 10:
                return FileShareScreenKt.restartFileShareSearchSection((FileShareUiState) obj2, (Function1) obj, i, (Composer) p1, (Integer) p2);
            case 11:
                return FileShareScreenKt.restartFileShareItem((TalkChat) obj2, (Function1) obj, i, (Composer) p1, (Integer) p2);
            case 12:
                LazyLayoutItemProvider lazyLayoutItemProvider = (LazyLayoutItemProvider) obj2;
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                // s gets the lowest bit of p2 and whether its low two bits differ from 2, e.g. p2
                // of 3 gives s(1, true). When s returns true, the provider's h runs with
                // changedFlags, extra and flags 0; otherwise L is called.
                if (composer.s(flags & 1, (flags & 3) != 2)) {
                    lazyLayoutItemProvider.h(i, obj, composer, 0);
                } else {
                    composer.L();
                }
                return unit;
            case 13:
                PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider2 = (PagerLazyLayoutItemProvider) obj2;
                Composer pagerComposer = (Composer) p1;
                ((Integer) p2).getClass();
                // Unlike kind 12, the pager provider always gets flags from
                // RecomposeScopeImplKt.a(1), with no s check.
                pagerLazyLayoutItemProvider2.h(i, obj, pagerComposer, RecomposeScopeImplKt.a(1));
                return unit;
            case 14:
                return TalkListScreenKt.renderTalkListDialogs((TalkListUiState) obj2, (TalkListCallbacks) obj, i, (Composer) p1, (Integer) p2);
            case 15:
                TextStyle textStyle = (TextStyle) obj2;
                Function2 textContent = (Function2) obj;
                Composer c3 = (Composer) p1;
                ((Integer) p2).getClass();
                TextKt.a(textStyle, textContent, c3, RecomposeScopeImplKt.a(i | 1));
                return unit;
            default:
                Transition transition = (Transition) obj2;
                Composer c6 = (Composer) p1;
                ((Integer) p2).intValue();
                // Kinds 16 and above fall through to here; the transition's a receives extra as
                // its first argument.
                transition.a(obj, c6, RecomposeScopeImplKt.a(i | 1));
                return unit;
        }
    }
}
