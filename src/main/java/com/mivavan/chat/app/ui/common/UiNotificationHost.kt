/*
 * Shows UiNotice items one at a time as an animated banner near the top of the screen, fed by
 * UiNotifier while the hosting lifecycle is resumed. On resume this host registers with
 * UiNotifier, takes the pending notices, and appends later deliveries to a local snapshot queue.
 * On pause or disposal it unregisters and passes unshown notices back through restoreUndelivered.
 * Two effects drive display: one moves the head of the queue into the current slot, and the other
 * clears the slot after the notice's duration.
 */
package com.mivavan.chat.app.ui.common

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.delay

/**
 * An 18dp close icon labelled with the platform's cancel string.
 */
@Composable
fun closeIconButton() {
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = stringResource(android.R.string.cancel),
        modifier = Modifier.size(18.dp)
    )
}

/**
 * Host one visible flat notice per active app surface. Notices are stored by
 * [UiNotifier] while the surface is away, so lifecycle changes do not lose them.
 */
@Composable
fun UiNotificationHost(
    modifier: Modifier = Modifier,
    withStatusBarOffset: Boolean = false,
    extraTopPadding: Dp = 0.dp
) {
    // Notices waiting behind the current one. registerActiveHost fills it, and the effect below
    // drains it one at a time.
    val queue = remember { mutableStateListOf<UiNotice>() }
    // The notice on screen, or null when none. The banner is visible exactly when this is
    // non-null.
    val currentNotice = remember { mutableStateOf<UiNotice?>(null) }
    // Id of this host's UiNotifier registration, where 0 means not registered. Both register and
    // unregister check it, so repeated calls do nothing.
    val hostId = remember { mutableLongStateOf(0L) }
    val context = LocalContext.current
    // Used at unregister time to tell a configuration change from an ordinary pause.
    val activity = remember(context) { context.findActivity() }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer and onDispose are built once per effect run. They read the shown notice through
    // this state so they see its latest value rather than the one captured at setup.
    val latestCurrentNotice = rememberUpdatedState(currentNotice.value)

    DisposableEffect(context, lifecycleOwner) {
        // Registers at once when already resumed. The observer added below is then also brought up
        // to ON_RESUME by the lifecycle, and the hostId check makes that second registration a
        // no-op.
        if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            registerActiveHost(
                context = context,
                queue = queue,
                hostId = hostId
            )
        }

        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    registerActiveHost(
                        context = context,
                        queue = queue,
                        hostId = hostId
                    )
                }
                // Pausing releases the registration and empties the local queue, handing back what
                // was not yet shown.
                Lifecycle.Event.ON_PAUSE -> {
                    unregisterActiveHost(
                        activity = activity,
                        queue = queue,
                        hostId = hostId,
                        currentNotice = latestCurrentNotice,
                        currentNoticeState = currentNotice
                    )
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // Runs when the host leaves composition or the context or lifecycle owner changes. If a
        // pause already unregistered, hostId is 0 and the call returns early.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            unregisterActiveHost(
                activity = activity,
                queue = queue,
                hostId = hostId,
                currentNotice = latestCurrentNotice,
                currentNoticeState = currentNotice
            )
        }
    }

    // Keyed on both the current notice and the queue size. It therefore reruns when a notice is
    // cleared and when one arrives while nothing shows. removeAt(0) keeps first-in, first-out
    // order.
    LaunchedEffect(currentNotice.value, queue.size) {
        if (currentNotice.value == null && queue.isNotEmpty()) {
            currentNotice.value = queue.removeAt(0)
        }
    }

    // Keyed on the id, so a new notice restarts the timer while recomposing with the same notice
    // does not. After the delay, the slot is cleared only if the notice that started the timer is
    // still shown.
    LaunchedEffect(currentNotice.value?.id) {
        val displayedNotice = currentNotice.value ?: return@LaunchedEffect
        delay(displayedNotice.duration.millis)
        if (currentNotice.value?.id == displayedNotice.id) {
            currentNotice.value = null
        }
    }

    // Places the banner below the status bar, and also below the top bar when withStatusBarOffset
    // is set. For example, a 24dp inset plus the 64dp bar plus 0dp extra padding plus the 12dp
    // vertical padding puts the banner 100dp from the top.
    val topOffset =
        rememberPlatformStatusBarHeight() + if (withStatusBarOffset) {
            RandoChatTopAppBarHeight
        } else {
            0.dp
        }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // Enters by sliding down from one full height above while fading in, and exits the same
        // way in reverse. The horizontal safe-drawing insets keep it clear of cutouts and side
        // system bars.
        AnimatedVisibility(
            visible = currentNotice.value != null,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(
                        WindowInsets.safeDrawing.only(
                            WindowInsetsSides.Horizontal
                        )
                    )
                    .padding(top = topOffset + extraTopPadding)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            enter = slideInVertically { -it } + fadeIn(),
            exit = slideOutVertically { -it } + fadeOut()
        ) {
            val notice = currentNotice.value ?: return@AnimatedVisibility

            // Dismissing only empties the slot. The queue effect then promotes the next notice, if
            // any. The width is capped at 560dp and centred by the Box alignment.
            AppNotificationBanner(
                notice = notice,
                onDismiss = { currentNotice.value = null },
                modifier =
                    Modifier
                        .widthIn(max = 560.dp)
                        .fillMaxWidth()
            )
        }
    }
}

