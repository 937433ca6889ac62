/*
 * Builds the app's own color set and a Material 3 color scheme from the current dark-mode setting
 * and a theme variant, and picks avatar drawables by mode. RandoChatTheme asks
 * staticRandoChatColors for a RandoChatColors, passes that to randoChatColorScheme for the
 * ColorScheme, then provides the colors through LocalRandoChatColors and wraps the content in
 * MaterialTheme, so a descendant can read either set. The nullable overload only resolves which
 * variant to pass on. Nothing is stored: both sets are rebuilt on each recomposition of the theme.
 */
package com.mivavan.chat.app.ui.common

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import com.mivavan.chat.app.R

// Placeholder colors used when no RandoChatTheme is provided.
val LocalRandoChatColors: ProvidableCompositionLocal<RandoChatColors> = staticCompositionLocalOf {
    // The arguments are positional, so their order must follow the RandoChatColors constructor.
    // Every color here is Color.Unspecified except one Color.Black and one Color.White, so a
    // screen composed outside RandoChatTheme gets almost no usable colors.
    RandoChatColors(
        false,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Black, Color.White,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified
    )
}

/**
 * Returns the same drawable in both modes, unlike the two functions below.
 */
@Composable
@ReadOnlyComposable
fun randoChatDefaultAvatarRes(): Int {
    return R.drawable.default_avatar
}

@Composable
@ReadOnlyComposable
fun randoChatDefaultAvatarRoundRes(): Int {
    // A @ReadOnlyComposable function may only call other read-only composables, so
    // isAppInDarkTheme must stay one for this and the next function to compile.
    return if (isAppInDarkTheme()) R.drawable.default_avatar_round_dark else R.drawable.default_avatar_round_light
}

@Composable
@ReadOnlyComposable
fun randoChatEditProfileDefaultAvatarRes(): Int {
    return if (isAppInDarkTheme()) R.drawable.default_avatar_edit_profile_dark else R.drawable.default_avatar_edit_profile_light
}

/**
 * A plain function with no composition state. The variant changes only surface, background,
 * onBackground and topBarBackground. Every other value depends on isDark alone, so for example
 * Chat and Default in the same mode differ in nothing here.
 */
