/*
 * Wraps one Compose MutableState as a no-argument function, with kind deciding how its value is
 * read. Two branches read layout coordinates and fail when none are stored, one returns a list and
 * one returns a Boolean. The remaining branches hand the state to helpers for the banned, talk,
 * blocked-list, chat and settings screens. One class covers thirty kinds, so each call site
 * supplies only the state and a code.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.mivavan.chat.app.ui.banned.AppBannedScreenKt;
import com.mivavan.chat.app.ui.blocked.BlockedListScreenKt;
import com.mivavan.chat.app.ui.chat.ChatRouteKt;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsRouteKt;
import com.mivavan.chat.app.ui.talks.BeforeTalkRouteKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StateValueGetter implements Function0 {
  public final int kind;
  public final MutableState state;

  public StateValueGetter(MutableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // Stays null unless a branch assigns it. Case 6 returns it as null when the state itself is
    // null.
    Object obj = null;
    MutableState mutableState = this.state;
    switch (this.kind) {
      case 0: {
        // The coordinates must already be stored in the state before this runs. A null value is
        // reported with the message below and then passed to ThrowHelper.
        LayoutCoordinates coordinates = (LayoutCoordinates) mutableState.getValue();
        if (coordinates != null) {
          obj = coordinates;
        } else {
          InlineClassHelperKt.d("Required value was null.");
          ThrowHelper.throwNothingValue();
        }
        return obj;
      }
      case 1:
        return AppBannedScreenKt.showDeleteDialog(mutableState);
      case 2:
        return AppBannedScreenKt.showAppealDialog(mutableState);
      case 3:
        return AppBannedScreenKt.isDeleting(mutableState);
      case 4:
        return AppBannedScreenKt.isLoading(mutableState);
      // Reads the state exactly as case 0 does.
      case 5: {
        LayoutCoordinates coordinates = (LayoutCoordinates) mutableState.getValue();
        if (coordinates != null) {
          obj = coordinates;
        } else {
          InlineClassHelperKt.d("Required value was null.");
          ThrowHelper.throwNothingValue();
        }
        return obj;
      }
      case 6:
        // Unlike the other branches, this one checks the state object itself for null. It then
        // casts the stored value to List, which can still be null.
        return mutableState != null ? (List) mutableState.getValue() : obj;
      case 7:
        return BeforeTalkRouteKt.connectSignalStable(mutableState);
      case 8:
        return BeforeTalkRouteKt.talkGranted(mutableState);
      case 9:
        return BeforeTalkRouteKt.findHeight(mutableState);
      case 10:
        return BlockedListScreenKt.showUnblockDialog(mutableState);
      case 11:
        return ChatRouteKt.showReportDialog(mutableState);
      case 12:
        return ChatRouteKt.showBlockDialog(mutableState);
      case 13:
        return ChatRouteKt.showClearChatDialog(mutableState);
      case 14:
        return ChatRouteKt.showDeleteMessageDialog(mutableState);
      case 15:
        return ChatRouteKt.showImagePreview(mutableState);
      case 16:
        return ChatRouteKt.showAttachmentMenu(mutableState);
      case 17:
        return ChatRouteKt.showEmojiPicker(mutableState);
      case 18:
        return ChatRouteKt.showProfileSheet(mutableState);
      case 19:
        return ChatRouteKt.showLeaveDialog(mutableState);
      case 20:
        return ChatRouteKt.showPermissionDialog(mutableState);
      case 21:
        return ChatRouteKt.showRatingDialog(mutableState);
      case 22:
        return ChatRouteKt.showGiftDialog(mutableState);
      case 23:
        return ChatRouteKt.isTyping(mutableState);
      case 24:
        return ChatRouteKt.isSending(mutableState);
      case 25:
        return ChatScreenKt.showMessageMenu(mutableState);
      case 26:
        return ChatScreenKt.showScrollToBottom(mutableState);
      case 27:
        // The cast throws ClassCastException if the state holds something other than a Boolean,
        // and a null value comes back as null.
        return (Boolean) mutableState.getValue();
      case 28:
        return CustomSettingsDialogsKt.showResetDialog(mutableState);
      // Every kind above 28, not only 29, reaches this settings helper.
      default:
        return CustomSettingsRouteKt.showDeleteAccountDialog(mutableState);
    }
  }
}
