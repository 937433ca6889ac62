/*
 * Animates the drawer open, suspending the caller until the animation completes.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.material3.DrawerState

private suspend fun openNavigationDrawer(drawerState: DrawerState) {
    drawerState.open()
}
