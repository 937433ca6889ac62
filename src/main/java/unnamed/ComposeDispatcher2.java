/*
 * Runs one of eight composable bodies when recomposition calls invoke, chosen by the kind fixed at
 * construction. Each instance carries one target object and one int. invoke casts the target to
 * the type its case expects, so kind and target must match or a ClassCastException follows. Most
 * kinds pass the target, the int, the composer and the incoming flags to a restart function. Kind
 * 4 draws a pager page inline, and kind 5 treats the int as change flags rather than an index.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;
import androidx.compose.foundation.pager.PagerIntervalContent;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerScopeImpl;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mivavan.chat.app.data.entity.ImageProfile;
import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.data.entity.TalkChat;
import com.mivavan.chat.app.ui.banned.AppBannedRouteKt;
import com.mivavan.chat.app.ui.banned.AppBannedViewModel;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.profile.GenderSearchUiState;
import com.mivavan.chat.app.ui.splash.SplashScreenKt;
import com.mivavan.chat.app.ui.splash.SplashUiState;
import com.mivavan.chat.app.ui.talks.TalkListRowsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComposeDispatcher2 implements Function2 {

	public final int kind;

	public final Object target;

	public final int value;

	/**
	 * The argument order differs from the field order: the int value comes first, then kind, then
	 * target.
	 */
	public ComposeDispatcher2(int value, int kind, Object target) {
	    this.kind = kind;
	    this.target = target;
	    this.value = value;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
	    // Only the two cases that draw inline return this. The others return whatever their
	    // restart function returns.
	    Unit result = Unit.a;
	    switch (kind) {
	        case 0:
	            return AppBannedRouteKt.appBannedRouteRestart((AppBannedViewModel) target, value, (Composer) composerArg, (Integer) changedArg);
	        case 1:
	            return ChatScreenKt.messageRowRestart((MessageChat) target, value, (Composer) composerArg, (Integer) changedArg);
	        case 2:
	            return EditProfileComponentsKt.genderSearchRestart((GenderSearchUiState) target, value, (Composer) composerArg, (Integer) changedArg);
	        case 3:
	            return EditProfileDialogsKt.imageProfileRestart((ImageProfile) target, value, (Composer) composerArg, (Integer) changedArg);
	        case 4:
	            {
	                // Renders the pager page at the captured index, or skips when nothing changed.
	                PagerLazyLayoutItemProvider provider = (PagerLazyLayoutItemProvider) target;
	                Composer composer = (Composer) composerArg;
	                int flags = (Integer) changedArg;
	                // For flags 2 the first argument is 0 and the second is false. When the call
	                // returns false, nothing is rendered and composer.L() runs instead.
	                if (composer.s(flags & 1, (flags & 3) != 2)) {
	                    IntervalList.Interval interval = ((MutableIntervalList) provider.b.e()).b(value);
	                    // The interval found holds the global index, so subtracting its start
	                    // gives the position inside it. For example, an interval starting at 3
	                    // with value 5 gives page 2.
	                    int pageIndex = value - interval.a;
	                    Function4 pageContent = ((PagerIntervalContent) interval.c).b;
	                    pageContent.invoke(PagerScopeImpl.a, pageIndex, composer, 0);
	                } else {
	                    composer.L();
	                }
	                return result;
	            }
	        case 5:
	            {
	                SnackbarHostState state = (SnackbarHostState) target;
	                Composer composer = (Composer) composerArg;
	                // Bit 0 is forced on before RecomposeScopeImplKt.a adjusts the flags. The
	                // incoming changedArg is not read in this case.
	                SnackbarHostKt.a(state, composer, RecomposeScopeImplKt.a(value | 1));
	                return result;
	            }
	        case 6:
	            return SplashScreenKt.splashContentRestart((SplashUiState) target, value, (Composer) composerArg, (Integer) changedArg);
	        // Kind 7 and every other kind not listed above end up here.
	        default:
	            return TalkListRowsKt.talkRowRestart((TalkChat) target, value, (Composer) composerArg, (Integer) changedArg);
	    }
	}
}
