package com.mivavan.chat.app.ui.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The app's colour roles for one theme mode and variant, read through RandoChatTheme.colors.
 * RandoChatTheme builds it positionally, so the parameter order is part of the contract: each
 * `onX` role is the content colour drawn on the `X` role before it.
 */
@Immutable
data class RandoChatColors(
    val isDark: Boolean,
    val appBackground: Color,
    val onAppBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val brand: Color,
    val onBrand: Color,
    val accent: Color,
    val onAccent: Color,
    val solidActionContent: Color,
    val strongActionContainer: Color,
    val disabledActionContainer: Color,
    val toolbar: Color,
    val onToolbar: Color,
    val navigationBar: Color,
    val selectedListItem: Color,
    val favoriteIndicator: Color,
    val coloredBackground: Color,
    val onColoredBackground: Color,
    val fullscreenBlack: Color,
    val onFullscreenBlack: Color,
    val searchAction: Color,
    val onSearchAction: Color,
    val toolbarSearchContainer: Color,
    val toolbarSearchText: Color,
    val toolbarSearchHint: Color,
    val chatListText: Color,
    val typingIndicator: Color,
    val messageVisualized: Color,
    val newMessagesBadge: Color,
    val chatOutgoingBubble: Color,
    val chatIncomingBubble: Color,
    val chatMessageText: Color,
    val chatMessageMeta: Color,
    val chatComposerBackground: Color,
    val chatComposerIcon: Color,
    val chatComposerText: Color,
    val chatComposerHint: Color,
    val chatImagePermissionContainer: Color,
    val chatImagePermissionContent: Color,
    val chatSelectionOverlay: Color,
    val chatMediaBackground: Color,
    val chatMediaPlaceholder: Color,
    val onChatMedia: Color,
    val chatMediaActionContainer: Color,
    val chatMediaActionContent: Color,
    val profileBackground: Color,
    val profileSectionCard: Color,
    val profileSectionTitle: Color,
    val profileRowIcon: Color,
    val profileImageSlotBackground: Color,
    val profileImageSelectionOverlay: Color,
    val profileImageSlotLabel: Color,
    val profileImageSlotLabelShadow: Color,
    val profileImageActionContainer: Color,
    val profileImageActionIcon: Color,
    val profileInputContainer: Color,
    val profileInputText: Color,
    val profileInputCursor: Color,
    val profileSwitchChecked: Color,
    val profileButtonContent: Color,
    val profileButtonContainer: Color,
    val profileTermsDialogContainer: Color,
    val profileTermsDialogContent: Color,
    val onlineIndicator: Color,
    val progressIndicator: Color,
    val noticeSuccessContainer: Color,
    val noticeSuccessContent: Color,
    val noticeWarningContainer: Color,
    val noticeWarningContent: Color,
    val facebookSignInButton: Color,
    val googleSignInButton: Color,
    val anonymousSignInButton: Color,
) {
    /**
     * Text colour for errors: the same fixed per-mode value RandoChatTheme gives the Material
     * error role, so it is not a constructor slot.
     */
    val error: Color
        get() = Color(if (isDark) 0xFFFFB4AB else 0xFFBA1A1A)
}
