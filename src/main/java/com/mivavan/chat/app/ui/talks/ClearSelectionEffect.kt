/*
 * Empties the selected keys whenever the top bar is in any mode other than selection, so leaving
 * selection mode drops the selection.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.runtime.MutableState

internal fun clearSelectionEffect(
    topBarMode: TalkListTopBarMode,
    selectedKeys: MutableState<Set<String>>
) {
    if (topBarMode != TalkListTopBarMode.SELECTION) {
        selectedKeys.value = emptySet()
    }
}
