/*
 * Renders the conversation list screen from a TalkListUiState and reports user actions through
 * TalkListCallbacks, keeping only view-local state such as drawer animation, pager position and
 * list scroll positions. TalkListScreen wraps the content in TalkListTheme, and
 * TalkListScreenContent builds a navigation drawer around a scaffold, a notification host above
 * both, and a set of dialogs gated by state fields. The drawer follows state.isDrawerOpen through
 * a LaunchedEffect, while a back press both reports the close and shuts the drawer directly. The
 * scaffold body shows a shimmer list until isContentReady() is true, then a pager whose second,
 * favorites page exists only when showFavorites is true.
 */
package com.mivavan.chat.app.ui.talks

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatColors
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.SystemBarAppearance
import com.mivavan.chat.app.ui.common.UiNotificationHost
import com.mivavan.chat.app.ui.common.UserProfileSheet
import com.mivavan.chat.app.ui.common.safeDrawingHorizontalPadding
import com.mivavan.chat.app.ui.common.verticalSafeDrawingWindowInsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Public entry point; callbacks default to a fresh TalkListCallbacks(), so a caller may pass only
 * the state, and all content is composed inside TalkListTheme.
 */
@Composable
fun TalkListScreen(
    state: TalkListUiState,
    callbacks: TalkListCallbacks = TalkListCallbacks(),
) {
    TalkListTheme {
        TalkListScreenContent(state, callbacks)
    }
}

@Composable
private fun TalkListScreenContent(
    state: TalkListUiState,
    callbacks: TalkListCallbacks,
) {
    // The initial value is used only when the drawer state is first created; later changes of
    // isDrawerOpen reach the drawer through the effect below.
    val drawerState = rememberDrawerState(initialValue = if (state.isDrawerOpen) DrawerValue.Open else DrawerValue.Closed)
    val scope = rememberCoroutineScope()

    // Keyed on the flag, so each change restarts the effect and animates the drawer; with gestures
    // disabled on the drawer, this effect and the back handler are what move it.
    LaunchedEffect(state.isDrawerOpen) {
        if (state.isDrawerOpen) {
            drawerState.open()
        } else {
            drawerState.close()
        }
    }

    // The back handler is enabled from the drawer's own state rather than the UI-state flag, so it
    // tracks what is actually on screen.
    val isDrawerOpened = drawerState.isOpen

    // Reports the close so the UI state can clear its flag, and also closes the drawer here,
    // because if the flag is already false the effect keyed on it would not restart.
    BackHandler(enabled = isDrawerOpened) {
        callbacks.onCloseDrawer()
        scope.launch { drawerState.close() }
    }

    // Worked example: a window 1080 px wide at density 2.625 is about 411.4 dp, so the drawer cap
    // is about 329.1 dp; it is recomputed only when density or width changes.
    val density = LocalDensity.current
    val windowWidth = LocalWindowInfo.current.containerSize.width
    // The drawer is limited to 80% of the window width.
    val drawerWidth = remember(density, windowWidth) { with(density) { windowWidth.toDp() * 0.8f } }
    val colors = RandoChatTheme.colors
    val topBarBackground = colors.toolbar
    val topBarContent = colors.onToolbar
    // The second argument is true when the toolbar colour is light, that is when its luminance is
    // above 0.5, and the status bar takes the toolbar colour as its background.
    SystemBarAppearance(topBarBackground, topBarBackground.luminance() > 0.5f)

    // With showFavorites false there is one page and only index 0 exists; with it true, index 1 is
    // the favorites page.
    val pageCount = if (state.showFavorites) 2 else 1
    // Page 1 is chosen only when FAVORITES is selected and favorites are shown, so a one-page
    // pager is never given index 1; the initial page applies only when the pager state is first
    // created.
    val pagerState = rememberPagerState(
        initialPage = if (state.selectedTab == TalkListTab.FAVORITES && state.showFavorites) 1 else 0,
        pageCount = { pageCount },
    )
    // Both list states live here, above the pager, so each tab keeps its scroll position when its
    // page leaves composition during paging.
    val talksListState = rememberLazyListState()
    val favoritesListState = rememberLazyListState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("talk_list_screen"),
        contentAlignment = Alignment.TopStart,
    ) {
        // Swipe gestures are off, so the drawer opens and closes only through state changes and
        // the back handler.
        ModalNavigationDrawer(
            drawerContent = {
                TalkListDrawerSection(state, callbacks, drawerWidth)
            },
            drawerState = drawerState,
            gesturesEnabled = false,
        ) {
            TalkListScaffold(
                state = state,
                callbacks = callbacks,
                colors = colors,
                pagerState = pagerState,
                scope = scope,
                talksListState = talksListState,
                favoritesListState = favoritesListState,
                topBarBackground = topBarBackground,
                topBarContent = topBarContent,
            )
        }

        // Composed after the drawer inside the same Box, so notifications draw above the drawer
        // and the scaffold.
        UiNotificationHost(
            withStatusBarOffset = true,
        )
    }

    // Dialogs sit outside the Box and are each composed only while their own state field asks for
    // them.
    TalkListDialogs(state, callbacks)
}

