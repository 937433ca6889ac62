/*
 * Backs the banned screen with the app's use cases. User reads, the user update flow, logout and
 * account deletion go to the user use case. The alert flow, pending-alert notification and alert
 * removal go to the alert use case. Cleanup of subscribed profiles goes to the talk use case, and
 * the two progress messages are string resources.
 */
package com.mivavan.chat.app.ui.banned

import android.app.Application
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.data.usecase.AlertUseCase
import com.mivavan.chat.app.data.usecase.TalkUseCase
import com.mivavan.chat.app.data.usecase.UserUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of AppBannedDependencies that hands each call to the injected use cases.
 */
class RealAppBannedDependencies @Inject constructor(
    private val application: Application,
    private val userUseCase: UserUseCase,
    private val alertUseCase: AlertUseCase,
    private val talkUseCase: TalkUseCase,
) : AppBannedDependencies {

    override fun currentUser(): User? = userUseCase.getUser()

    /**
     * Both flows are read once, when this object is built, so collectors get the flow instances
     * the use cases exposed at that moment.
     */
    override val userUpdates: Flow<User> = userUseCase.updatedEvent

    override val serverAlerts: Flow<ServerAlert> = alertUseCase.serverAlert

    override fun notifyPendingAlerts() {
        alertUseCase.notifyPending()
    }

    /**
     * A null name has no alert to remove.
     */
    override fun confirmAlert(name: String?) {
        if (name != null) alertUseCase.remove(name)
    }

    override fun cleanSubscribedProfiles() {
        talkUseCase.cleanSubscribeProfileList()
    }

    /**
     * Resolved from the Application's resources on each access.
     */
    override val logoutProgressMessage: String
        get() = application.getString(R.string.logout_settings)

    override fun logout() {
        userUseCase.sendLogout()
    }

    /**
     * Like the logout message, this is read from the Application's resources on each access rather
     * than being cached.
     */
    override val deleteAccountProgressMessage: String
        get() = application.getString(R.string.delete_account_settings)

    override fun deleteAccount() {
        userUseCase.deleteAccount()
    }
}
