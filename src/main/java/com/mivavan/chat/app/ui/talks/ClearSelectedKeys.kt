/*
 * Empties the selection by assigning a fresh empty set, so Compose readers of this state
 * recompose.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.runtime.MutableState

private fun clearSelectedKeys(selectedKeys: MutableState<Set<String>>) {
    selectedKeys.value = emptySet()
}
