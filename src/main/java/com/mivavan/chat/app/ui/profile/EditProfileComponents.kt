/*
 * Provides the Compose building blocks of the profile editing screen: a top bar, two status cards,
 * a six-slot photo grid, and three section cards (profile info, search preferences, extra
 * details). Every piece is stateless toward the caller. Values arrive as parameters, mostly fields
 * of EditProfileUiState, and each tap leaves through a lambda, so nothing on screen changes until
 * the caller supplies new state. The only local state is the expand flag in ExtraDetailsCard and
 * the Coil request each photo slot remembers. The section cards are assembled from the shared
 * EditProfileRow and EditProfileDivider helpers. The photo grid reports taps by slot index, which
 * matches the position in the images list it receives.
 */
package com.mivavan.chat.app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.error
import coil3.request.placeholder
import coil3.size.Scale
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.UserInterestsCatalog
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatTopAppBar
import com.mivavan.chat.app.ui.common.RetryingAsyncImage
import com.mivavan.chat.app.ui.common.isAppInDarkTheme
import com.mivavan.chat.app.ui.common.randoChatEditProfileDefaultAvatarRes
import com.mivavan.chat.app.util.displayNick

/**
 * Builds the screen's top bar around RandoChatTopAppBar. The caller's tint becomes the container
 * colour, and the toolbar's onToolbar colour is used for both the content and the icon tints so
 * they contrast with it. The actions slot lays out the optional invert button first and the rules
 * button after it, so the rules icon always sits at the trailing end.
 */
@Composable
internal fun EditProfileTopAppBar(
    onBack: () -> Unit,
    onRules: () -> Unit,
    onInvert: () -> Unit,
    showInvert: Boolean,
    tint: Color
) {
    val theme = RandoChatTheme
    // Read once and reused as the bar's content colour and as the explicit tint of both action
    // icons, so the title and icons share one colour.
    val onToolbar = theme.colors.onToolbar
    RandoChatTopAppBar(
        title = stringResource(R.string.action_edit_profile),
        onNavigate = onBack,
        containerColor = tint,
        contentColor = onToolbar,
        actions = {
            if (showInvert) {
                // Composed only while showInvert is true; when it is false, the rules button is
                // the only action in the bar.
                IconButton(onClick = onInvert) {
                    Icon(
                        painter = painterResource(R.drawable.ic_cached_white),
                        contentDescription = stringResource(R.string.action_invert),
                        tint = onToolbar
                    )
                }
            }
            IconButton(onClick = onRules) {
                Icon(
                    painter = painterResource(R.drawable.ic_error_white),
                    contentDescription = stringResource(R.string.action_rules),
                    tint = onToolbar
                )
            }
        }
    )
}

/**
 * Shows a full-width card with bold, centred text in the theme's error colour. Because clickable
 * is applied to the whole Surface, a tap anywhere on the card calls onClick, not only a tap on the
 * text.
 */
