/*
 * Holds the event handlers that a talk list screen calls for chat opening, search, drawer,
 * selection and deletion, dialogs, profile edits, paging and blocking. Every handler defaults to a
 * lambda that does nothing, so a caller passes only the ones it handles and the rest are silently
 * ignored.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.TalkChat

/**
 * Because this is a data class, copy() can swap single handlers, and equality compares each lambda
 * by reference, so two instances built with freshly created lambdas are never equal even when they
 * do the same thing.
 */
data class TalkListCallbacks(
    val onOpenChat: (TalkChat) -> Unit = {},
    val onStartSearch: () -> Unit = {},
    val onOpenSearch: () -> Unit = {},
    val onOpenSettings: () -> Unit = {},
    val onOpenBlockedList: () -> Unit = {},
    val onOpenRemoveAds: () -> Unit = {},
    val onEditProfile: () -> Unit = {},
    val onChangeGenderClick: () -> Unit = {},
    val onChangeAgeClick: () -> Unit = {},
    val onSearchQueryChange: (String) -> Unit = {},
    val onSearchClose: () -> Unit = {},
    val onOpenDrawer: () -> Unit = {},
    val onCloseDrawer: () -> Unit = {},
    val onCloseSelection: () -> Unit = {},
    val onSelectAll: () -> Unit = {},
    val onDeleteSelected: () -> Unit = {},
    val onConfirmDelete: (Boolean, Boolean, Boolean) -> Unit = { _, _, _ -> },
    val onAvatarClick: (TalkChat) -> Unit = {},
    val onTalkLongClick: (TalkChat) -> Unit = {},
    val onSearchSuggestionClick: (TalkChat) -> Unit = {},
    val onVisibleRangeChanged: (TalkListCategory, Int, Int) -> Unit = { _, _, _ -> },
    val onLoadMore: (TalkListCategory, Int) -> Unit = { _, _ -> },
    val onNotificationPermissionConfirmed: () -> Unit = {},
    val onNotificationPermissionDismissed: () -> Unit = {},
    val onSearchCancel: () -> Unit = {},
    val onEnableDiscovery: () -> Unit = {},
    val onDismissDialog: () -> Unit = {},
    val onConfirmServerAlert: () -> Unit = {},
    val onConfirmForceUpdate: () -> Unit = {},
    val onChangeGender: (String) -> Unit = {},
    val onChangeAge: (Int, Int) -> Unit = { _, _ -> },
    val onReportProfile: (TalkChat) -> Unit = {},
    val onImageClick: (String) -> Unit = {},
    val onBlockProfile: (TalkChat) -> Unit = {},
    val onUnblockProfile: (String) -> Unit = {},
    val onDeleteConversation: (TalkChat) -> Unit = {}
)