@Composable
private fun TalkListDrawerSection(
    state: TalkListUiState,
    callbacks: TalkListCallbacks,
    width: Dp,
) {
    // The sheet is at most the computed drawer width, fills the height, and safeDrawingPadding
    // keeps its content clear of system bars and cutouts.
    ModalDrawerSheet(
        modifier = Modifier
            .widthIn(max = width)
            .fillMaxHeight()
            .safeDrawingPadding()
            .testTag("talk_list_drawer"),
        drawerContainerColor = MaterialTheme.colorScheme.surface,
        drawerContentColor = MaterialTheme.colorScheme.onSurface,
    ) {
        // Drawer actions map onto the screen callbacks; closing the panel only reports
        // onCloseDrawer, and the drawer then shuts when the state flag turns false.
        TalkListDrawerContent(
            user = state.user,
            pendingUpload = state.pendingUpload,
            onClosePanel = callbacks.onCloseDrawer,
            onNavigateToProfile = callbacks.onEditProfile,
            onNavigateToSettings = callbacks.onOpenSettings,
            onNavigateToBlocked = callbacks.onOpenBlockedList,
            onNavigateToGenderSearch = callbacks.onChangeGenderClick,
            onNavigateToAgeSearch = callbacks.onChangeAgeClick,
        )
    }
}

@Composable
private fun TalkListScaffold(
    state: TalkListUiState,
    callbacks: TalkListCallbacks,
    colors: com.mivavan.chat.app.ui.common.RandoChatColors,
    pagerState: androidx.compose.foundation.pager.PagerState,
    scope: kotlinx.coroutines.CoroutineScope,
    talksListState: androidx.compose.foundation.lazy.LazyListState,
    favoritesListState: androidx.compose.foundation.lazy.LazyListState,
    topBarBackground: androidx.compose.ui.graphics.Color,
    topBarContent: androidx.compose.ui.graphics.Color,
) {
    // The remembered userInteractedWithPager flag holds whether the top bar overflow menu is
    // expanded; it is remembered inside the topBar slot, so it resets if that slot leaves
    // composition.
    Scaffold(
        topBar = {
            var userInteractedWithPager by remember { mutableStateOf(false) }
            TalkListTopBar(
                mode = state.topBarMode,
                background = topBarBackground,
                content = topBarContent,
                query = state.searchQuery,
                selectedCount = state.selectedKeys.size,
                onOpenDrawer = callbacks.onOpenDrawer,
                onSearchOpen = callbacks.onOpenSearch,
                onSearchQueryChange = callbacks.onSearchQueryChange,
                onSearchClose = callbacks.onSearchClose,
                onSelectionClose = callbacks.onCloseSelection,
                onSelectionSelectAll = callbacks.onSelectAll,
                onSelectionDeleteRequest = callbacks.onDeleteSelected,
                onOpenSettings = callbacks.onOpenSettings,
                onOpenRemoveAds = callbacks.onOpenRemoveAds,
                onEditProfile = callbacks.onEditProfile,
                overflowExpanded = userInteractedWithPager,
                onOverflowExpandedChange = { userInteractedWithPager = it },
                onOpenBlockedList = callbacks.onOpenBlockedList,
            )
        },
        bottomBar = {
            if (state.showAdContainer) {
                // Only the bottom safe-drawing inset is applied here so the ad sits above the
                // navigation bar; horizontal insets come from safeDrawingHorizontalPadding, and
                // the bar is empty unless showAdContainer is true.
                val insets = WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)
                TalkListAdPlaceholder(
                    state = state.adState,
                    modifier = Modifier
                        .windowInsetsPadding(insets)
                        .safeDrawingHorizontalPadding()
                        .padding(bottom = 8.dp),
                )
            }
        },
        floatingActionButton = {
            TalkListFab(state, callbacks, colors)
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = verticalSafeDrawingWindowInsets(),
    ) { paddingValues ->
        TalkListBody(
            state = state,
            pagerState = pagerState,
            topBarBackground = topBarBackground,
            topBarContent = topBarContent,
            scope = scope,
            callbacks = callbacks,
            talksListState = talksListState,
            favoritesListState = favoritesListState,
            paddingValues = paddingValues,
        )
    }
}

