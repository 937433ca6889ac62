/*
 * Settings-screen dialogs and one bottom sheet, built on Material 3, coloured with the theme's
 * brand colour and tagged for UI tests. The language, talk-cleanup and theme dialogs each keep a
 * draft choice in rememberSaveable state, which survives configuration changes. That draft reaches
 * onSelect only when the confirm button is pressed; cancel, back or an outside tap call onDismiss
 * and drop it. The locale helpers at the end turn locales into capitalised names in the app's
 * current display locale, and both the language dialog rows and resolveLanguageLabel use them for
 * the settings row value. The progress and download-complete dialogs never hide themselves, so
 * they stay until the caller stops composing them.
 */
package com.mivavan.chat.app.ui.settings

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Collections
import androidx.compose.material.icons.outlined.HideImage
import androidx.compose.material.icons.outlined.Wallpaper
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.util.AppUtils
import com.mivavan.chat.app.util.LocaleUtils
import java.util.Locale

/**
 * Each of these text slots is used by a dialog below as a title or a button label. The RowScope
 * receiver means the button variants can only be called where a RowScope is in scope, such as a
 * Button's content lambda.
 */
@Composable fun talksSubtitleContent() = Text(stringResource(R.string.talks_subtitle_settings))

/**
 * okButtonContent, acceptButtonContent and confirmButtonContent all read btn_ok. The cancel,
 * dismiss, abort and close variants all read btn_cancel, so editing either string changes every
 * button that uses it.
 */
@Composable fun RowScope.okButtonContent() = Text(stringResource(R.string.btn_ok))

@Composable fun RowScope.cancelButtonContent() = Text(stringResource(R.string.btn_cancel))

@Composable fun RowScope.acceptButtonContent() = Text(stringResource(R.string.btn_ok))

@Composable fun RowScope.dismissButtonContent() = Text(stringResource(R.string.btn_cancel))

@Composable fun RowScope.abortButtonContent() = Text(stringResource(R.string.btn_cancel))

/**
 * Reads the framework's android.R.string.ok instead of the app's btn_ok resource; only
 * DownloadCompleteDialog uses it.
 */
@Composable fun RowScope.platformOkButtonContent() = Text(stringResource(android.R.string.ok))

@Composable fun themeTitleContent() = Text(stringResource(R.string.theme_title_settings))

@Composable fun appLanguageContent() = Text(stringResource(R.string.app_language))

@Composable fun RowScope.confirmButtonContent() = Text(stringResource(R.string.btn_ok))

@Composable fun RowScope.closeButtonContent() = Text(stringResource(R.string.btn_cancel))

/**
 * Small composable dialogs and sheets for the settings screen, themed via [RandoChatTheme.colors].
 */

// ─── Confirm and download complete ───────────────────────────────────────────────────────────────────

@Composable
fun ConfirmActionDialog(
    dialogTag: String,
    title: String,
    message: String,
    confirmLabel: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Both buttons use the brand container colour, so confirm and cancel look the same and only
    // their labels tell them apart. Back or an outside tap calls onDismiss, exactly like the
    // cancel button.
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag(dialogTag),
        confirmButton = {
            Button(
                onClick = onConfirm,
                colors = ButtonDefaults.buttonColors(containerColor = brand)
            ) { Text(confirmLabel) }
        },
        dismissButton = {
            Button(
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(containerColor = brand)
            ) { cancelButtonContent() }
        },
        title = { Text(title) },
        text = { Text(message) },
    )
}

/**
 * One-button notice. The OK button, back and an outside tap all call onDismiss; the dialog stays
 * on screen until the caller stops composing it.
 */
@Composable
fun DownloadCompleteDialog(
    text: String,
    onDismiss: () -> Unit,
) {
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("settings:download_complete_dialog"),
        confirmButton = {
            Button(
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(containerColor = brand)
            ) { platformOkButtonContent() }
        },
        text = { Text(text) },
    )
}

// ─── Wallpaper picker ──────────────────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsChangeBackgroundSheet(
    onDismiss: () -> Unit,
    onGallery: () -> Unit,
    onDefault: () -> Unit,
    onNone: () -> Unit,
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height instead of stopping at
    // a half-expanded state first.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(R.string.wallpaper_title_all_chats),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium,
            )
            // Each option closes the sheet first, then runs its action.
            SettingsWallpaperOption(Icons.Outlined.Collections, stringResource(R.string.wallpaper_choose_gallery)) {
                onDismiss()
                onGallery()
            }
            SettingsWallpaperOption(Icons.Outlined.Wallpaper, stringResource(R.string.wallpaper_default)) {
                onDismiss()
                onDefault()
            }
            SettingsWallpaperOption(Icons.Outlined.HideImage, stringResource(R.string.wallpaper_none)) {
                onDismiss()
                onNone()
            }
            Spacer(Modifier.height(4.dp))
        }
    }
}

