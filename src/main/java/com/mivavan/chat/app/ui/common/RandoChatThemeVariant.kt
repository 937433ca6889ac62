/*
 * Lists the variants RandoChatTheme accepts, with Default used when none is named.
 */
package com.mivavan.chat.app.ui.common

enum class RandoChatThemeVariant {
    Default,
    Chat,
    Profile,
    FullscreenColored,
    FullscreenBlack,
    MediaSend
}