@Composable
private fun AppNotificationBanner(
    notice: UiNotice,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = noticeColors(notice.type)
    val icon = noticeIcon(notice.type)

    // The polite live region lets accessibility services announce the banner when it appears,
    // without interrupting current speech. The test tags name the banner and its close button.
    Surface(
        modifier =
            modifier
                .testTag("ui_notification:banner")
                .semantics { liveRegion = LiveRegionMode.Polite },
        shape = RoundedCornerShape(16.dp),
        color = colors.container,
        contentColor = colors.content,
        tonalElevation = 4.dp,
        shadowElevation = 8.dp
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(22.dp)
            )
            Spacer(Modifier.width(12.dp))
            Text(
                text = notice.message.toString(),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.bodyMedium
            )

            // The action button only shows when there is both a label and a handler.
            val actionText = notice.actionText
            if (!actionText.isNullOrBlank() && notice.action != null) {
                Spacer(Modifier.width(8.dp))
                // notice.action is called directly. Pressing it does not dismiss the banner, which
                // still ends by timer or by the close button.
                Button(onClick = notice.action) {
                    Text(
                        text = notice.actionText.toString(),
                        color = colors.content
                    )
                }
            }

            Spacer(Modifier.width(4.dp))
            // Clears the current notice through onDismiss before its timer runs out.
            IconButton(
                onClick = onDismiss,
                modifier =
                    Modifier
                        .size(32.dp)
                        .testTag("ui_notification:dismiss_button")
            ) {
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Error and Info use Material colour scheme roles, while Success and Warning use the app theme's
 * own notice colours.
 */
@Composable
private fun noticeColors(type: UiNoticeType): NoticeColors {
    val scheme = MaterialTheme.colorScheme
    val colors = RandoChatTheme.colors
    return when (type) {
        UiNoticeType.Success ->
            NoticeColors(colors.noticeSuccessContainer, colors.noticeSuccessContent)
        UiNoticeType.Error ->
            NoticeColors(scheme.errorContainer, scheme.onErrorContainer)
        UiNoticeType.Info ->
            NoticeColors(scheme.inverseSurface, scheme.inverseOnSurface)
        UiNoticeType.Warning ->
            NoticeColors(colors.noticeWarningContainer, colors.noticeWarningContent)
    }
}

private fun noticeIcon(type: UiNoticeType): ImageVector =
    when (type) {
        UiNoticeType.Success -> Icons.Rounded.CheckCircle
        UiNoticeType.Error -> Icons.Rounded.Error
        UiNoticeType.Info -> Icons.Rounded.Info
        UiNoticeType.Warning -> Icons.Rounded.Warning
    }

/**
 * Does nothing when already registered. Otherwise it registers with UiNotifier, whose callback
 * appends notices delivered later. It then stores the returned id and appends the registration's
 * pending notices to the queue.
 */
private fun registerActiveHost(
    context: Context,
    queue: SnapshotStateList<UiNotice>,
    hostId: MutableLongState
) {
    if (hostId.longValue != 0L) {
        return
    }

    val registration =
        UiNotifier.registerHost(context) { pendingNotices ->
            queue.addAll(pendingNotices)
        }
    hostId.longValue = registration.id
    queue.addAll(registration.pendingNotices)
}

internal fun unregisterActiveHost(
    activity: Activity?,
    queue: SnapshotStateList<UiNotice>,
    hostId: MutableLongState,
    currentNotice: State<UiNotice?>,
    currentNoticeState: MutableState<UiNotice?>
) {
    val registeredId = hostId.longValue
    if (registeredId == 0L) {
        return
    }

    // The id is cleared before any other work, so a second call, such as onDispose after ON_PAUSE,
    // returns early.
    hostId.longValue = 0L
    // During a configuration change the shown notice stays in the current slot and only the queue
    // is handed back. Otherwise the shown notice goes first, ahead of the queued ones, so the
    // order is kept.
    val rotating = activity?.isChangingConfigurations == true
    val undeliveredNotices =
        buildList {
            if (!rotating) {
                currentNotice.value?.let(::add)
            }
            addAll(queue)
        }

    queue.clear()
    if (!rotating) {
        currentNoticeState.value = null
    }

    // With nothing left over, the registration is simply dropped. Otherwise restoreUndelivered
    // receives the id and the notices. For example, with A shown and B and C queued, a pause
    // passes [A, B, C], while a rotation passes [B, C].
    if (undeliveredNotices.isEmpty()) {
        UiNotifier.unregisterHost(registeredId)
    } else {
        UiNotifier.restoreUndelivered(
            hostId = registeredId,
            notices = undeliveredNotices
        )
    }
}
