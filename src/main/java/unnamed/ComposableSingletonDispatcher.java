/*
 * Single Function2 class that stands in for many composable lambdas. Each instance carries a fixed
 * index. invoke casts its two arguments to a Composer and an Integer and calls the matching static
 * composable from the splash screen, talk-list component or talk-list dialog singletons, returning
 * that call's result. The same composer and integer are forwarded unchanged to whichever
 * composable is chosen.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.splash.ComposableSingletons$SplashScreenActivityKt;
import com.mivavan.chat.app.ui.talks.ComposableSingletons$TalkListComponentsKt;
import com.mivavan.chat.app.ui.talks.ComposableSingletons$TalkListDialogsKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonDispatcher
implements Function2 {
    /**
     * Fixed at construction. It decides which composable every invoke on this instance calls, so
     * distinct lambdas share this one class through different indices.
     */
    public final int index;

    @Override
    public final Object invoke(Object object, Object object2) {
        // Callers must pass a Composer and an Integer. Any other types throw ClassCastException
        // here, before any composable runs.
        Composer composer = (Composer)object;
        Integer integer = (Integer)object2;
        // Index map: 0 goes to the splash screen, 1 to 12 go to the talk-list components, and 13
        // to 28 go to the talk-list dialogs. For example, index 5 calls settingsLabel and index 21
        // calls deleteChatHeading.
        switch (this.index) {
            // Default catches every index that is not listed, including negatives and anything
            // above 28, and calls deleteChatMessage.
            default: {
                return ComposableSingletons$TalkListDialogsKt.deleteChatMessage(composer, integer);
            }
            // Index 0 is the only one routed to the splash screen singletons.
            case 0: {
                return ComposableSingletons$SplashScreenActivityKt.invoke(composer, integer);
            }
            // Indices 1 through 12 all come from the talk-list component singletons.
            case 1: {
                return ComposableSingletons$TalkListComponentsKt.backCancelIcon(composer, integer);
            }
            case 2: {
                return ComposableSingletons$TalkListComponentsKt.editProfileLabel(composer, integer);
            }
            case 3: {
                return ComposableSingletons$TalkListComponentsKt.removeAdsLabel(composer, integer);
            }
            case 4: {
                return ComposableSingletons$TalkListComponentsKt.blockedListLabel(composer, integer);
            }
            case 5: {
                return ComposableSingletons$TalkListComponentsKt.settingsLabel(composer, integer);
            }
            case 6: {
                return ComposableSingletons$TalkListComponentsKt.cancelIcon(composer, integer);
            }
            case 7: {
                return ComposableSingletons$TalkListComponentsKt.selectAllIcon(composer, integer);
            }
            case 8: {
                return ComposableSingletons$TalkListComponentsKt.deleteIcon(composer, integer);
            }
            case 9: {
                return ComposableSingletons$TalkListComponentsKt.appNameLabel(composer, integer);
            }
            case 10: {
                return ComposableSingletons$TalkListComponentsKt.menuIcon(composer, integer);
            }
            case 11: {
                return ComposableSingletons$TalkListComponentsKt.searchIcon(composer, integer);
            }
            case 12: {
                return ComposableSingletons$TalkListComponentsKt.moreVertIcon(composer, integer);
            }
            // From index 13 up, calls switch over to the talk-list dialog singletons.
            case 13: {
                return ComposableSingletons$TalkListDialogsKt.notificationSettingDesc(composer, integer);
            }
            case 14: {
                return ComposableSingletons$TalkListDialogsKt.searchBlockedTitle(composer, integer);
            }
            case 15: {
                return ComposableSingletons$TalkListDialogsKt.noResultSearchTitle(composer, integer);
            }
            case 16: {
                return ComposableSingletons$TalkListDialogsKt.noResultSearchText(composer, integer);
            }
            case 17: {
                return ComposableSingletons$TalkListDialogsKt.serverAlertTitle(composer, integer);
            }
            case 18: {
                return ComposableSingletons$TalkListDialogsKt.searchingLabel(composer, integer);
            }
            case 19: {
                return ComposableSingletons$TalkListDialogsKt.forceUpdateTitle(composer, integer);
            }
            case 20: {
                return ComposableSingletons$TalkListDialogsKt.pleaseUpdateText(composer, integer);
            }
            case 21: {
                return ComposableSingletons$TalkListDialogsKt.deleteChatHeading(composer, integer);
            }
            case 22: {
                return ComposableSingletons$TalkListDialogsKt.emptyContent(composer, integer);
            }
            case 23: {
                return ComposableSingletons$TalkListDialogsKt.blockTitle(composer, integer);
            }
            case 24: {
                return ComposableSingletons$TalkListDialogsKt.blockDescription(composer, integer);
            }
            case 25: {
                return ComposableSingletons$TalkListDialogsKt.pleaseWaitIndicator(composer, integer);
            }
            case 26: {
                return ComposableSingletons$TalkListDialogsKt.unblockLabel(composer, integer);
            }
            case 27: {
                return ComposableSingletons$TalkListDialogsKt.unblockConfirmMessage(composer, integer);
            }
            // Index 28 has no body of its own. It exits the switch and reaches the deleteChatLabel
            // call below. Without this label, 28 would fall to default and call deleteChatMessage
            // instead.
            case 28: 
        }
        return ComposableSingletons$TalkListDialogsKt.deleteChatLabel(composer, integer);
    }

    /**
     * Callers choose what this instance renders by the number they pass. For example, new
     * ComposableSingletonDispatcher(9) always calls appNameLabel.
     */
    public ComposableSingletonDispatcher(int index) {
        this.index = index;
    }
}
