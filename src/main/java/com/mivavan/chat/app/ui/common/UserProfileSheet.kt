package com.mivavan.chat.app.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.UserDrinkCatalog
import com.mivavan.chat.app.data.entity.UserEducationCatalog
import com.mivavan.chat.app.data.entity.UserFamilyCatalog
import com.mivavan.chat.app.data.entity.UserFoodCatalog
import com.mivavan.chat.app.data.entity.UserInterestsCatalog
import com.mivavan.chat.app.data.entity.UserLoveLanguageCatalog
import com.mivavan.chat.app.data.entity.UserOrientationCatalog
import com.mivavan.chat.app.data.entity.UserPersonalityCatalog
import com.mivavan.chat.app.data.entity.UserPetsCatalog
import com.mivavan.chat.app.data.entity.UserRelationshipIntentCatalog
import com.mivavan.chat.app.data.entity.UserSmokeCatalog
import com.mivavan.chat.app.data.entity.UserWorkoutCatalog
import com.mivavan.chat.app.data.entity.UserZodiacCatalog
import com.mivavan.chat.app.util.displayNick
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun moreOptionsIcon() {
    // Tinted onSurface at 0.8 alpha, so it reads slightly dimmer than full-strength text on the
    // same surface.
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = stringResource(R.string.more_options),
        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)
    )
}

/**
 * Each label is a separate composable so it can be passed wherever a content slot is expected.
 */
@Composable
fun deleteChatText() { Text(stringResource(R.string.action_delete_chat)) }

@Composable
fun reportProfileText() { Text(stringResource(R.string.report_profile)) }

/** Scrim opacity while the sheet is open; dragging the sheet down fades it towards 0. */
private const val SHEET_SCRIM_ALPHA = 0.32f

/** Share of the screen height above the sheet when it rests half open. */
private const val SHEET_COLLAPSED_TOP_FRACTION = 0.4f

/** A drag that ends faster than this, in px per second, moves the sheet one rest onwards. */
private const val SHEET_FLING_VELOCITY_PX = 1200f

/**
 * Bottom sheet with the profile of [talk]: its photos (a tap hands the photo's img to
 * [onImageClick]), nick, gender and age, its interests (those also in the viewer's own [interests]
 * marked as shared) and every profile attribute it has set. The menu offers block, or unblock when
 * [isProfileBlocked], and report, plus delete when [showConversationActions]; a menu entry only
 * closes the menu and calls its callback, the sheet stays until the caller removes it.
 *
 * The sheet slides up over a scrim when shown. It rests half open when its content is taller than
 * the part below [SHEET_COLLAPSED_TOP_FRACTION] and can then be dragged up to full height; in
 * landscape it opens at its highest rest at once. Dragging it down past its lowest rest, a downward
 * fling there, back or a tap on the scrim slide it away and then call [onDismiss].
 */
