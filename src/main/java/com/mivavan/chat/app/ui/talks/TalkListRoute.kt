/*
 * Joins TalkListViewModel to TalkListScreen. Each recomposition turns the view model's LiveData
 * and the route's own remember state into one TalkListUiState and one TalkListCallbacks. The route
 * state uses plain remember, not rememberSaveable, so search, selection and open dialogs start
 * over when the activity is recreated. LaunchedEffects keyed on the observed values hand their
 * work to helper functions that receive the MutableState holders and write into them.
 * onTalkChatSelected and closeSearch are shared steps that both the callbacks and the back handler
 * use.
 */
package com.mivavan.chat.app.ui.talks

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.TalkChat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The search icon labelled with the search string.
 */
@Composable
private fun searchIconButton() {
    Icon(imageVector = Icons.Rounded.Search, contentDescription = stringResource(R.string.search))
}

/**
 * Composes nothing.
 */
@Composable
private fun emptyRouteContent() {
}

/**
 * The talk list screen joined to its view model. The route keeps the screen's own state (search
 * mode and query, suggestions, selection, drawer, dialogs, the profile sheet and its confirm
 * dialogs) and turns the screen's callbacks into view-model calls; what needs the activity goes
 * to the lambdas passed in. It loads both lists on start, shows the rate-app flow, the
 * notification prompt (once, after the user exists, while the permission is not granted), reloads
 * the theme when it changed and reports an account disconnect.
 */
