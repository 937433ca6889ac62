/*
 * The screen for a banned account, wired to AppBannedViewModel. Three LiveData streams (user,
 * progress text, server alert) are observed as Compose state and folded into one AppBannedUiState
 * for AppBannedScreen inside AppBannedTheme. User actions are routed back to the view model:
 * logout, account deletion and confirming or dismissing a server alert. The ban text is built from
 * the user's config and remembered, so it is only rebuilt when a ban field or the user id changes.
 */
package com.mivavan.chat.app.ui.banned

import android.content.Context
import android.text.format.DateFormat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString

import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.SystemBarAppearance
import com.mivavan.chat.app.ui.common.UiNotifier
import com.mivavan.chat.app.util.AppUtils

import java.util.Date

@Composable
fun AppBannedRoute(model: AppBannedViewModel) {
    // Each observed value is null until its LiveData emits, and the content below must render for
    // every null case.
    val userState = model.user.observeAsState()
    val progressState = model.showProgress.observeAsState()
    val serverAlertState = model.serverAlert.observeAsState()
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current

    AppBannedTheme {
        AppBannedScreenContent(
            clipboardManager = clipboardManager,
            model = model,
            serverAlertState = serverAlertState,
            userState = userState,
            context = context,
            progressState = progressState
        )
    }
}

@Composable
private fun AppBannedScreenContent(
    clipboardManager: ClipboardManager,
    model: AppBannedViewModel,
    serverAlertState: State<ServerAlert?>,
    userState: State<User?>,
    context: Context,
    progressState: State<String?>
) {
    val colored = RandoChatTheme.colors.coloredBackground
    // The colored background is passed along with whether it is light (luminance above 0.5), so
    // the system bars can pick readable icon colors.
    SystemBarAppearance(
        colored,
        colored.luminance() > 0.5f,
        colored
    )
    // Until a user is loaded, bannedContent is null, which also makes the copy action do nothing.
    val bannedContent = userState.value?.let { user ->
        rememberBannedContent(user, context)
    }
    // The callbacks read state at click time, so retry acts on whichever alert is current when the
    // button is pressed.
    AppBannedScreen(
        state = AppBannedUiState(
            progressMessage = progressState.value,
            bannedContent = bannedContent,
            serverAlertMessage = serverAlertState.value?.value
        ),
        onCopy = { copyBannedUserId(bannedContent, clipboardManager) },
        onLogoutConfirm = { onLogoutClicked(model) },
        onDeleteConfirm = { deleteAccountAction(model) },
        onServerAlertDismiss = { dismissServerAlertAction(model) },
        onServerAlertRetry = { confirmServerAlert(model, serverAlertState) }
    )
}

/**
 * Copies the banned user's id and shows it as a notice, returning early when there is no content
 * or id.
 */
private fun copyBannedUserId(bannedContent: BannedContentState?, clipboardManager: ClipboardManager) {
    (bannedContent?.userId ?: return).let { userId ->
        try {
            clipboardManager.setText(AnnotatedString(userId))
            UiNotifier.show(userId)
        } catch (e: Exception) {
            // A clipboard failure is logged and the user is asked to try again instead of the
            // screen crashing.
            AppUtils.logException(e)
            UiNotifier.show(R.string.try_again)
        }
    }
}

/**
 * Confirms the current alert and then hides it; if the alert is already null, nothing is sent to
 * the view model.
 */
private fun confirmServerAlert(model: AppBannedViewModel, serverAlertState: State<ServerAlert?>) {
    (serverAlertState.value ?: return).also {
        model.confirmAlert(it)
        model.dismissServerAlert()
    }
}

private fun dismissServerAlertAction(model: AppBannedViewModel) {
    model.dismissServerAlert()
}

private fun deleteAccountAction(model: AppBannedViewModel) {
    model.deleteAccount()
}

private fun onLogoutClicked(model: AppBannedViewModel) {
    model.logout()
}

/**
 * Builds the ban description, the optional moderator message and an error string; now defaults to
 * the current time and sets the reference point for the day difference.
 */
fun buildBannedContent(user: User, context: Context, now: Date = Date()): BannedContentState {
    // Bans lasting more than 60 days are shown as permanent
    val bannedText = if (user.userConfig.bannedTime != null) {
        // For example, a diffDays2 result of 61 shows the permanent text, while 10 shows the until
        // text with the locale's date and time formats joined by a space.
        if (AppUtils.diffDays2(now, user.userConfig.bannedTime!!) > 60) {
            context.getString(R.string.banned_permanently)
        } else {
            val date = DateFormat.getDateFormat(context).format(user.userConfig.bannedTime!!)
            val time = DateFormat.getTimeFormat(context).format(user.userConfig.bannedTime!!)
            context.getString(R.string.banned_until, "$date $time")
        }
    } else {
        // A missing ban end time is also treated as permanent.
        context.getString(R.string.banned_permanently)
    }
    // The message is shown only when bannedCode is positive and bannedMessage is not empty per
    // AppUtils.isEmpty; otherwise it is null.
    return BannedContentState(
        userId = user.id,
        bannedText = bannedText,
        message = if (user.userConfig.bannedCode > 0 && !AppUtils.isEmpty(user.userConfig.bannedMessage)) {
            user.userConfig.bannedMessage
        } else {
            null
        },
        bannedUntilError = context.getString(R.string.banned_until_error)
    )
}

@Composable
fun rememberBannedContent(user: User, context: Context): BannedContentState {
    // The keys are the user id and the three ban fields; context is not a key, so a new context
    // alone does not rebuild the text.
    return remember(
        user.id,
        user.userConfig.bannedTime,
        user.userConfig.bannedMessage,
        user.userConfig.bannedCode
    ) {
        buildBannedContent(user, context)
    }
}