@Composable
fun UserProfileSheet(
    talk: TalkChat,
    interests: List<Int>,
    isProfileBlocked: Boolean,
    showConversationActions: Boolean,
    onReportProfile: () -> Unit,
    onBlockProfile: () -> Unit,
    onUnblockProfile: () -> Unit,
    onDeleteConversation: () -> Unit,
    onImageClick: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val sheetOffset = remember { Animatable(Float.MAX_VALUE) }
    val scrimAlpha = remember { Animatable(0f) }
    val sheetAnimationSpec: SpringSpec<Float> = remember {
        spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMediumLow)
    }
    val scrimExitSpec: TweenSpec<Float> = remember { tween(durationMillis = 200) }
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    var sheetHeightPx by remember { mutableIntStateOf(0) }
    // The last laid-out geometry, for the back press handled outside the layout below.
    val laidOutGeometry = remember { mutableStateOf<SheetGeometry?>(null) }

    Dialog(
        onDismissRequest = {
            val hiddenOffsetPx = laidOutGeometry.value?.hiddenOffsetPx
            if (hiddenOffsetPx == null) {
                currentOnDismiss()
            } else {
                dismissSheet(scope, scrimAlpha, scrimExitSpec, currentOnDismiss, sheetOffset, hiddenOffsetPx, sheetAnimationSpec)
            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        // The scrim below is drawn here, so the dialog window's own dimming is turned off.
        val dialogWindow = (LocalView.current.parent as? DialogWindowProvider)?.window
        SideEffect { dialogWindow?.setDimAmount(0f) }

        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            val screenHeightPx = constraints.maxHeight.toFloat()
            val isLandscape = maxWidth > maxHeight
            val hiddenOffsetPx = screenHeightPx
            val expandedOffsetPx = WindowInsets.statusBars.getTop(density).toFloat()
            // Offset at which the whole sheet is on screen.
            val fullyShownOffsetPx = (screenHeightPx - sheetHeightPx).coerceAtLeast(expandedOffsetPx)
            val halfOpenOffsetPx = screenHeightPx * SHEET_COLLAPSED_TOP_FRACTION
            val canExpandSheet = fullyShownOffsetPx < halfOpenOffsetPx
            val collapsedOffsetPx = if (canExpandSheet) halfOpenOffsetPx else fullyShownOffsetPx
            val geometry = SheetGeometry(
                hiddenOffsetPx = hiddenOffsetPx,
                expandedOffsetPx = fullyShownOffsetPx,
                collapsedOffsetPx = collapsedOffsetPx,
                canExpandSheet = canExpandSheet,
                isLandscape = isLandscape,
            )
            val currentGeometry by rememberUpdatedState(geometry)
            SideEffect { laidOutGeometry.value = geometry }

            val dismiss = {
                dismissSheet(scope, scrimAlpha, scrimExitSpec, currentOnDismiss, sheetOffset, currentGeometry.hiddenOffsetPx, sheetAnimationSpec)
            }
            val settle: suspend (Float) -> Unit = { velocity ->
                val g = currentGeometry
                settleSheet(
                    velocityPx = velocity,
                    canExpandSheet = g.canExpandSheet,
                    expandedOffsetPx = g.expandedOffsetPx,
                    collapsedOffsetPx = g.collapsedOffsetPx,
                    isLandscape = g.isLandscape,
                    hiddenOffsetPx = g.hiddenOffsetPx,
                    sheetOffset = sheetOffset,
                    onDismiss = currentOnDismiss,
                    sheetAnimationSpec = sheetAnimationSpec,
                    scrimAlpha = scrimAlpha,
                    scrimExitSpec = scrimExitSpec,
                )
            }
            val nestedScroll = remember(sheetOffset) {
                SheetNestedScrollConnection(
                    geometry = { currentGeometry },
                    sheetOffset = sheetOffset,
                    scrimAlpha = scrimAlpha,
                    scope = scope,
                    settle = settle,
                )
            }

            // Opens once the sheet has been measured: the scrim fades in while the sheet slides
            // from below the screen to its first rest.
            LaunchedEffect(sheetHeightPx > 0) {
                if (sheetHeightPx == 0) return@LaunchedEffect
                val g = currentGeometry
                sheetOffset.snapTo(g.hiddenOffsetPx)
                launch { scrimAlpha.animateTo(SHEET_SCRIM_ALPHA, scrimExitSpec) }
                sheetOffset.animateTo(g.openOffsetPx(), sheetAnimationSpec)
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = scrimAlpha.value))
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = dismiss),
            )
            Surface(
                modifier = modifier
                    .align(Alignment.TopCenter)
                    .offset { IntOffset(0, sheetOffset.value.coerceAtMost(hiddenOffsetPx).roundToInt()) }
                    .widthIn(max = 640.dp)
                    .fillMaxWidth()
                    .heightIn(max = with(density) { (screenHeightPx - expandedOffsetPx).toDp() })
                    .onSizeChanged { sheetHeightPx = it.height }
                    .nestedScroll(nestedScroll)
                    .draggable(
                        orientation = Orientation.Vertical,
                        state = rememberDraggableState { delta ->
                            scope.launch { dragSheet(delta, currentGeometry, sheetOffset, scrimAlpha) }
                        },
                        onDragStopped = { velocity -> settle(velocity) },
                    ),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                color = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.onSurface,
            ) {
                UserProfileSheetContent(
                    talk = talk,
                    interests = interests,
                    isProfileBlocked = isProfileBlocked,
                    showConversationActions = showConversationActions,
                    onReportProfile = onReportProfile,
                    onBlockProfile = onBlockProfile,
                    onUnblockProfile = onUnblockProfile,
                    onDeleteConversation = onDeleteConversation,
                    onImageClick = onImageClick,
                )
            }
        }
    }
}

