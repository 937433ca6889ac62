/*
 * Lists what the banned screen needs from outside: the user and its updates, server alerts and
 * their confirmation, profile cleanup, and logout and deletion with progress messages.
 */
package com.mivavan.chat.app.ui.banned

import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.data.entity.User
import kotlinx.coroutines.flow.Flow

interface AppBannedDependencies {
    fun currentUser(): User?
    val userUpdates: Flow<User>
    val serverAlerts: Flow<ServerAlert>
    fun notifyPendingAlerts()
    fun confirmAlert(name: String?)
    fun cleanSubscribedProfiles()
    val logoutProgressMessage: String
    fun logout()
    val deleteAccountProgressMessage: String
    fun deleteAccount()
}
