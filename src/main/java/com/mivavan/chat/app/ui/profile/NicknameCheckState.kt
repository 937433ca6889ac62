/*
 * Enumerates five named states of a nickname check, and their ordinals follow declaration order.
 */
package com.mivavan.chat.app.ui.profile

enum class NicknameCheckState {
    Idle,
    Loading,
    Approved,
    Rejected,
    Locked
}
