/*
 * Types of notice: success, error, information or warning.
 */
package com.mivavan.chat.app.ui.common

enum class UiNoticeType {
    Success,
    Error,
    Info,
    Warning,
}
