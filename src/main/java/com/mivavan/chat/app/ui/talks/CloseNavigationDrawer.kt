/*
 * Animates the drawer shut, suspending the caller until the close completes.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.material3.DrawerState

private suspend fun closeNavigationDrawer(drawerState: DrawerState) {
    drawerState.close()
}