/**
 * Slides the sheet to [hiddenOffsetPx] while the scrim fades out, both started in [scope], then
 * calls [onDismiss]. A later animation of the sheet cancels this one, and then [onDismiss] is not
 * called.
 */
internal fun dismissSheet(
    scope: CoroutineScope,
    scrimAlpha: Animatable<Float, AnimationVector1D>,
    scrimExitSpec: TweenSpec<Float>,
    onDismiss: () -> Unit,
    sheetOffset: Animatable<Float, AnimationVector1D>,
    hiddenOffsetPx: Float,
    sheetAnimationSpec: SpringSpec<Float>,
) {
    scope.launch {
        launch { scrimAlpha.animateTo(0f, scrimExitSpec) }
        sheetOffset.animateTo(hiddenOffsetPx, sheetAnimationSpec)
        onDismiss()
    }
}

/**
 * Moves the sheet to a rest after a drag that ended at [velocityPx] (px per second, positive
 * downwards). The rests are the expanded offset (only when [canExpandSheet]) and the collapsed
 * one; in landscape only the highest of them. A fling faster than [SHEET_FLING_VELOCITY_PX] goes
 * to the next rest in its direction, and a downward fling below the lowest rest dismisses the
 * sheet; a slower end goes to the nearest rest, or dismisses when the hidden offset is nearer.
 * Resting brings the scrim back to full; dismissing works as [dismissSheet] and suspends until
 * [onDismiss] has run.
 */
internal suspend fun settleSheet(
    velocityPx: Float,
    canExpandSheet: Boolean,
    expandedOffsetPx: Float,
    collapsedOffsetPx: Float,
    isLandscape: Boolean,
    hiddenOffsetPx: Float,
    sheetOffset: Animatable<Float, AnimationVector1D>,
    onDismiss: () -> Unit,
    sheetAnimationSpec: SpringSpec<Float>,
    scrimAlpha: Animatable<Float, AnimationVector1D>,
    scrimExitSpec: TweenSpec<Float>,
) {
    val rests = when {
        isLandscape -> listOf(if (canExpandSheet) expandedOffsetPx else collapsedOffsetPx)
        canExpandSheet -> listOf(expandedOffsetPx, collapsedOffsetPx)
        else -> listOf(collapsedOffsetPx)
    }
    val offset = sheetOffset.value
    val target: Float? = when {
        velocityPx > SHEET_FLING_VELOCITY_PX -> rests.firstOrNull { it > offset }
        velocityPx < -SHEET_FLING_VELOCITY_PX -> rests.lastOrNull { it < offset } ?: rests.first()
        else -> (rests + hiddenOffsetPx).minBy { abs(it - offset) }.takeIf { it != hiddenOffsetPx }
    }
    coroutineScope {
        if (target == null) {
            dismissSheet(this, scrimAlpha, scrimExitSpec, onDismiss, sheetOffset, hiddenOffsetPx, sheetAnimationSpec)
        } else {
            launch { scrimAlpha.animateTo(SHEET_SCRIM_ALPHA, scrimExitSpec) }
            sheetOffset.animateTo(target, sheetAnimationSpec, initialVelocity = velocityPx)
        }
    }
}

/** Offsets of the sheet's top edge, in px from the top of the screen. */
private data class SheetGeometry(
    val hiddenOffsetPx: Float,
    val expandedOffsetPx: Float,
    val collapsedOffsetPx: Float,
    val canExpandSheet: Boolean,
    val isLandscape: Boolean,
) {
    /** The highest offset a drag may reach. */
    val minOffsetPx: Float get() = if (canExpandSheet) expandedOffsetPx else collapsedOffsetPx

    /** Where the sheet comes to rest when it opens. */
    fun openOffsetPx(): Float = if (isLandscape) minOffsetPx else collapsedOffsetPx
}

/**
 * Follows a drag by [delta] px, kept between the highest allowed offset and the hidden one; the
 * scrim fades with the distance travelled towards hidden.
 */