@Composable
private fun TalkListFab(
    state: TalkListUiState,
    callbacks: TalkListCallbacks,
    colors: com.mivavan.chat.app.ui.common.RandoChatColors,
) {
    // The early return emits no button while content is loading or the top bar is in search mode.
    if (!state.isContentReady() || state.topBarMode == TalkListTopBarMode.SEARCH) {
        return
    }
    // The button starts a search through onStartSearch, using the search action colours from the
    // app palette.
    FloatingActionButton(
        onClick = callbacks.onStartSearch,
        modifier = Modifier
            .safeDrawingHorizontalPadding()
            .testTag("talk_list_fab"),
        containerColor = colors.searchAction,
        contentColor = colors.onSearchAction,
    ) {
        Icon(Icons.Filled.Search, contentDescription = null)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TalkListBody(
    state: TalkListUiState,
    pagerState: androidx.compose.foundation.pager.PagerState,
    topBarBackground: androidx.compose.ui.graphics.Color,
    topBarContent: androidx.compose.ui.graphics.Color,
    scope: kotlinx.coroutines.CoroutineScope,
    callbacks: TalkListCallbacks,
    talksListState: androidx.compose.foundation.lazy.LazyListState,
    favoritesListState: androidx.compose.foundation.lazy.LazyListState,
    paddingValues: PaddingValues,
) {
    // Only the scaffold's top and bottom padding is applied; horizontal insets are handled per
    // child, matching the vertical-only content window insets.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding())
            .background(MaterialTheme.colorScheme.background, RectangleShape),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The tab row appears only when content is ready and two pages exist; its selected
            // index reads pagerState.currentPage, so swiping the pager also moves the indicator.
            if (state.isContentReady() && state.showFavorites) {
                SecondaryTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("talk_list_tabs"),
                    containerColor = topBarBackground,
                    contentColor = topBarContent,
                    indicator = {
                        TabRowDefaults.SecondaryIndicator(
                            modifier = Modifier.tabIndicatorOffset(pagerState.currentPage, matchContentSize = false),
                            color = topBarContent,
                        )
                    },
                    divider = {},
                ) {
                    Tab(
                        selected = pagerState.currentPage == 0,
                        onClick = { scope.launch { pagerState.scrollToPage(0) } },
                        text = { Text(stringResource(R.string.tab_talks), color = topBarContent) },
                    )
                    Tab(
                        selected = pagerState.currentPage == 1,
                        onClick = { scope.launch { pagerState.scrollToPage(1) } },
                        text = { Text(stringResource(R.string.tab_favorites), color = topBarContent) },
                    )
                }
            }

            // The pager takes the remaining column height under the tab row through weight(1f), as
            // the shimmer list does in the loading branch.
            if (state.isContentReady()) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f),
                ) { page ->
                    TalkListPage(state, pagerState, callbacks, talksListState, favoritesListState, page)
                }
            } else {
                // Eight placeholder rows stand in for the list until isContentReady() is true.
                TalkListShimmerList(
                    count = 8,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .safeDrawingHorizontalPadding()
                        .testTag("talk_list_loading_state"),
                )
            }
        }

        // The suggestion card is composed after the Column in the same Box, so it floats over the
        // top of the list instead of pushing it down.
        if (
            state.isContentReady()
            && state.topBarMode == TalkListTopBarMode.SEARCH
            && state.searchSuggestions.isNotEmpty()
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .safeDrawingHorizontalPadding(),
            ) {
                SearchSuggestionCard(state.searchSuggestions, callbacks.onSearchSuggestionClick)
            }
        }
    }
}