@Composable
internal fun PendingEvaluationCard(onClick: () -> Unit) {
    val colors = RandoChatTheme.colors
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        color = colors.appBackground
    ) {
        Text(
            text = stringResource(R.string.risky_evaluation_pending),
            modifier = Modifier.padding(16.dp),
            color = colors.error,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows a caller-supplied message in a non-interactive card. It uses the Material surface colour
 * instead of the app background colour that PendingEvaluationCard uses, and it has no click
 * handler. The text fills the width so that the centre alignment applies across the whole card.
 */
@Composable
internal fun BlockedEditCard(message: String) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        Text(
            text = message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Places six photo slots at absolute offsets inside a fixed 290dp square, centred horizontally.
 * Slot i shows images[i] when that element exists, so only the first six images are ever shown and
 * a shorter list leaves the rest of the slots empty. For example, a list of two images fills slots
 * 0 and 1, and slots 2 to 5 get a null image. Loading state is looked up per index in
 * loadingIndices, and allowAdd applies to every slot alike.
 */
@Composable
internal fun ProfileImagesGrid(
    images: List<ImageProfile>,
    loadingIndices: Set<Int>,
    allowAdd: Boolean,
    onImageClick: (Int) -> Unit,
    onActionClick: (Int) -> Unit
) {
    // The order of this list defines the slot index, and the index is also the position in images
    // and the number passed to both callbacks. The offsets leave 10dp gaps: the 190dp main slot
    // ends at 190, so the right column starts at 200, and each 90dp small slot is followed by a
    // 100dp step.
    val slots = listOf(
        // 1. Главное, большое (слева сверху)
        ProfileImageSlotConfig(size = 190.dp, offsetX = 0.dp, offsetY = 0.dp),
        // 2. Справа сверху
        ProfileImageSlotConfig(size = 90.dp, offsetX = 200.dp, offsetY = 0.dp),
        // 3. Справа посередине
        ProfileImageSlotConfig(size = 90.dp, offsetX = 200.dp, offsetY = 100.dp),
        // 4. Справа снизу
        ProfileImageSlotConfig(size = 90.dp, offsetX = 200.dp, offsetY = 200.dp),
        // 5. Снизу посередине
        ProfileImageSlotConfig(size = 90.dp, offsetX = 100.dp, offsetY = 200.dp),
        // 6. Слева снизу
        ProfileImageSlotConfig(size = 90.dp, offsetX = 0.dp, offsetY = 200.dp)
    )
    // Значения - это смещение в dp от левого верхнего угла блока

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("edit_profile:photo_grid"),
        contentAlignment = Alignment.Center // Центрируем блок с ячейками
    ) {
        // Устанавливаем общий размер контейнера грида
        Box(
            modifier = Modifier
                .width(290.dp)
                .height(290.dp) // 200dp смещения + 90dp крайней ячейки
        ) {

            // offset moves each slot without changing how the parent measures it, so the fixed
            // 290dp box keeps its size. Each lambda captures its own index, so onImageClick and
            // onActionClick receive the slot number rather than an image object.
            slots.forEachIndexed { index, config ->
                ProfileImageSlot(
                    modifier = Modifier
                        .offset(x = config.offsetX, y = config.offsetY)
                        .size(config.size),
                    index = index,
                    image = images.getOrNull(index),
                    isLoading = loadingIndices.contains(index),
                    allowAdd = allowAdd,
                    onClick = { onImageClick(index) },
                    onAction = { onActionClick(index) }
                )
            }
        }
    }
}

/**
 * Renders one photo slot in layers, each drawn over the previous one: the image (if any), the
 * 1-based number label, a translucent scrim while loading, and the round add/remove button when
 * allowAdd is true. A tap on the slot body calls onClick. The small button has its own clickable,
 * and in Compose the innermost clickable receives the tap, so presses on it go to onAction.
 */
@Composable
internal fun ProfileImageSlot(
    modifier: Modifier,
    index: Int,
    image: ImageProfile?,
    isLoading: Boolean,
    allowAdd: Boolean,
    onClick: () -> Unit,
    onAction: () -> Unit
) {
    // Needed by ImageRequest.Builder. It is captured inside the remembered request below.
    val context = LocalContext.current
    val colors = RandoChatTheme.colors
    // A drawable resource id from the theme helper. It serves as the placeholder, as the error
    // image, and as the model itself for an empty first slot.
    val defaultAvatar = randoChatEditProfileDefaultAvatarRes()
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = colors.profileImageSlotBackground
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag("edit_profile:photo_slot")
                .clickable(onClick = onClick)
        ) {
            // Picks what to load. An image still waiting for upload shows its localFile, and any
            // other image shows img. An empty slot 0 shows the default avatar resource. Every
            // other empty slot gets null, for example index 3 with no image, and then displays
            // only its number label.
            val slotModel = if (image != null) {
                if (image.isNeedUpload) image.localFile else image.img
            } else if (index == 0) {
                defaultAvatar
            } else {
                null
            }
            if (slotModel != null) {
                // The keys are the inputs that determine slotModel rather than slotModel itself.
                // The request is rebuilt only when the index, the file, the remote value, the
                // upload flag or the avatar resource changes, and it is reused across other
                // recompositions.
                val request = remember(index, image?.localFile, image?.img, image?.isNeedUpload, defaultAvatar) {
                    ImageRequest.Builder(context)
                        .data(slotModel)
                        .placeholder(defaultAvatar)
                        .error(defaultAvatar)
                        .allowHardware(false)
                        .scale(Scale.FIT)
                        .apply {
                            // Pending-upload local files and the default-avatar model skip Coil's
                            // memory and disk caches, so each load reads from the source. Remote
                            // images keep the default caching. The equality check compares the
                            // boxed resource id, which in practice matches only an empty slot 0.
                            if ((image?.isNeedUpload == true) || (slotModel == defaultAvatar)) {
                                memoryCachePolicy(CachePolicy.DISABLED)
                                diskCachePolicy(CachePolicy.DISABLED)
                            }
                        }.build()
                }
                val directUrl = (slotModel as? String)
                    ?.takeIf { isRemoteProfileImageUrl(it) }

                // Remote URLs go through RetryingAsyncImage with Fit scaling and explicit
                // default-avatar painters. Every other model uses AsyncImage with Crop scaling and
                // relies on the placeholder and error image already set on the request. The same
                // request object is used in both branches.
                if (directUrl != null) {
                    RetryingAsyncImage(
                        model = request,
                        imageUrl = directUrl,
                        screenTag = "edit_profile",
                        contentDescription = "edit_profile_image_slot",
                        modifier = Modifier.fillMaxSize(),
                        placeholder = androidx.compose.ui.res.painterResource(defaultAvatar),
                        errorPainter = androidx.compose.ui.res.painterResource(defaultAvatar),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    AsyncImage(
                        model = request,
                        contentDescription = "edit_profile_image_slot",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // The label is 1-based: index 0 shows "1" and index 5 shows "6". Because it is
            // declared after the image, it is drawn on top of it.
            val labelNumber = (index + 1).toString()
            Text(
                text = labelNumber,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(10.dp),
                style = androidx.compose.ui.text.TextStyle(
                    color = colors.profileImageSlotLabel,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    shadow = Shadow(
                        color = colors.profileImageSlotLabelShadow,
                        offset = Offset(1f, 1f),
                        blurRadius = 2f,
                    )
                )
            )
            // Declared after the image and the label, so the 35%-alpha scrim dims both while that
            // slot's index is in loadingIndices. It does not block taps itself.
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colors.profileImageSelectionOverlay.copy(alpha = 0.35f))
                )
            }
            // Appears on every slot, filled or empty, whenever allowAdd is true. Only the icon
            // differs: a remove icon when the slot holds an image and an add icon otherwise. The
            // action taken is left to the caller through onActionClick(index).
            // RoundedCornerShape(50) rounds by 50 percent, which turns the 20dp box into a circle.
            if (allowAdd) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                        .size(20.dp)
                        .background(
                            colors.profileImageActionContainer,
                            RoundedCornerShape(50)
                        )
                        .clickable(onClick = onAction),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(
                            if (image != null) {
                                R.drawable.ic_remove_circle_white
                            } else {
                                R.drawable.ic_add_circle_white
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colors.profileImageActionIcon
                    )
                }
            }
        }
    }
}