private suspend fun dragSheet(
    delta: Float,
    geometry: SheetGeometry,
    sheetOffset: Animatable<Float, AnimationVector1D>,
    scrimAlpha: Animatable<Float, AnimationVector1D>,
) {
    val min = geometry.minOffsetPx
    val next = (sheetOffset.value + delta).coerceIn(min, geometry.hiddenOffsetPx)
    sheetOffset.snapTo(next)
    val total = geometry.hiddenOffsetPx - min
    if (total > 0f) {
        val progress = (next - min) / total
        scrimAlpha.snapTo((SHEET_SCRIM_ALPHA * (1f - progress)).coerceIn(0f, SHEET_SCRIM_ALPHA))
    }
}

/**
 * Lets a drag on the scrolling content move the sheet: upwards the sheet rises to its highest
 * offset before the content scrolls, downwards the content scrolls back to its top before the
 * sheet follows. A fling that ends such a sheet move settles the sheet instead of the content.
 */
private class SheetNestedScrollConnection(
    private val geometry: () -> SheetGeometry,
    private val sheetOffset: Animatable<Float, AnimationVector1D>,
    private val scrimAlpha: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val settle: suspend (Float) -> Unit,
) : NestedScrollConnection {
    private var sheetMoved = false

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val room = geometry().minOffsetPx - sheetOffset.value
        if (available.y >= 0f || source != NestedScrollSource.UserInput || room >= 0f) return Offset.Zero
        val used = available.y.coerceAtLeast(room)
        move(used)
        return Offset(0f, used)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (available.y <= 0f || source != NestedScrollSource.UserInput) return Offset.Zero
        move(available.y)
        return Offset(0f, available.y)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (!sheetMoved) return Velocity.Zero
        sheetMoved = false
        settle(available.y)
        return available
    }

    private fun move(delta: Float) {
        sheetMoved = true
        val g = geometry()
        scope.launch { dragSheet(delta, g, sheetOffset, scrimAlpha) }
    }
}

/** Everything inside the sheet: handle, header with the menu, photos, interests and details. */
@Composable
private fun UserProfileSheetContent(
    talk: TalkChat,
    interests: List<Int>,
    isProfileBlocked: Boolean,
    showConversationActions: Boolean,
    onReportProfile: () -> Unit,
    onBlockProfile: () -> Unit,
    onUnblockProfile: () -> Unit,
    onDeleteConversation: () -> Unit,
    onImageClick: (String) -> Unit,
) {
    Column(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 10.dp)
                .size(width = 32.dp, height = 4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)),
        )
        ProfileSheetHeader(
            talk = talk,
            isProfileBlocked = isProfileBlocked,
            showConversationActions = showConversationActions,
            onReportProfile = onReportProfile,
            onBlockProfile = onBlockProfile,
            onUnblockProfile = onUnblockProfile,
            onDeleteConversation = onDeleteConversation,
        )
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            ProfileImagePager(images = talk.images, onImageClick = onImageClick)
            val interestChips = profileInterestChips(talk.interests, interests)
            if (interestChips.isNotEmpty()) {
                ProfileSection(title = stringResource(R.string.profile_interests)) {
                    ProfileInterestChips(interestChips)
                }
            }
            val details = profileDetailItems(talk)
            if (details.isNotEmpty()) {
                ProfileSection(title = stringResource(R.string.action_profile_detail)) {
                    ProfileDetailRows(details)
                }
            }
        }
    }
}