/**
 * Page index picks the data set: page 0 is always talks and any other index is favorites, each
 * with its own list state, loading flag and test tag.
 */
@Composable
private fun PagerScope.TalkListPage(
    state: TalkListUiState,
    pagerState: PagerState,
    callbacks: TalkListCallbacks,
    talksListState: LazyListState,
    favoritesListState: LazyListState,
    page: Int,
) {
    // The empty state shows only on the page that is currently settled in the pager, so a page
    // being swiped in does not flash its empty view.
    if (page == 0) {
        TalkTabContent(
            listState = talksListState,
            chats = state.talks,
            isLoading = state.talksLoading,
            isFavorite = false,
            showEmptyState = pagerState.currentPage == 0,
            selectedKeys = state.selectedKeys,
            onTalkClick = callbacks.onOpenChat,
            onAvatarClick = callbacks.onAvatarClick,
            onInfoClick = callbacks.onTalkLongClick,
            onQuickActionSearch = callbacks.onStartSearch,
            onVisibleRangeChanged = { first, last ->
                callbacks.onVisibleRangeChanged(TalkListCategory.TALKS, first, last)
            },
            onLoadMore = { maxIndex -> callbacks.onLoadMore(TalkListCategory.TALKS, maxIndex) },
            modifier = Modifier.testTag("talk_list_pager_talks"),
            showNewItemsHint = state.showNewItemsHint,
        )
    } else {
        // Visible-range and load-more events are tagged with FAVORITES here, so the callbacks can
        // tell the two lists apart.
        TalkTabContent(
            listState = favoritesListState,
            chats = state.favorites,
            isLoading = state.favoritesLoading,
            isFavorite = true,
            showEmptyState = pagerState.currentPage == page,
            selectedKeys = state.selectedKeys,
            onTalkClick = callbacks.onOpenChat,
            onAvatarClick = callbacks.onAvatarClick,
            onInfoClick = callbacks.onTalkLongClick,
            onQuickActionSearch = callbacks.onStartSearch,
            onVisibleRangeChanged = { first, last ->
                callbacks.onVisibleRangeChanged(TalkListCategory.FAVORITES, first, last)
            },
            onLoadMore = { maxIndex -> callbacks.onLoadMore(TalkListCategory.FAVORITES, maxIndex) },
            modifier = Modifier.testTag("talk_list_pager_favorites"),
            showNewItemsHint = state.showNewItemsHint,
        )
    }
}

/**
 * Each dialog is gated independently, so more than one can be composed at once if several state
 * fields are set together.
 */