private fun staticRandoChatColors(isDark: Boolean, variant: RandoChatThemeVariant): RandoChatColors {
    // The palette holds both Light and Dark entries, and each line below picks one of a pair by
    // isDark.
    val dark = RandoChatPalette
    val appBackground = if (isDark) dark.DarkAppBackground else dark.LightAppBackground
    val surfaceVariant = if (isDark) dark.DarkSurfaceVariant else dark.LightSurfaceVariant
    // Used only in light mode through text below. In dark mode, text takes secondaryText, which is
    // DarkText.
    val primaryText = dark.LightText
    val secondaryText = if (isDark) dark.DarkText else dark.LightSecondaryText
    val toolbar = if (isDark) dark.DarkToolbar else dark.LightToolbar
    val onToolbar = if (isDark) dark.DarkToolbarContent else dark.LightToolbarContent
    val brand = if (isDark) dark.DarkBrand else dark.LightBrand
    val accent = if (isDark) dark.DarkAccent else dark.LightAccent
    val navigationBar = if (isDark) dark.DarkNavigationBar else dark.LightNavigationBar
    val profileCard = if (isDark) dark.DarkProfileCard else dark.LightProfileCard
    val profileSectionTitle = if (isDark) dark.DarkProfileSectionTitle else dark.LightProfileSectionTitle
    val chatListText = if (isDark) dark.DarkChatListText else dark.LightChatListText
    val messageVisualized = if (isDark) dark.DarkMessageVisualized else dark.LightMessageVisualized
    val news = if (isDark) dark.DarkNews else dark.LightNews
    // Worked cases: isDark = true gives DarkText, and isDark = false gives LightText.
    val text = if (isDark) secondaryText else primaryText
    // The Profile variant puts content on the profile card color, and every other variant uses the
    // app background.
    val surface = if (variant == RandoChatThemeVariant.Profile) profileCard else appBackground
    // This resolves to the same value as surfaceVariant in both modes, so a change to the light
    // surface-variant entry changes this value too.
    val surfaceSecondary = if (isDark) dark.DarkSurfaceVariant else surfaceVariant
    // The two fullscreen variants and MediaSend ignore isDark; MediaSend always uses Color.Black.
    val background = when (variant) {
        RandoChatThemeVariant.FullscreenColored -> dark.ColoredBackground
        RandoChatThemeVariant.FullscreenBlack -> Color.Black
        RandoChatThemeVariant.MediaSend -> Color.Black
        else -> appBackground
    }
    // All three of these variants use Color.White for content whatever the background, so a change to
    // one background above must keep Color.White readable on it.
    val onBackground = when (variant) {
        RandoChatThemeVariant.FullscreenColored,
        RandoChatThemeVariant.FullscreenBlack,
        RandoChatThemeVariant.MediaSend -> Color.White
        else -> text
    }
    // FullscreenBlack uses the same Color.Black as its background, so the top bar blends into the
    // screen.
    val topBarBackground = when (variant) {
        RandoChatThemeVariant.FullscreenBlack -> Color.Black
        else -> toolbar
    }

    // Nearly every argument is a Color, so an inserted or dropped argument still compiles while
    // shifting every later value into the wrong field. Keep the order in step with the
    // constructor. The hex pairs chosen by isDark below come from this code, not from the palette.
    return RandoChatColors(
        isDark,
        background,
        onBackground,
        surface,
        text,
        surfaceSecondary,
        text,
        brand,
        Color.White,
        accent,
        Color.White,
        Color.White,
        dark.StrongAction,
        dark.DisabledAction,
        topBarBackground,
        onToolbar,
        navigationBar,
        dark.SelectedListItemBackground,
        dark.FavoriteIndicator,
        dark.ColoredBackground,
        Color.White,
        Color.Black,
        Color.White,
        accent,
        Color.White,
        onToolbar.copy(alpha = 0.16f),
        onToolbar,
        onToolbar.copy(alpha = 0.7f),
        chatListText,
        dark.TypingIndicator,
        messageVisualized,
        news,
        Color(if (isDark) 0xFF005C4B else 0xFFDCF8C6),
        Color(if (isDark) 0xFF202C33 else 0xFFFFFFFF),
        if (isDark) Color(0xFFE9EDEF) else Color(0xFF111B21),
        Color(if (isDark) 0xFF8696A0 else 0xFF667781),
        surfaceSecondary,
        text,
        text,
        text.copy(alpha = 0.62f),
        surfaceSecondary,
        accent,
        Color.White.copy(alpha = 0.25f),
        Color(0xFF111B21),
        Color(0xFF696969),
        Color.White,
        if (isDark) Color.Black.copy(alpha = 0.35f) else Color.White.copy(alpha = 0.75f),
        if (isDark) Color.White else Color.Black,
        profileCard,
        if (isDark) profileCard else Color.LightGray.copy(alpha = 0.25f),
        profileSectionTitle,
        secondaryText,
        if (isDark) profileCard else Color.LightGray.copy(alpha = 0.25f),
        dark.ProfileImageSelectionOverlay,
        dark.ProfileImageSlotLabel,
        dark.ProfileImageSlotLabelShadow,
        Color.White,
        accent,
        surfaceSecondary,
        text,
        brand,
        brand,
        Color.White,
        brand,
        if (isDark) dark.ProfileTermsDialogDarkContainer else profileCard,
        if (isDark) Color.White else text,
        Color(0xFF4CAF50),
        brand,
        Color(if (isDark) 0xFF143D2A else 0xFFDDF8E8),
        Color(if (isDark) 0xFFC8F7DC else 0xFF0B5D35),
        Color(if (isDark) 0xFF4A3600 else 0xFFFFF1CC),
        Color(if (isDark) 0xFFFFE4A3 else 0xFF6B4A00),
        dark.FacebookSignInButton,
        dark.GoogleSignInButton,
        dark.AnonymousSignInButton
    )
}

@Composable
fun RandoChatTheme(
    variant: RandoChatThemeVariant = RandoChatThemeVariant.Default,
    content: @Composable () -> Unit
) {
    // The dark-mode setting is read during composition, so a change recomposes this theme and
    // rebuilds both color sets.
    val colors = staticRandoChatColors(isAppInDarkTheme(), variant)
    // The scheme is derived from the finished colors, so it must be built after them.
    val scheme = randoChatColorScheme(colors, variant)

    // The local is static, so its readers are not tracked one by one. A new value recomposes the
    // whole content inside the provider.
    CompositionLocalProvider(LocalRandoChatColors provides colors) {
        // Typography and shapes are passed through from any enclosing MaterialTheme, so a nested
        // RandoChatTheme changes only colors.
        MaterialTheme(
            colorScheme = scheme,
            typography = MaterialTheme.typography,
            shapes = MaterialTheme.shapes,
            content = content
        )
    }
}