/** Nick over "gender, age", and the menu button with its actions. */
@Composable
private fun ProfileSheetHeader(
    talk: TalkChat,
    isProfileBlocked: Boolean,
    showConversationActions: Boolean,
    onReportProfile: () -> Unit,
    onBlockProfile: () -> Unit,
    onUnblockProfile: () -> Unit,
    onDeleteConversation: () -> Unit,
) {
    val context = LocalContext.current
    val nick = remember(talk.nick, context) { displayNick(context, talk.nick) }
    // Any gender code containing "H" is a man, every other value a woman, as in the talk details.
    val gender = stringResource(if (talk.gender.contains("H")) R.string.man else R.string.woman)
    var menuExpanded by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = nick,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = "$gender, ${talk.age}",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        Box {
            IconButton(
                onClick = { menuExpanded = true },
                modifier = Modifier.testTag(UserProfileSheetTestTags.MORE_MENU_BUTTON),
            ) {
                moreOptionsIcon()
            }
            DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                DropdownMenuItem(
                    text = { Text(stringResource(if (isProfileBlocked) R.string.action_unblock else R.string.action_block)) },
                    onClick = {
                        menuExpanded = false
                        if (isProfileBlocked) onUnblockProfile() else onBlockProfile()
                    },
                    modifier = Modifier.testTag(UserProfileSheetTestTags.MORE_MENU_BLOCK),
                )
                DropdownMenuItem(
                    text = { reportProfileText() },
                    onClick = {
                        menuExpanded = false
                        onReportProfile()
                    },
                    modifier = Modifier.testTag(UserProfileSheetTestTags.MORE_MENU_REPORT),
                )
                if (showConversationActions) {
                    DropdownMenuItem(
                        text = { deleteChatText() },
                        onClick = {
                            menuExpanded = false
                            onDeleteConversation()
                        },
                        modifier = Modifier.testTag(UserProfileSheetTestTags.MORE_MENU_DELETE),
                    )
                }
            }
        }
    }
}

/**
 * Square pager over the photos that are not waiting for evaluation (the ones TalkChat.image()
 * would pick), with a spinner while a photo loads and a dot per photo when there are several. With
 * no such photo the default avatar shows and nothing is clickable.
 */
@Composable
private fun ProfileImagePager(images: List<ImageProfile>, onImageClick: (String) -> Unit) {
    val shown = remember(images) { images.filter { !it.isNeedEval && !it.img.isNullOrBlank() } }
    val defaultAvatar = randoChatDefaultAvatarRes()
    val pagerModifier = Modifier
        .widthIn(max = 420.dp)
        .fillMaxWidth()
        .aspectRatio(1f)
        .clip(RoundedCornerShape(12.dp))
    if (shown.isEmpty()) {
        Image(
            painter = painterResource(defaultAvatar),
            contentDescription = stringResource(R.string.image_profile),
            modifier = pagerModifier,
            contentScale = ContentScale.Crop,
        )
        return
    }
    val pagerState = rememberPagerState { shown.size }
    Box(modifier = pagerModifier) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val image = shown[page]
            var loading by remember(image.img) { mutableStateOf(true) }
            Box(modifier = Modifier.fillMaxSize()) {
                RetryingAsyncImage(
                    model = image.img,
                    imageUrl = image.img,
                    screenTag = "user_profile_sheet",
                    modifier = Modifier.fillMaxSize().clickable { onImageClick(image.img) },
                    contentDescription = stringResource(R.string.image_profile),
                    placeholder = painterResource(defaultAvatar),
                    fallback = painterResource(defaultAvatar),
                    onLoading = { loading = true },
                    onLoaded = { loading = false },
                    contentScale = ContentScale.Crop,
                )
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(36.dp)
                            .testTag(UserProfileSheetTestTags.IMAGE_LOADING_SPINNER),
                        color = RandoChatTheme.colors.brand,
                    )
                }
            }
        }
        if (shown.size > 1) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 10.dp)
                    .testTag(UserProfileSheetTestTags.IMAGE_PAGE_INDICATOR),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                repeat(shown.size) { index ->
                    val selected = index == pagerState.currentPage
                    Box(
                        modifier = Modifier
                            .size(if (selected) 8.dp else 6.dp)
                            .clip(CircleShape)
                            .background(if (selected) Color.White else Color.White.copy(alpha = 0.5f)),
                    )
                }
            }
        }
    }
}

/** A titled card of the sheet. */
@Composable
private fun ProfileSection(title: String, content: @Composable () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = RandoChatTheme.colors.profileSectionCard,
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = RandoChatTheme.colors.profileSectionTitle,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            content()
        }
    }
}