/**
 * clip comes before clickable, so the press ripple is confined to the small rounded shape. The
 * icon has no content description because the label beside it already names the option.
 */
@Composable
private fun SettingsWallpaperOption(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
) {
    ListItem(
        modifier = Modifier.fillMaxWidth().clip(MaterialTheme.shapes.small).clickable(onClick = onClick),
        headlineContent = { Text(label) },
        leadingContent = { Icon(imageVector = icon, contentDescription = null, tint = RandoChatTheme.colors.brand) },
        colors = ListItemDefaults.colors(containerColor = Color.Unspecified)
    )
}

// ─── Progress ──────────────────────────────────────────────────────────────────────────────────────

@Composable
fun ProgressDialog(
    text: String,
) {
    // onDismissRequest does nothing, and back press and outside taps are switched off, so the user
    // cannot close this dialog. It disappears only when the caller stops composing it, as
    // CustomSettingsDialogs does once progressMessage is null or isApplyingLanguage is false.
    Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        Surface(
                modifier = Modifier.testTag("settings:progress_dialog"),
                shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surface,
                tonalElevation = 6.dp
        ) {
                Row(
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                // No progress value is passed, so the spinner is indeterminate.
                CircularProgressIndicator()
                    Text(text = text, style = MaterialTheme.typography.bodyMedium)
                }
            }
    }
}

// ─── Language ──────────────────────────────────────────────────────────────────────────────────────

@Composable
fun LanguageDialog(
    selected: String?,
    systemLabel: String,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
) {
    val context = LocalContext.current
    // remember(context) recomputes the display locale only when LocalContext changes. The option
    // list below is rebuilt only when that locale changes.
    val displayLocale = remember(context) { currentAppDisplayLocale(context) }
    // Each option pairs the supported locale's language tag, which is the value sent to onSelect,
    // with its display name. For example, a Brazilian Portuguese locale stores pt-BR as its tag.
    val options = remember(displayLocale) {
        LocaleUtils.appSupportedList().map { supportedLocale ->
            AppLanguageOption(
                supportedLocale.toLanguageTag(),
                resolveLocaleDisplayName(supportedLocale, displayLocale)
            )
        }
    }
    val systemDefaultLabel = remember(systemLabel, displayLocale) {
        // The device locale is read from Resources.getSystem(), not from the app context, so it
        // follows the device setting even when the app has its own language applied. The label
        // joins the caller's systemLabel and that language name with a middle dot.
        val deviceLocale = Resources.getSystem().configuration.locales[0] ?: Locale.getDefault()
        "$systemLabel · ${resolveLocaleDisplayName(deviceLocale, displayLocale)}"
    }
    // An empty tag stands for the system default language.
    val current = rememberSaveable { mutableStateOf(selected ?: "") }
    val brand = RandoChatTheme.colors.brand
    // On confirm, current.value goes to onSelect, and the empty string means system default. The
    // draft is saved without a key, so a change to selected while the dialog is open does not
    // reset it.
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("settings:language_dialog"),
        confirmButton = {
            Button(
                onClick = { onSelect(current.value) },
                colors = ButtonDefaults.buttonColors(containerColor = brand)
            ) { okButtonContent() }
        },
        dismissButton = {
            Button(
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(containerColor = brand)
            ) { dismissButtonContent() }
        },
        title = { appLanguageContent() },
        text = {
            LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 360.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // This system-default row is selected for any blank draft, so a null or
                // whitespace-only selected also lands here. Choosing it stores the empty tag.
                item {
                    LanguageDialogRow(
                        label = systemDefaultLabel,
                        selected = current.value.isBlank(),
                        onClick = { current.value = "" },
                        primaryColor = brand,
                    )
                }
                // Tags are compared ignoring case, so a stored pt-br still marks the pt-BR row. A
                // non-blank selected that matches no option leaves every row unselected, and
                // confirming sends that tag back unchanged.
                items(options) { option ->
                    LanguageDialogRow(
                        label = option.label,
                        selected = current.value.equals(option.languageTag, ignoreCase = true),
                        onClick = { current.value = option.languageTag },
                        primaryColor = brand,
                    )
                }
            }
        }
    )
}

/**
 * The whole row and the radio button both call the same onClick, so tapping either one selects the
 * value. Unselected radios use the brand colour at 60% alpha.
 */
@Composable
fun LanguageDialogRow(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    primaryColor: Color,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = primaryColor,
                unselectedColor = primaryColor.copy(alpha = 0.6f),
            ),
        )
        // weight(1f) gives the label whatever width is left after the radio button, so long names
        // wrap instead of overflowing the row.
        Text(label, modifier = Modifier.padding(start = 8.dp).weight(1f))
    }
}

/**
 * Takes the first locale of the context's configuration and falls back to the JVM default when
 * that lookup yields null. Display names elsewhere in this file are rendered in this locale.
 */
fun currentAppDisplayLocale(context: Context): Locale =
    context.resources.configuration.locales[0] ?: Locale.getDefault()

