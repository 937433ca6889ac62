/*
 * Suspends the caller until the Material 3 drawer has finished closing.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.material3.DrawerState

private suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