/** Interest chips; a shared one is filled with the brand colour. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ProfileInterestChips(chips: List<InterestChip>) {
    val colors = RandoChatTheme.colors
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        chips.forEach { chip ->
            Surface(
                shape = RoundedCornerShape(24.dp),
                color = if (chip.isShared) colors.brand else MaterialTheme.colorScheme.surfaceVariant,
                contentColor = if (chip.isShared) colors.onBrand else MaterialTheme.colorScheme.onSurfaceVariant,
            ) {
                Text(
                    text = chip.label,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}

/** One row per detail: icon, label, then the value at the end. */
@Composable
private fun ProfileDetailRows(items: List<ProfileDetailItem>) {
    Column {
        items.forEachIndexed { index, item ->
            if (index > 0) HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                item.iconRes?.let { icon ->
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = RandoChatTheme.colors.profileRowIcon,
                    )
                }
                Text(
                    text = item.label,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = item.value,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

/**
 * The talk's interests found in the catalog, in the talk's order with the shared ones first; a
 * code not in the catalog is left out.
 */
@Composable
private fun profileInterestChips(talkInterests: List<Int>, viewerInterests: List<Int>): List<InterestChip> =
    talkInterests
        .mapNotNull { code -> UserInterestsCatalog.findByCode(code) }
        .map { option -> InterestChip(stringResource(option.labelRes), option.code in viewerInterests) }
        .sortedByDescending { it.isShared }

/**
 * The attributes the talk has set, in the order of the edit profile screen: relationship goal,
 * orientation, zodiac sign, education, drinking, smoking, height, workout, diet, pets, family
 * plans, personality, love language and language. Unset or unknown codes (0, a height of 0, a
 * blank language) give no row.
 */
@Composable
private fun profileDetailItems(talk: TalkChat): List<ProfileDetailItem> {
    val items = mutableListOf<ProfileDetailItem>()
    @Composable
    fun add(labelRes: Int, valueRes: Int?, iconRes: Int) {
        if (valueRes != null) items += ProfileDetailItem(stringResource(labelRes), stringResource(valueRes), iconRes)
    }
    add(R.string.profile_relationship_intent, UserRelationshipIntentCatalog.findByCode(talk.relationshipIntent)?.labelRes, R.drawable.ic_visibility)
    val orientations = UserOrientationCatalog.normalize(talk.orientation)
        .mapNotNull { code -> UserOrientationCatalog.findByCode(code)?.let { stringResource(it.labelRes) } }
    if (orientations.isNotEmpty()) {
        items += ProfileDetailItem(stringResource(R.string.profile_orientation), orientations.joinToString(", "), R.drawable.ic_orientation)
    }
    add(R.string.profile_zodiac_sign, UserZodiacCatalog.findByCode(talk.zodiacSign)?.labelRes, R.drawable.ic_zodiac)
    add(R.string.profile_education, UserEducationCatalog.findByCode(talk.education)?.labelRes, R.drawable.ic_school)
    add(R.string.profile_drink, UserDrinkCatalog.findByCode(talk.drink)?.labelRes, R.drawable.ic_drink)
    add(R.string.profile_smoke, UserSmokeCatalog.findByCode(talk.smoke)?.labelRes, R.drawable.ic_smoke)
    if (talk.height > 0) {
        items += ProfileDetailItem(
            stringResource(R.string.profile_height),
            stringResource(R.string.profile_height_value_cm, talk.height),
            R.drawable.ic_straighten,
        )
    }
    add(R.string.profile_workout, UserWorkoutCatalog.findByCode(talk.workout)?.labelRes, R.drawable.ic_workout)
    add(R.string.profile_food, UserFoodCatalog.findByCode(talk.foodPreference)?.labelRes, R.drawable.ic_food)
    add(R.string.profile_pets, UserPetsCatalog.findByCode(talk.pets)?.labelRes, R.drawable.ic_pets)
    add(R.string.profile_family, UserFamilyCatalog.findByCode(talk.family)?.labelRes, R.drawable.ic_family)
    add(R.string.profile_personality, UserPersonalityCatalog.findByCode(talk.personality)?.labelRes, R.drawable.ic_personality)
    add(R.string.profile_love_language, UserLoveLanguageCatalog.findByCode(talk.loveLanguage)?.labelRes, R.drawable.ic_favorite_border_white)
    if (talk.languageCode.isNotBlank()) {
        val locale = Locale.getDefault()
        val language = Locale.forLanguageTag(talk.languageCode).getDisplayLanguage(locale)
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
        if (language.isNotBlank()) {
            items += ProfileDetailItem(stringResource(R.string.language), language, R.drawable.ic_language_white)
        }
    }
    return items
}