@Composable
fun TalkListRoute(
    viewModel: TalkListViewModel,
    onOpenChatIntent: (Intent) -> Unit,
    onEditProfile: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenBlockedList: () -> Unit,
    onOpenRemoveAds: () -> Unit,
    onReportProfile: (TalkChat) -> Unit,
    onImageClick: (String) -> Unit,
    onConfirmForceUpdate: () -> Unit,
    onRequestNotificationPermission: () -> Unit,
    onOpenRateIfNeeded: () -> Unit,
    onRequestThemeReload: () -> Unit,
    onAccountDisconnected: () -> Unit,
) {
    // Values observed without an initial value are null until the first emission, and the screen
    // must handle that.
    val user by viewModel.user.observeAsState()
    val pendingUpload by viewModel.pendingUpload.observeAsState()
    val removeAds by viewModel.removeAds.observeAsState()
    val talks by viewModel.talks.observeAsState(emptyList())
    val favorites by viewModel.favorites.observeAsState(emptyList())
    // Starts true, so the first frame shows the loading shimmer instead of the empty message.
    val talksLoading by viewModel.talksLoading.observeAsState(true)
    val favoritesLoading by viewModel.favoritesLoading.observeAsState(false)
    val showFavorites by viewModel.showFavorites.observeAsState(false)
    val serverAlert by viewModel.serverAlert.observeAsState()
    val updateRequired by viewModel.updateRequired.observeAsState(false)
    val loadingMessage by viewModel.loadingMessage.observeAsState()
    val showNewItemsHint by viewModel.showNewItemsHint.observeAsState(false)
    val adState by viewModel.adState.observeAsState(TalkListAdUiState.HIDDEN)
    val blockedProfileIds by viewModel.blockedProfileIds.observeAsState(emptySet())
    val accountDisconnected by viewModel.accountDisconnected.observeAsState(false)
    // These four are kept as State holders rather than delegated values, because the effect
    // helpers take the holder itself to read it, and some of them reset it.
    val searchEvent = viewModel.searchEvent.observeAsState()
    val showAppRate = viewModel.showAppRate.observeAsState()
    val themeChange = viewModel.themeChange.observeAsState()
    val initialized = viewModel.initialized.observeAsState()

    // These holders are passed to effect helpers and shared functions that write them, so they
    // stay MutableState objects rather than delegated vars.
    val isSearchMode = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val searchSuggestions = remember { mutableStateOf<List<TalkChat>>(emptyList()) }
    val selectedKeys = remember { mutableStateOf<Set<String>>(emptySet()) }
    val searchInProgress = remember { mutableStateOf(false) }
    val showDiscoveryDialog = remember { mutableStateOf(false) }
    val searchBlockedDate = remember { mutableStateOf<Date?>(null) }
    val pendingSearchIntent = remember { mutableStateOf<Intent?>(null) }
    val showNoResultDialog = remember { mutableStateOf(false) }
    // The delegated vars from here on are written only by lambdas inside this route.
    var isDrawerOpen by remember { mutableStateOf(false) }
    var showNotificationPermissionDialog by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showChangeGenderDialog by remember { mutableStateOf(false) }
    var showChangeAgeDialog by remember { mutableStateOf(false) }
    var profileSheetTalk by remember { mutableStateOf<TalkChat?>(null) }
    var pendingBlockTalk by remember { mutableStateOf<TalkChat?>(null) }
    var pendingUnblockId by remember { mutableStateOf<String?>(null) }
    var pendingDeleteTalk by remember { mutableStateOf<TalkChat?>(null) }

    // Search wins over selection. With search on and two talks selected the bar is SEARCH,
    // although opening search also clears the selection.
    val topBarMode = when {
        // Search mode is checked first in the precedence above.
        isSearchMode.value -> TalkListTopBarMode.SEARCH
        // A non-empty selection is all that puts the bar into selection mode; no separate flag
        // exists.
        selectedKeys.value.isNotEmpty() -> TalkListTopBarMode.SELECTION
        else -> TalkListTopBarMode.DEFAULT
    }
    // Both lists, each talk once, for selection over the two tabs.
    val allTalks = remember(talks, favorites) { (talks + favorites).distinctBy(::selectionKey) }

    // Keyed on Unit, so both lists load once each time the route enters composition.
    LaunchedEffect(Unit) { loadTalkLists(viewModel) }
    // Restarts on each new search event value, and the helper sets the progress flag, the dialog
    // flags and the pending chat intent from it.
    LaunchedEffect(searchEvent.value) {
        searchEventEffect(
            viewModel,
            searchEvent,
            searchInProgress,
            showDiscoveryDialog,
            searchBlockedDate,
            pendingSearchIntent,
            showNoResultDialog,
        )
    }
    // Runs for each new pending intent; the helper gets the holder, so it can act on the value and
    // clear it.
    LaunchedEffect(pendingSearchIntent.value) { openChatIntentEffect(pendingSearchIntent, onOpenChatIntent) }
    // Restarts whenever showAppRate changes value.
    LaunchedEffect(showAppRate.value) { appRateEffect(viewModel, onOpenRateIfNeeded, showAppRate) }
    // Read here because the permission check needs a Context.
    val context = LocalContext.current
    // The && chain stops at the first false condition, so the IO lookup runs only once the user is
    // initialised, the platform needs the permission and the permission is missing.
    LaunchedEffect(initialized.value) {
        // Asked only where the platform has the permission (Android 13 on) and it is not granted.
        val pending = initialized.value == true &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED &&
            withContext(Dispatchers.IO) { viewModel.isNotificationVerificationPending() }
        // The lambda raises the dialog only when pending was true at this run; the helper decides
        // when, given initialized, to call it.
        notificationSettingsEffect({ if (pending) showNotificationPermissionDialog = true }, initialized)
    }
    // Restarts whenever themeChange changes value; the helper gets the holder, the reload callback
    // and the view model.
    LaunchedEffect(themeChange.value) { resetThemeChangeIfPresent(themeChange, onRequestThemeReload, viewModel) }
    // Keyed on both the mode and the query, so each keystroke cancels the previous run and starts
    // a new one for the new text.
    LaunchedEffect(isSearchMode.value, searchQuery.value) {
        // Writes its results into searchSuggestions, which reaches the screen through the state
        // built below.
        searchSuggestionsEffect(viewModel, isSearchMode, searchQuery, searchSuggestions)
    }
    // Runs on every change of the bar mode, with the new mode and the selection holder.
    LaunchedEffect(topBarMode) { clearSelectionEffect(topBarMode, selectedKeys) }
    // Keyed on the flag, so the callback runs each time it turns true, and again if it turns false
    // and back to true.
    LaunchedEffect(accountDisconnected) {
        if (accountDisconnected) {
            onAccountDisconnected()
        }
    }

    // Back leaves the search or the selection before it leaves the screen.
    BackHandler(enabled = topBarMode != TalkListTopBarMode.DEFAULT) {
        // Back clears both search and selection in one step, whichever mode was showing.
        closeSearch(isSearchMode, searchQuery)
        selectedKeys.value = emptySet()
    }

    // The callbacks are built again on each recomposition, so lambdas such as onOpenChat capture
    // the current topBarMode and allTalks.
    val callbacks = TalkListCallbacks(
        onOpenChat = { talk -> onTalkChatSelected(viewModel, talk, topBarMode, selectedKeys, onOpenChatIntent) },
        onStartSearch = viewModel::startSearch,
        onOpenSearch = {
            selectedKeys.value = emptySet()
            isSearchMode.value = true
        },
        onOpenSettings = onOpenSettings,
        onOpenBlockedList = onOpenBlockedList,
        onOpenRemoveAds = onOpenRemoveAds,
        onEditProfile = onEditProfile,
        onChangeGenderClick = { showChangeGenderDialog = true },
        onChangeAgeClick = { showChangeAgeDialog = true },
        onSearchQueryChange = { searchQuery.value = it },
        onSearchClose = { closeSearch(isSearchMode, searchQuery) },
        onOpenDrawer = { isDrawerOpen = true },
        onCloseDrawer = { isDrawerOpen = false },
        onCloseSelection = { selectedKeys.value = emptySet() },
        onSelectAll = { selectedKeys.value = TalkListSelectionCoordinator.selectAll(allTalks) },
        onDeleteSelected = { showDeleteDialog = true },
        onConfirmDelete = { deleteMedia, block, skipFavorites ->
            val toDelete = TalkListSelectionCoordinator.selectedTalks(allTalks, selectedKeys.value, skipFavorites)
            viewModel.deleteTalks(toDelete, block, deleteMedia)
            selectedKeys.value = emptySet()
            showDeleteDialog = false
        },
        onAvatarClick = { talk -> profileSheetTalk = talk },
        onTalkLongClick = { talk ->
            if (!isSearchMode.value) {
                // A long press in search mode does nothing. Otherwise the first long press adds a
                // key, and that non-empty set switches the bar to selection mode.
                toggleSelection(talk, selectedKeys.value) { selectedKeys.value = it }
            }
        },
        onSearchSuggestionClick = { talk ->
            closeSearch(isSearchMode, searchQuery)
            onOpenChatIntent(viewModel.getChatIntent(talk))
        },
        onVisibleRangeChanged = viewModel::onVisibleRangeChanged,
        onLoadMore = viewModel::loadMore,
        onNotificationPermissionConfirmed = {
            showNotificationPermissionDialog = false
            viewModel.markNotificationVerificationShown()
            onRequestNotificationPermission()
        },
        onNotificationPermissionDismissed = {
            showNotificationPermissionDialog = false
            viewModel.markNotificationVerificationShown()
        },
        onSearchCancel = viewModel::stopSearch,
        onEnableDiscovery = {
            showDiscoveryDialog.value = false
            viewModel.enableDiscoveryAndSearch()
        },
        onDismissDialog = {
            showDiscoveryDialog.value = false
            searchBlockedDate.value = null
            showNoResultDialog.value = false
            showDeleteDialog = false
            showChangeGenderDialog = false
            showChangeAgeDialog = false
            profileSheetTalk = null
        },
        onConfirmServerAlert = viewModel::confirmAlert,
        onConfirmForceUpdate = onConfirmForceUpdate,
        onChangeGender = { gender ->
            showChangeGenderDialog = false
            viewModel.changeGender(gender)
        },
        onChangeAge = { from, to ->
            showChangeAgeDialog = false
            viewModel.changeAge(from, to)
        },
        onReportProfile = { talk ->
            profileSheetTalk = null
            onReportProfile(talk)
        },
        onImageClick = onImageClick,
        onBlockProfile = { talk ->
            profileSheetTalk = null
            pendingBlockTalk = talk
        },
        onUnblockProfile = { idProfile ->
            profileSheetTalk = null
            pendingUnblockId = idProfile
        },
        onDeleteConversation = { talk ->
            profileSheetTalk = null
            pendingDeleteTalk = talk
        },
    )

    // Every recomposition passes one full snapshot: the LiveData values plus the current values of
    // the route's own state.
    TalkListScreen(
        state = TalkListUiState(
            user = user,
            pendingUpload = pendingUpload,
            removeAds = removeAds,
            showFavorites = showFavorites,
            talks = talks,
            favorites = favorites,
            talksLoading = talksLoading,
            favoritesLoading = favoritesLoading,
            topBarMode = topBarMode,
            searchQuery = searchQuery.value,
            searchSuggestions = searchSuggestions.value,
            selectedKeys = selectedKeys.value,
            isDrawerOpen = isDrawerOpen,
            showNotificationPermissionDialog = showNotificationPermissionDialog,
            showSearchProgress = searchInProgress.value,
            showDiscoveryDialog = showDiscoveryDialog.value,
            searchBlockedDate = searchBlockedDate.value,
            showNoResultDialog = showNoResultDialog.value,
            serverAlert = serverAlert,
            updateRequired = updateRequired,
            loadingMessage = loadingMessage,
            showDeleteDialog = showDeleteDialog,
            showChangeGenderDialog = showChangeGenderDialog,
            showChangeAgeDialog = showChangeAgeDialog,
            profileSheetTalk = profileSheetTalk,
            showNewItemsHint = showNewItemsHint,
            adState = adState,
            blockedProfileIds = blockedProfileIds,
        ),
        callbacks = callbacks,
    )

    // The confirmations asked from the profile sheet.
    TalkListTheme {
        // Each confirmation clears its pending value before calling the view model, so the dialog
        // is gone on the next composition whatever the call does. The sheet callbacks close the
        // sheet before setting these values.
        pendingBlockTalk?.let { talk ->
            BlockProfileDialog(
                onConfirm = {
                    pendingBlockTalk = null
                    viewModel.blockProfile(talk)
                },
                onDismiss = { pendingBlockTalk = null },
            )
        }
        // Holds only the profile id, which is what unblockProfile takes.
        pendingUnblockId?.let { idProfile ->
            UnblockProfileDialog(
                onConfirm = {
                    pendingUnblockId = null
                    viewModel.unblockProfile(idProfile)
                },
                onDismiss = { pendingUnblockId = null },
            )
        }
        // Clears the pending talk first, then deletes that single conversation.
        pendingDeleteTalk?.let { talk ->
            DeleteConversationDialog(
                onConfirm = {
                    pendingDeleteTalk = null
                    viewModel.deleteConversation(talk)
                },
                onDismiss = { pendingDeleteTalk = null },
            )
        }
    }
}

/**
 * A tap on a talk: in selection mode it toggles the talk's selection, otherwise it opens the talk.
 */
internal fun onTalkChatSelected(
    viewModel: TalkListViewModel,
    talk: TalkChat,
    topBarMode: TalkListTopBarMode,
    selectedKeys: MutableState<Set<String>>,
    onOpenChatIntent: (Intent) -> Unit,
) {
    // The mode is the one captured when the callbacks were built, so a tap is judged by the bar
    // shown at that composition.
    if (topBarMode == TalkListTopBarMode.SELECTION) {
        toggleSelection(talk, selectedKeys.value) { selectedKeys.value = it }
    } else {
        // The view model builds the chat intent, and the route's caller starts it.
        onOpenChatIntent(viewModel.getChatIntent(talk))
    }
}

/** Leaves search mode with an empty query. */
internal fun closeSearch(isSearchMode: MutableState<Boolean>, searchQuery: MutableState<String>) {
    // Both fields are reset together, so the next search opens with an empty field.
    isSearchMode.value = false
    searchQuery.value = ""
}