/**
 * Entry point for screens that name the variant they ask for: themeVariant wins over
 * requestedVariant, and with neither given the Default variant applies.
 */
@Composable
fun RandoChatTheme(
    requestedVariant: RandoChatThemeVariant? = null,
    themeVariant: RandoChatThemeVariant? = null,
    content: @Composable () -> Unit
) {
    // Example: requestedVariant = Chat with themeVariant = null gives Chat, while themeVariant =
    // MediaSend overrides Chat.
    RandoChatTheme(
        variant = themeVariant ?: requestedVariant ?: RandoChatThemeVariant.Default,
        content = content
    )
}

/**
 * Maps RandoChatColors onto Material roles. Primary and onPrimary follow the variant: Profile and
 * MediaSend use the toolbar pair, Chat uses the accent pair, and every other variant uses the
 * brand pair. Secondary is the toolbar pair for all variants.
 */
private fun randoChatColorScheme(colors: RandoChatColors, variant: RandoChatThemeVariant): ColorScheme {
    val primaryColor = when (variant) {
        RandoChatThemeVariant.Profile -> colors.toolbar
        RandoChatThemeVariant.Chat -> colors.accent
        RandoChatThemeVariant.MediaSend -> colors.toolbar
        else -> colors.brand
    }
    val onPrimaryColor = when (variant) {
        RandoChatThemeVariant.Profile -> colors.onToolbar
        RandoChatThemeVariant.Chat -> colors.onAccent
        RandoChatThemeVariant.MediaSend -> colors.onToolbar
        else -> colors.onBrand
    }
    // This does not depend on the variant, so it matches primary for Profile and MediaSend.
    val secondaryColor = colors.toolbar
    val onSecondaryColor = colors.onToolbar
    // The error and inverse colors are fixed pairs chosen only by isDark, and RandoChatColors
    // supplies none of them.
    val error = Color(if (colors.isDark) 0xFFFFB4AB else 0xFFBA1A1A)
    val onError = if (colors.isDark) Color(0xFF690005) else Color.White
    val errorContainer = if (colors.isDark) Color(0xFF93000A) else Color(0xFFFFDAD6)
    val onErrorContainer = if (colors.isDark) Color(0xFFFFDAD6) else Color(0xFF410002)
    val inverseSurface = if (colors.isDark) Color(0xFFE1E3E9) else Color(0xFF303035)
    val inverseOnSurface = if (colors.isDark) Color(0xFF303035) else Color(0xFFF1F0F4)

    // Both branches pass the same arguments. They differ only in the Material baseline defaults
    // used for roles not passed here, such as tertiary and outline, which come from the dark or
    // light baseline.
    return if (colors.isDark) darkColorScheme(
        primary = primaryColor,
        onPrimary = onPrimaryColor,
        secondary = secondaryColor,
        onSecondary = onSecondaryColor,
        background = colors.appBackground,
        onBackground = colors.onAppBackground,
        surface = colors.surface,
        onSurface = colors.onSurface,
        surfaceVariant = colors.surfaceVariant,
        onSurfaceVariant = colors.onSurfaceVariant,
        inverseSurface = inverseSurface,
        inverseOnSurface = inverseOnSurface,
        error = error,
        onError = onError,
        errorContainer = errorContainer,
        onErrorContainer = onErrorContainer
    ) else lightColorScheme(
        primary = primaryColor,
        onPrimary = onPrimaryColor,
        secondary = secondaryColor,
        onSecondary = onSecondaryColor,
        background = colors.appBackground,
        onBackground = colors.onAppBackground,
        surface = colors.surface,
        onSurface = colors.onSurface,
        surfaceVariant = colors.surfaceVariant,
        onSurfaceVariant = colors.onSurfaceVariant,
        inverseSurface = inverseSurface,
        inverseOnSurface = inverseOnSurface,
        error = error,
        onError = onError,
        errorContainer = errorContainer,
        onErrorContainer = onErrorContainer
    )
}
