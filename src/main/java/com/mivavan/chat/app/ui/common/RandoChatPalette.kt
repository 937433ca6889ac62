/*
 * Fixed ARGB colors for the app's light and dark looks, held in one shared object that theme code
 * reads directly; RandoChatTheme turns the navigation bar, brand and toolbar entries into Android
 * color ints. Each Color(0xAARRGGBB) literal puts alpha in the top byte, so 0xFF is fully opaque.
 */
package com.mivavan.chat.app.ui.common

import androidx.compose.ui.graphics.Color

object RandoChatPalette {
    val LightAppBackground: Color = Color(0xFFFFFFFF)
    val DarkAppBackground: Color = Color(0xFF1D2128)
    val LightSurfaceVariant: Color = Color(0xFFFAFAFA)
    val DarkSurfaceVariant: Color = Color(0xFF252A33)
    val LightText: Color = Color(0xFF202124)
    val LightSecondaryText: Color = Color(0xFF424242)
    val DarkText: Color = Color(0xFFBEBEBE)
    val LightToolbar: Color = Color(0xFF673AB7)
    val DarkToolbar: Color = Color(0xFF252A33)
    val LightToolbarContent: Color = Color(0xFFFFFFFF)
    val DarkToolbarContent: Color = Color(0xFFF1F3F4)
    val LightBrand: Color = Color(0xFF673AB7)
    val DarkBrand: Color = Color(0xFFB39DDB)
    val StrongAction: Color = Color(0xFF5E35B1)
    /**
     * Alpha 0x33 is about 20% black; LightNavigationBar below uses the same value, so the light
     * navigation bar is a translucent dark scrim over what lies behind it.
     */
    val DisabledAction: Color = Color(0x33000000)
    /**
     * Same RGB as StrongAction with alpha 0x65 (about 40%), so a selected row shows a tint of that
     * purple over the row behind.
     */
    val SelectedListItemBackground: Color = Color(0x655E35B1)
    val FavoriteIndicator: Color = Color(0xFFF44336)
    val LightAccent: Color = Color(0xFFFF7A00)
    val DarkAccent: Color = Color(0xFFFF9A40)
    val LightNavigationBar: Color = Color(0x33000000)
    val DarkNavigationBar: Color = Color(0xFF1D2128)
    /**
     * Refers to LightBrand rather than a literal, so editing LightBrand also changes this color.
     */
    val ColoredBackground: Color = LightBrand
    val LightProfileCard: Color = Color(0xFFFFFFFF)
    val DarkProfileCard: Color = Color(0xFF303135)
    val LightProfileSectionTitle: Color = Color(0xFF5E35B1)
    val DarkProfileSectionTitle: Color = Color(0xFF9A67EA)
    val ProfileTermsDialogDarkContainer: Color = Color(0xFF424242)
    val ProfileImageSelectionOverlay: Color = Color(0x703399FF)
    val ProfileImageSlotLabel: Color = Color(0xFFFBFBFB)
    val ProfileImageSlotLabelShadow: Color = Color(0x7F000000)
    val LightChatListText: Color = Color(0xFF333333)
    val DarkChatListText: Color = Color(0xFFDEDEDE)
    val TypingIndicator: Color = Color(0xFF669900)
    val LightMessageVisualized: Color = Color(0xFF669900)
    val DarkMessageVisualized: Color = Color(0xFF99FFCC)
    val LightNews: Color = Color(0xFFFFBB33)
    val DarkNews: Color = Color(0xFFFF9933)
    val FacebookSignInButton: Color = Color(0xFF3B5998)
    val GoogleSignInButton: Color = Color(0xFFDB3236)
    val AnonymousSignInButton: Color = Color(0xFFF4C20D)
}