/**
 * Builds a clickable section: a header line with an icon, a title and a counter, and below it a
 * wrapping set of chips. The counter string is given interests.size and the fixed value 10. Codes
 * that UserInterestsCatalog.findByCode cannot resolve are skipped without notice, so the chips can
 * number fewer than the counter shows. For example, if one of two codes has no catalog entry, the
 * counter reflects 2 while only one chip appears.
 */
@Composable
internal fun EditProfileInterestsRow(
    interests: List<Int>,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_interests),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = RandoChatTheme.colors.profileRowIcon
            )
            Text(
                text = stringResource(R.string.profile_interests),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = stringResource(
                    R.string.interests_dialog_counter,
                    interests.size,
                    10
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // For an empty list, both the spacer and the FlowRow are skipped, so the row collapses to
        // its header line.
        if (interests.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            // FlowRow wraps chips onto further lines when the width runs out, with 8dp gaps
            // between chips in both directions.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                interests.forEach { code ->
                    UserInterestsCatalog.findByCode(code)?.let { option ->
                        InterestChip(stringResource(option.labelRes))
                    }
                }
            }
        }
    }
}

/**
 * Shows one single-line label, cut off with an ellipsis when too long, in a pill-shaped Surface.
 * Its colours depend on isAppInDarkTheme rather than on the colour scheme alone. In dark mode it
 * uses an onSurface background at 20% with onSurface text. In light mode it uses a primary
 * background at 15% with primary text.
 */
