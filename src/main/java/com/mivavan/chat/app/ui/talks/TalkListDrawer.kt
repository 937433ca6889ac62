/*
 * Builds the side drawer for the talk list: a header with the user's avatar, nick and an
 * age/gender line, a "looking for" section showing the gender and age search preferences, and menu
 * rows for profile, blocked list and settings. TalkListDrawerContent is the entry point; it
 * derives the avatar URL with resolveProfileImage and the age/gender text with
 * buildAgeGenderLabel, then passes plain values and callbacks down to DrawerHeader and
 * DrawerSelectableRow. Every tap target calls onClosePanel before its navigation callback, so the
 * panel is asked to close before navigation starts. The only state kept here is the remembered
 * avatar URL and the scroll state; all data comes from the user and pendingUpload arguments.
 */
package com.mivavan.chat.app.ui.talks

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.data.entity.UserDetail
import com.mivavan.chat.app.ui.common.RetryingAsyncImage
import com.mivavan.chat.app.ui.common.randoChatDefaultAvatarRoundRes
import com.mivavan.chat.app.util.displayNick

@Composable
private fun DrawerAvatar(imgUrl: String?) {
    val placeholderRes = randoChatDefaultAvatarRoundRes()
    // A null or empty URL is swapped for the placeholder drawable id as the image model, so "" and
    // null both show the default avatar; imgUrl itself is still passed on unchanged as imageUrl.
    val model: Any = if (!imgUrl.isNullOrEmpty()) imgUrl else placeholderRes
    // Clipping the fixed 72dp box to a circle, together with ContentScale.Crop below, makes any
    // image fill a round avatar without letterboxing.
    Box(modifier = Modifier.size(72.dp).clip(CircleShape)) {
        // Placeholder and fallback both get the same default avatar painter.
        RetryingAsyncImage(
            model = model,
            imageUrl = imgUrl,
            contentDescription = imgUrl,
            screenTag = "drawer_avatar",
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(placeholderRes),
            fallback = painterResource(placeholderRes),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Lays out the header on the secondary colour: a weighted, clickable area holding the avatar and
 * two text lines that calls onOpenProfile, and a fixed-size settings button that calls onSettings.
 */
@Composable
private fun DrawerHeader(
    nick: String,
    ageAndGender: String,
    imgUrl: String?,
    onOpenProfile: () -> Unit,
    onSettings: () -> Unit,
) {
    val bgColor = MaterialTheme.colorScheme.secondary
    val contentColor = MaterialTheme.colorScheme.onSecondary
    // Used as the accessibility label for the click action on the avatar area, so screen readers
    // announce it as editing the profile.
    val editProfileLabel = stringResource(R.string.action_edit_profile)
    Box(
        modifier =
            Modifier.fillMaxWidth()
                .background(bgColor)
                .padding(horizontal = 8.dp, vertical = 12.dp),
    ) {
        // The inner row has weight 1f, so it only gets the width left after the 8dp spacer and the
        // 48dp settings button; a long nick is cut short rather than pushing the button off
        // screen.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Avatar info box — clickable, opens profile
            Row(
                modifier =
                    Modifier.weight(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(onClickLabel = editProfileLabel, role = Role.Button, onClick = onOpenProfile)
                        .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DrawerAvatar(imgUrl)
                Spacer(modifier = Modifier.width(16.dp))
                // The weight here gives the two texts whatever width remains after the avatar and
                // spacer, which is what lets the single-line Ellipsis overflow take effect.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = nick,
                        style = MaterialTheme.typography.titleMedium,
                        color = contentColor,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        text = ageAndGender,
                        style = MaterialTheme.typography.bodySmall,
                        color = contentColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            // Settings icon
            Spacer(modifier = Modifier.width(8.dp))
            // The explicit 48dp size sets the touch target of the settings icon.
            IconButton(onClick = onSettings, modifier = Modifier.size(48.dp)) {
                Icon(
                    painterResource(R.drawable.ic_settings_white),
                    stringResource(R.string.action_settings),
                    tint = contentColor,
                )
            }
        }
    }
}

/**
 * Single row used throughout the drawer — icon, label, optional trailing text/composable.
 *
 * [trailingValue] renders a bodyMedium Text on the right. [trailing] overrides it with a
 * custom composable (e.g. gender icons). Omit both for plain navigation rows.
 */
@Composable
private fun DrawerSelectableRow(
    @DrawableRes icon: Int,
    label: String,
    modifier: Modifier = Modifier,
    trailingValue: String? = null,
    trailing: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied first, so test tags cover the whole row; clickable comes
    // before padding, so the padded area is tappable too.
    val contentColor = MaterialTheme.colorScheme.onBackground
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 20.dp, vertical = 12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painterResource(icon),
                contentDescription = null,
                tint = contentColor,
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = label,
                style = MaterialTheme.typography.bodyLarge,
                color = contentColor,
            )
            // The weighted spacer takes up the free width, pushing any trailing content to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            // A trailing composable wins when both are given; an empty trailingValue still renders
            // an empty Text, while null renders nothing.
            if (trailing != null) {
                trailing()
            } else if (trailingValue != null) {
                Text(
                    text = trailingValue,
                    style = MaterialTheme.typography.bodyMedium,
                    color = contentColor,
                )
            }
        }
    }
}

/** Gender trailing icons for [DrawerSelectableRow]. */
@Composable
private fun GenderIcons(genderSearch: String?, tintColor: Color) {
    // "H" shows only the ic_man icon and "M" only ic_woman; any other value, including null, shows
    // both, woman first with 4dp between them.
    Row(verticalAlignment = Alignment.CenterVertically) {
        val modifier = Modifier.size(18.dp)
        when (genderSearch) {
            "H" -> Icon(painterResource(R.drawable.ic_man), null, modifier = modifier, tint = tintColor)
            "M" -> Icon(painterResource(R.drawable.ic_woman), null, modifier = modifier, tint = tintColor)
            else -> {
                Icon(painterResource(R.drawable.ic_woman), null, modifier = modifier, tint = tintColor)
                Spacer(modifier = Modifier.width(4.dp))
                Icon(painterResource(R.drawable.ic_man), null, modifier = modifier, tint = tintColor)
            }
        }
    }
}

/**
 * Composes the full drawer from the user and any pending image uploads; a null user still renders,
 * with blank header text, both gender icons and an empty age range.
 */
@Composable
fun TalkListDrawerContent(
    user: User?,
    pendingUpload: List<ImageProfile>?,
    onClosePanel: () -> Unit,
    onNavigateToProfile: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToBlocked: () -> Unit,
    onNavigateToGenderSearch: () -> Unit,
    onNavigateToAgeSearch: () -> Unit,
) {
    val context = LocalContext.current
    val detail = user?.userDetail
    val config = user?.userConfig
    // Keyed on both inputs, so the avatar is resolved again only when the user or the pending
    // upload list changes.
    val avatarUrl = remember(user, pendingUpload) { resolveProfileImage(user, pendingUpload) }
    val contentColor = MaterialTheme.colorScheme.onBackground

    // Vertical scrolling lets the whole drawer move as one column when its content is taller than
    // the available height.
    Column(
        modifier =
            Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
    ) {
        // ── Header: avatar + profile tap target ─────────────────────────────
        DrawerHeader(
            nick = context.displayNick(detail?.nick),
            ageAndGender = detail?.let { buildAgeGenderLabel(it, context) } ?: "",
            imgUrl = avatarUrl,
            onOpenProfile = {
                onClosePanel()
                onNavigateToProfile()
            },
            onSettings = {
                onClosePanel()
                onNavigateToSettings()
            },
        )

        HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)

        // ── Search preferences ────────────────────────────────────────────────
        Text(
            text = stringResource(R.string.looking_for),
            style = MaterialTheme.typography.titleSmall,
            color = contentColor,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
        )

        DrawerSelectableRow(
            icon = R.drawable.ic_wc_black,
            label = stringResource(R.string.gender),
            modifier = Modifier.testTag("talk_list_drawer_gender"),
            trailing = { GenderIcons(config?.genderSearch, contentColor) },
            onClick = {
                onClosePanel()
                onNavigateToGenderSearch()
            },
        )
        DrawerSelectableRow(
            icon = R.drawable.ic_date_range,
            label = stringResource(R.string.age_range),
            modifier = Modifier.testTag("talk_list_drawer_age"),
            trailingValue = config?.let { "${it.ageFrom} - ${it.ageTo}" } ?: "",
            onClick = {
                onClosePanel()
                onNavigateToAgeSearch()
            },
        )

        HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)

        // ── Menu items ──────────────────────────────────────────────────────
        Column(modifier = Modifier.fillMaxWidth()) {
            DrawerSelectableRow(
                icon = R.drawable.ic_person_outline_black,
                label = stringResource(R.string.action_edit_profile),
                modifier = Modifier.testTag("talk_list_drawer_edit_profile"),
                onClick = {
                    onClosePanel()
                    onNavigateToProfile()
                },
            )
            DrawerSelectableRow(
                icon = R.drawable.ic_block_white,
                label = stringResource(R.string.action_blocked_list),
                modifier = Modifier.testTag("talk_list_drawer_blocked_list"),
                onClick = {
                    onClosePanel()
                    onNavigateToBlocked()
                },
            )
            DrawerSelectableRow(
                icon = R.drawable.ic_settings_white,
                label = stringResource(R.string.action_settings),
                modifier = Modifier.testTag("talk_list_drawer_settings"),
                onClick = {
                    onClosePanel()
                    onNavigateToSettings()
                },
            )
        }

        // Bottom spacing so the last menu row does not sit flush against the end of the scroll
        // area.
        Spacer(modifier = Modifier.height(16.dp))
    }
}


// ── Helpers ───────────────────────────────────────────────────────────────────

private fun buildAgeGenderLabel(d: UserDetail, context: Context) =
    "${
        if (d.gender.contains("H")) context.getString(R.string.man)
        else context.getString(R.string.woman)
    } - ${d.age}"

/**
 * Prefers an already accepted profile image and falls back to the first pending upload, returning
 * null when neither yields one.
 */
private fun resolveProfileImage(
    user: User?,
    pendingUpload: List<ImageProfile>?,
): String? {
    val detail = user?.userDetail
    // Only the first image with isNeedEval false is checked; if its img is null or empty, later
    // images are not tried and the pending upload is used instead.
    val confirmedImg = detail?.images?.firstOrNull { !it.isNeedEval }?.img
    if (!confirmedImg.isNullOrEmpty()) return confirmedImg
    val img = pendingUpload?.firstOrNull()
    // A pending image that still needs upload returns its local file's string form, otherwise its
    // img; for example an empty confirmed list and pending [ImageProfile(isNeedUpload = false, img
    // = "x")] returns "x", and an empty or null list returns null.
    return if (img != null) if (img.isNeedUpload) img.localFile?.toString() else img.img else null
}
