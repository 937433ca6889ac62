package com.mivavan.chat.app.ui.banned

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.util.dispatcher.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The banned user and every update of it, the server alerts, and the two ways out: log out and
 * delete the account. showProgress holds the message of the one running, if any.
 */
class AppBannedViewModel @Inject constructor(
    private val dependencies: AppBannedDependencies,
    private val dispatchers: AppDispatchers,
) : ViewModel() {

    private val _user = MutableLiveData<User?>()
    val user: LiveData<User?> = _user

    private val _showProgress = MutableLiveData<String?>()
    val showProgress: LiveData<String?> = _showProgress

    private val _serverAlert = MutableLiveData<ServerAlert?>()
    val serverAlert: LiveData<ServerAlert?> = _serverAlert

    init {
        // Both collections start at once, so the pending alerts asked for below are not missed.
        viewModelScope.launch(dispatchers.main, start = CoroutineStart.UNDISPATCHED) {
            dependencies.userUpdates.collect { updated -> _user.value = updated }
        }
        viewModelScope.launch(dispatchers.main, start = CoroutineStart.UNDISPATCHED) {
            dependencies.serverAlerts.collect { alert -> _serverAlert.value = alert }
        }
        viewModelScope.launch(dispatchers.main) {
            val current = withContext(dispatchers.io) { dependencies.currentUser() }
            // An update that came in meanwhile is newer than the stored user.
            if (_user.value == null) _user.value = current
        }
        viewModelScope.launch(dispatchers.io) {
            dependencies.notifyPendingAlerts()
        }
    }

    /**
     * Acknowledges the alert by name, so it is not shown again.
     */
    fun confirmAlert(alert: ServerAlert) {
        viewModelScope.launch(dispatchers.io) {
            dependencies.confirmAlert(alert.name)
        }
    }

    fun dismissServerAlert() {
        _serverAlert.value = null
    }

    /**
     * Shows the logout progress until the session ends and the app leaves this screen.
     */
    fun logout() {
        _showProgress.value = dependencies.logoutProgressMessage
        viewModelScope.launch(dispatchers.io) {
            dependencies.cleanSubscribedProfiles()
            dependencies.logout()
        }
    }

    /**
     * Shows the deletion progress until the session ends and the app leaves this screen.
     */
    fun deleteAccount() {
        _showProgress.value = dependencies.deleteAccountProgressMessage
        viewModelScope.launch(dispatchers.io) {
            dependencies.cleanSubscribedProfiles()
            dependencies.deleteAccount()
        }
    }
}