@Composable
internal fun InterestChip(label: String) {
    val isDark = isAppInDarkTheme()
    val bg = if (isDark) {
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
    } else {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)
    }
    val fg = if (isDark) {
        MaterialTheme.colorScheme.onSurface
    } else {
        MaterialTheme.colorScheme.primary
    }
    Surface(
        shape = RoundedCornerShape(24.dp),
        color = bg
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = fg,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Builds the profile details section with three rows (nickname, gender, age), each forwarding its
 * tap to the matching lambda. The values come from EditProfileUiState. The nickname passes through
 * displayNick, which needs the current Context. The gender row shows an icon resource instead of
 * text.
 */
@Composable
internal fun ProfileInfoCard(
    state: EditProfileUiState,
    onNickname: () -> Unit,
    onGender: () -> Unit,
    onAge: () -> Unit
) {
    val context = LocalContext.current
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("edit_profile:profile_info_card"),
        shape = RoundedCornerShape(12.dp),
        color = RandoChatTheme.colors.profileSectionCard
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.action_profile_detail),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = RandoChatTheme.colors.profileSectionTitle,
                style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold, fontSize = 12.sp),
                textAlign = TextAlign.Center
            )
            EditProfileRow(
                icon = R.drawable.ic_person_outline_black,
                title = stringResource(R.string.nick),
                onClick = onNickname,
                modifier = Modifier.testTag("edit_profile:nickname_row")
            ) {
                // Kept to one line with an ellipsis and pushed to the row's end, so a long
                // nickname cannot wrap and push the title aside.
                Text(
                    text = displayNick(context, state.nickname),
                    modifier = Modifier.wrapContentWidth(Alignment.End),
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            EditProfileDivider()
            EditProfileRow(
                icon = R.drawable.ic_wc_black,
                title = stringResource(R.string.gender),
                onClick = onGender
            ) {
                // Shows the resource chosen in state.genderIconRes, tinted with the same colour as
                // the row's leading icon.
                GenderIcon(state.genderIconRes, RandoChatTheme.colors.profileRowIcon)
            }
            EditProfileDivider()
            EditProfileRow(
                icon = R.drawable.ic_date_range,
                title = stringResource(R.string.my_age),
                onClick = onAge
            ) {
                // A non-positive age renders as an empty string. For example, an age of 0 leaves
                // the value blank, and 25 shows "25".
                Text(
                    text = if (state.age > 0) state.age.toString() else "",
                    modifier = Modifier.wrapContentWidth(Alignment.End),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Builds the search preferences section: a gender row, an age range row, an optional language row,
 * and an only-photo switch row. Every displayed value is a ready-made field of EditProfileUiState,
 * so this function does no formatting of its own.
 */
@Composable
internal fun LookingForCard(
    state: EditProfileUiState,
    onGender: () -> Unit,
    onAgeRange: () -> Unit,
    onLanguage: () -> Unit,
    onOnlyPhotoChanged: (Boolean) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("edit_profile:looking_for_card"),
        shape = RoundedCornerShape(12.dp),
        color = RandoChatTheme.colors.profileSectionCard
    ) {
        Column(
            modifier = Modifier.padding(vertical = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.looking_for),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = RandoChatTheme.colors.profileSectionTitle,
                style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold, fontSize = 12.sp),
                textAlign = TextAlign.Center
            )
            EditProfileRow(
                icon = R.drawable.ic_wc_black,
                title = stringResource(R.string.gender),
                onClick = onGender
            ) {
                // Shows zero, one or two gender icons, depending on the flags in
                // genderSearchUiState.
                GenderSearchIcons(state.genderSearchUiState)
            }
            EditProfileDivider()
            EditProfileRow(
                icon = R.drawable.ic_date_range,
                title = stringResource(R.string.age_range),
                onClick = onAgeRange
            ) {
                Text(
                    text = state.ageRangeText,
                    modifier = Modifier.wrapContentWidth(Alignment.End),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The divider is inside the condition, so a hidden language row leaves no doubled
            // divider between the age range row and the switch row.
            if (state.showLanguageRow) {
                EditProfileDivider()
                EditProfileRow(
                    icon = R.drawable.ic_language_white,
                    title = stringResource(R.string.language),
                    onClick = onLanguage
                ) {
                    Text(
                        text = state.languageText,
                        modifier = Modifier.wrapContentWidth(Alignment.End),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            EditProfileDivider()
            // Built by hand instead of with EditProfileRow, so the row itself is not clickable.
            // Only the Switch changes the value.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_photo_white),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = RandoChatTheme.colors.profileRowIcon
                )
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.filter_only_photo),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The helper text shows exactly when the switch below is disabled, since both
                    // depend on canToggleOnlyPhotoFilter.
                    if (!state.canToggleOnlyPhotoFilter) {
                        Text(
                            text = stringResource(R.string.filter_only_photo_helper),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                // The switch keeps no state of its own. checked always mirrors
                // state.isOnlyPhotoFilterEnabled, and onCheckedChange only reports the requested
                // value, so the thumb moves only after the caller updates the state. When the
                // switch is disabled it ignores taps. The checked track uses the checked colour at
                // 0.54 alpha.
                Switch(
                    checked = state.isOnlyPhotoFilterEnabled,
                    onCheckedChange = onOnlyPhotoChanged,
                    enabled = state.canToggleOnlyPhotoFilter,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = RandoChatTheme.colors.profileSwitchChecked,
                        checkedTrackColor = RandoChatTheme.colors.profileSwitchChecked.copy(alpha = 0.54f),
                        uncheckedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        uncheckedTrackColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)
                    )
                )
            }
        }
    }
}

/**
 * Shows the female icon first and the male icon second, each only when its flag is set. With both
 * flags false the row is empty.
 */
@Composable
internal fun GenderSearchIcons(state: GenderSearchUiState) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (state.showFemale) {
            GenderIcon(R.drawable.ic_woman, RandoChatTheme.colors.profileRowIcon)
        }
        if (state.showMale) {
            GenderIcon(R.drawable.ic_man, RandoChatTheme.colors.profileRowIcon)
        }
    }
}

/**
 * Draws a decorative icon with no content description at the fixed GENDER_ICON_SIZE, in the given
 * tint.
 */
@Composable
internal fun GenderIcon(
    resId: Int,
    tint: Color
) {
    Icon(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = Modifier.size(GENDER_ICON_SIZE),
        tint = tint
    )
}

/**
 * Builds the extra details section. The interests row and the relationship intent row are always
 * visible. The remaining rows appear only while the card is expanded, and the toggle button at the
 * bottom flips that state. Each row forwards its tap to its own lambda. The display order
 * (orientation, zodiac, education, drink, smoke, height, workout, food, pets, family, personality,
 * love language) differs from the parameter order, so check the lambda-to-row mapping when
 * reordering rows.
 */
@Composable
internal fun ExtraDetailsCard(
    state: EditProfileUiState,
    onZodiac: () -> Unit,
    onEducation: () -> Unit,
    onDrink: () -> Unit,
    onSmoke: () -> Unit,
    onWorkout: () -> Unit,
    onOrientation: () -> Unit,
    onFood: () -> Unit,
    onPets: () -> Unit,
    onFamily: () -> Unit,
    onPersonality: () -> Unit,
    onLoveLanguage: () -> Unit,
    onHeight: () -> Unit,
    onRelationshipIntent: () -> Unit,
    onInterests: () -> Unit
) {
    // Local to this card and not part of EditProfileUiState. rememberSaveable keeps the expanded
    // or collapsed choice across configuration changes. It starts out collapsed.
    var showAll by rememberSaveable { mutableStateOf(false) }

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("edit_profile:extra_details_card"),
        shape = RoundedCornerShape(12.dp),
        color = RandoChatTheme.colors.profileSectionCard
    ) {
        Column(modifier = Modifier
            .padding(top = 16.dp)) {
            Text(
                text = stringResource(R.string.action_extra_details),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = RandoChatTheme.colors.profileSectionTitle,
                style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold, fontSize = 12.sp),
                textAlign = TextAlign.Center
            )
            // Reuses EditProfileInterestsRow, which has its own padding and click area instead of
            // EditProfileRow's.
            EditProfileInterestsRow(
                interests = state.interests,
                onClick = onInterests
            )
            EditProfileDivider()
            EditProfileRow(
                icon = R.drawable.ic_visibility,
                title = stringResource(R.string.profile_relationship_intent),
                onClick = onRelationshipIntent
            ) {
                Text(
                    text = state.relationshipIntentText,
                    modifier = Modifier.wrapContentWidth(Alignment.End),
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Every row in this block has its own divider placed before it, so the rows stay
            // separated when expanded and nothing extra is left when collapsed.
            if (showAll) {
                EditProfileDivider()
                EditProfileRow(
                    icon = R.drawable.ic_orientation,
                    title = stringResource(R.string.profile_orientation),
                    onClick = onOrientation
                ) {
                    Text(
                        text = state.orientationText,
                        modifier = Modifier.wrapContentWidth(Alignment.End),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                EditProfileDivider()
                EditProfileRow(
                    icon = R.drawable.ic_zodiac,
                    title = stringResource(R.string.profile_zodiac_sign),
                    onClick = onZodiac
                ) {
                    Text(
                        text = state.zodiacText,
                        modifier = Modifier.wrapContentWidth(Alignment.End),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                EditProfileDivider()
                EditProfileRow(
                    icon = R.drawable.ic_school,
                    title = stringResource(R.string.profile_education),
                    onClick = onEducation
                ) {
                    Text(
                        text = state.educationText,
                        modifier = Modifier.wrapContentWidth(Alignment.End),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                EditProfileDivider()
                EditProfileRow(
                    icon = R.drawable.ic_drink,
                    title = stringResource(R.string.profile_drink),
                    onClick = onDrink
                ) {
                    Text(
                        text = state.drinkText,
                        modifier = Modifier.wrapContentWidth(Alignment.End),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                EditProfileDivider()
                EditProfileRow(
                    icon = R.drawable.ic_smoke,
                    title = stringResource(R.string.profile_smoke),
                    onClick = onSmoke
                ) {
                    Text(
                        text = state.smokeText,
                        modifier = Modifier.wrapContentWidth(Alignment.End),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                EditProfileDivider()
                EditProfileRow(
                    icon = R.drawable.ic_straighten,
                    title = stringResource(R.string.profile_height),
                    onClick = onHeight
                ) {
                    Text(
                        text = state.heightText,
                        modifier = Modifier.wrapContentWidth(Alignment.End),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                EditProfileDivider()
                EditProfileRow(
                    icon = R.drawable.ic_workout,
                    title = stringResource(R.string.profile_workout),
                    onClick = onWorkout
                ) {
                    Text(
                        text = state.workoutText,
                        modifier = Modifier.wrapContentWidth(Alignment.End),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                EditProfileDivider()
                EditProfileRow(
                    icon = R.drawable.ic_food,
                    title = stringResource(R.string.profile_food),
                    onClick = onFood
                ) {
                    Text(
                        text = state.foodText,
                        modifier = Modifier.wrapContentWidth(Alignment.End),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                EditProfileDivider()
                EditProfileRow(
                    icon = R.drawable.ic_pets,
                    title = stringResource(R.string.profile_pets),
                    onClick = onPets
                ) {
                    Text(
                        text = state.petsText,
                        modifier = Modifier.wrapContentWidth(Alignment.End),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                EditProfileDivider()
                EditProfileRow(
                    icon = R.drawable.ic_family,
                    title = stringResource(R.string.profile_family),
                    onClick = onFamily
                ) {
                    Text(
                        text = state.familyText,
                        modifier = Modifier.wrapContentWidth(Alignment.End),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                EditProfileDivider()
                EditProfileRow(
                    icon = R.drawable.ic_personality,
                    title = stringResource(R.string.profile_personality),
                    onClick = onPersonality
                ) {
                    Text(
                        text = state.personalityText,
                        modifier = Modifier.wrapContentWidth(Alignment.End),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                EditProfileDivider()
                EditProfileRow(
                    icon = R.drawable.ic_favorite_border_white,
                    title = stringResource(R.string.profile_love_language),
                    onClick = onLoveLanguage
                ) {
                    Text(
                        text = state.loveLanguageText,
                        modifier = Modifier.wrapContentWidth(Alignment.End),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            EditProfileDivider()
            // Toggles showAll. The label switches between the show more and show less strings to
            // match the current state.
            Button(
                onClick = { showAll = !showAll },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp)
            ) {
                Text(
                    text = stringResource(
                        if (showAll) R.string.action_show_less else R.string.action_show_more
                    ),
                    color = RandoChatTheme.colors.profileSectionTitle
                )
            }
        }
    }
}

/**
 * Builds the save button as a FloatingActionButton in accent colours. The test tag is appended
 * after the caller's modifier, so positioning modifiers from the caller are applied first.
 */
@Composable
internal fun EditProfileFab(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = RandoChatTheme.colors
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier
            .testTag("edit_profile:save_button"),
        containerColor = colors.accent,
        contentColor = colors.onAccent
    ) {
        Icon(painter = painterResource(R.drawable.ic_done), contentDescription = stringResource(R.string.cd_save_profile))
    }
}

/**
 * Builds a shared row: a 24dp leading icon, a title weighted to take the leftover width, then the
 * caller's trailing content at the end. The caller's modifier comes first in the chain. clickable
 * is applied before padding, so the padding area also responds to taps.
 */
@Composable
internal fun EditProfileRow(
    icon: Int,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    trailingContent: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = RandoChatTheme.colors.profileRowIcon
        )
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
        // Runs in RowScope after the weighted title, so it receives only the width the title
        // leaves. The callers here right-align their text with wrapContentWidth(Alignment.End).
        trailingContent()
    }
}

/**
 * Draws a faint divider in onSurface at 8% alpha. It is used between rows in all three section
 * cards.
 */
@Composable
internal fun EditProfileDivider() {
    Divider(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f)
    )
}

// Only absolute http(s) URLs are loaded through the retrying loader.
private fun isRemoteProfileImageUrl(value: String): Boolean =
    value.startsWith("http://") || value.startsWith("https://")

/**
 * 18dp, smaller than the 24dp row icons. It is shared by the gender icon in the profile info card
 * and by the search icons.
 */
private val GENDER_ICON_SIZE = 18.dp
