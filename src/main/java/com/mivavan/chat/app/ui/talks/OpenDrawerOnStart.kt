/*
 * Opens the drawer only when the flag is true; otherwise returns at once without suspending.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.material3.DrawerState

private suspend fun openDrawerOnStart(
    onRequestDrawerInitialOpen: Boolean,
    drawerState: DrawerState
) {
    if (onRequestDrawerInitialOpen) {
        drawerState.open()
    }
}