@Composable
private fun TalkListDialogs(state: TalkListUiState, callbacks: TalkListCallbacks) {
    if (state.showSearchProgress) {
        SearchProgressDialog(onDismiss = callbacks.onSearchCancel)
    }
    if (state.showDiscoveryDialog) {
        DiscoveryDialog(
            onConfirm = callbacks.onEnableDiscovery,
            onDismiss = callbacks.onDismissDialog,
        )
    }
    if (state.showNotificationPermissionDialog) {
        NotificationPermissionDialog(
            onConfirm = callbacks.onNotificationPermissionConfirmed,
            onDismiss = callbacks.onNotificationPermissionDismissed,
        )
    }
    // Dialogs that carry data are driven by a nullable field and shown only while it is non-null.
    state.searchBlockedDate?.let { date ->
        SearchBlockedDialog(date = date, onDismiss = callbacks.onDismissDialog)
    }
    if (state.showNoResultDialog) {
        NoResultDialog(onDismiss = callbacks.onDismissDialog)
    }
    // The server alert is dismissed through onConfirmServerAlert instead of the shared
    // onDismissDialog.
    state.serverAlert?.let { alert ->
        ServerAlertDialog(alert = alert, onDismiss = callbacks.onConfirmServerAlert)
    }
    if (state.updateRequired) {
        // Only a confirm action is passed, so this dialog gives no dismiss callback to the screen.
        ForceUpdateDialog(onConfirm = callbacks.onConfirmForceUpdate)
    }
    state.loadingMessage?.let { message ->
        LoadingDialog(message = message)
    }
    if (state.showDeleteDialog) {
        // The media option depends on state.selectedTab being TALKS, not on the pager's current
        // page.
        DeleteTalksDialog(
            showDeleteMedia = state.selectedTab == TalkListTab.TALKS,
            onDismiss = callbacks.onDismissDialog,
            onConfirm = callbacks.onConfirmDelete,
        )
    }
    // The gender and age dialogs need a loaded user; if state.user is null, setting the flag shows
    // nothing.
    if (state.showChangeGenderDialog) {
        state.user?.let { user ->
            ChangeGenderDialog(
                gender = user.userConfig.genderSearch,
                onDismiss = callbacks.onDismissDialog,
                onConfirm = callbacks.onChangeGender,
            )
        }
    }
    if (state.showChangeAgeDialog) {
        state.user?.let { user ->
            ChangeAgeDialog(
                initialFirstAge = user.userConfig.ageFrom,
                initialSecondAge = user.userConfig.ageTo,
                onDismiss = callbacks.onDismissDialog,
                onConfirm = callbacks.onChangeAge,
            )
        }
    }
    // The sheet is shown while profileSheetTalk is non-null; interests come from state.user and
    // fall back to an empty list when the user or its detail is null.
    state.profileSheetTalk?.let { talk ->
        val user = state.user
        // Blocked status is membership of the talk's profile id in blockedProfileIds, and each
        // profile action passes the talk or its profile id to the matching callback.
        UserProfileSheet(
            talk = talk,
            interests = user?.userDetail?.interests ?: emptyList(),
            isProfileBlocked = talk.idProfile in state.blockedProfileIds,
            showConversationActions = true,
            onReportProfile = { callbacks.onReportProfile(talk) },
            onBlockProfile = { callbacks.onBlockProfile(talk) },
            onUnblockProfile = { callbacks.onUnblockProfile(talk.idProfile) },
            onDeleteConversation = { callbacks.onDeleteConversation(talk) },
            onImageClick = callbacks.onImageClick,
            onDismiss = callbacks.onDismissDialog,
            modifier = Modifier.testTag("talk_list_profile_sheet"),
        )
    }
}

@Composable
private fun TalkListAdPlaceholder(state: TalkListAdUiState, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .testTag("talk_list_ad_container"),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        // The tag is chosen from the ad state; HIDDEN reuses the container's own tag, so both the
        // container and its content carry the same test tag.
        TalkListAdPlaceholderContent(
            tag = when (state) {
                TalkListAdUiState.LOADING -> "talk_list_ad_loading"
                TalkListAdUiState.VISIBLE -> "talk_list_ad_visible"
                TalkListAdUiState.ERROR_RETRY -> "talk_list_ad_error_retry"
                TalkListAdUiState.HIDDEN -> "talk_list_ad_container"
            },
        )
    }
}

@Composable
private fun TalkListAdPlaceholderContent(tag: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .testTag(tag),
        contentAlignment = Alignment.Center,
    ) {
        // The chosen tag string itself is drawn as the visible placeholder text.
        Text(
            text = tag,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