/**
 * Builds the value shown on the settings row. A tag that LocaleUtils recognises returns that
 * locale's display name; anything else, including null, returns the system-default label plus a
 * language name. That fallback name comes from the context's own configuration, whereas
 * LanguageDialog reads the device locale from Resources.getSystem().
 */
fun resolveLanguageLabel(
    languageTag: String?,
    context: Context,
    systemDefaultLabel: String,
): String {
    val displayLocale = currentAppDisplayLocale(context)
    // orEmpty turns a null tag into an empty string before the lookup. A null result from
    // findSupportedAppLocale sends control to the fallback below.
    val selected = LocaleUtils.findSupportedAppLocale(languageTag.orEmpty())
    if (selected != null) {
        return resolveLocaleDisplayName(selected, displayLocale)
    }

    val systemLocale = context.resources.configuration.locales[0] ?: Locale.getDefault()
    return "$systemDefaultLabel · ${resolveLocaleDisplayName(systemLocale, displayLocale)}"
}

/**
 * Names the locale in displayLocale, falling back to its language tag when the JVM has no name for
 * it. Only Portuguese gets its country appended in parentheses; Brasil and Portugal are fixed
 * fallbacks when the country name is blank, and any other country shows its raw code. Example in
 * English: pt-BR gives Portuguese (Brazil), and fr gives French. Some languages name themselves in
 * lowercase, such as français, and the result always passes through AppUtils.capitalize.
 */
fun resolveLocaleDisplayName(locale: Locale, displayLocale: Locale): String {
    val language = locale.getDisplayLanguage(displayLocale).ifBlank { locale.toLanguageTag() }
    val label = if (locale.language == "pt") {
        val country = locale.getDisplayCountry(displayLocale).ifBlank {
            when (locale.country.uppercase(Locale.ROOT)) {
                "BR" -> "Brasil"
                "PT" -> "Portugal"
                else -> locale.country
            }
        }
        "$language ($country)"
    } else {
        language
    }
    return AppUtils.capitalize(label)
}

// ─── Talk cleanup ───────────────────────────────────────────────────────────────────────────────────────

@Composable
fun TalkCleanDialog(
    selected: String?,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
) {
    // Option values come from TALK_CLEAN_OPTIONS, and their labels come from the R.array.dias
    // string array at the same index.
    val optionValues = remember { TALK_CLEAN_OPTIONS }
    val optionLabels = LocalResources.current.getStringArray(R.array.dias)
    // A null selected, or one not among optionValues, starts the draft at "never". The draft is
    // saved without a key and reaches onSelect only on confirm.
    val current = rememberSaveable { mutableStateOf(selected?.takeIf { it in optionValues } ?: "never") }
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("settings:talk_clean_dialog"),
        confirmButton = { Button(onClick = { onSelect(current.value) }, colors = ButtonDefaults.buttonColors(containerColor = brand)) { acceptButtonContent() } },
        dismissButton = { Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = brand)) { abortButtonContent() } },
        title = { talksSubtitleContent() },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Labels pair with values by position, so reordering one list without the other
                // mismatches them. If the array is shorter than the values, getOrNull makes the
                // row show the raw value instead.
                optionValues.forEachIndexed { index, value ->
                    val label = optionLabels.getOrNull(index) ?: value
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { current.value = value }.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(
                            selected = current.value == value,
                            onClick = { current.value = value },
                            colors = RadioButtonDefaults.colors(selectedColor = brand, unselectedColor = brand.copy(alpha = 0.6f)),
                        )
                        Text(label, modifier = Modifier.padding(start = 8.dp))
                    }
                }
            }
        }
    )
}

// ─── Theme ────────────────────────────────────────────────────────────────────────────────────────────────

@Composable
fun ThemeDialog(
    current: Int?,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
) {
    // A null current starts the draft at -1. A row shows as selected only when its option.mode
    // equals the draft, and confirming without tapping any row sends the unchanged draft to
    // onSelect.
    val selected = rememberSaveable { mutableIntStateOf(current ?: -1) }
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("settings:theme_dialog"),
        confirmButton = { Button(onClick = { onSelect(selected.intValue) }, colors = ButtonDefaults.buttonColors(containerColor = brand)) { confirmButtonContent() } },
        dismissButton = { Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = brand)) { closeButtonContent() } },
        title = { themeTitleContent() },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Rows follow the order of THEME_OPTIONS. Each entry supplies the mode stored when
                // its row is tapped and the string resource for its label.
                THEME_OPTIONS.forEach { option ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { selected.intValue = option.mode }.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(
                            selected = selected.intValue == option.mode,
                            onClick = { selected.intValue = option.mode },
                            colors = RadioButtonDefaults.colors(selectedColor = brand, unselectedColor = brand.copy(alpha = 0.6f)),
                        )
                        Text(stringResource(option.labelRes), modifier = Modifier.padding(start = 8.dp))
                    }
                }
            }
        }
    )
}
