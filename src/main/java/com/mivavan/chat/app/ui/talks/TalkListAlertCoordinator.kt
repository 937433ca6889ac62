/*
 * Gates the talk list's start-up checks and its alert and notification bookkeeping, delegating
 * every lookup and write to the injected dependencies. The integrity check runs in a fixed order:
 * ban, then required update, then the rate-dialog decision, so an earlier outcome suppresses the
 * later ones. Config flags are compared as the strings "true" and "false".
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.ServerAlert

class TalkListAlertCoordinator(
    private val dependencies: TalkListDependencies
) {
    fun verifyAppVersionIfInitialized(initialized: Boolean?): Boolean? {
        if (initialized != true) {
            return null
        }
        return dependencies.needUpdate()
    }

    fun verifyAppIntegrityIfInitialized(initialized: Boolean?): TalkListAppIntegrityResult? {
        if (initialized != true) {
            return null
        }
        // A banned app yields null, the same as when not initialized, so callers cannot tell the
        // two apart from the result.
        if (dependencies.verifyAppBanned(true)) {
            return null
        }
        if (dependencies.needUpdate()) {
            return TalkListAppIntegrityResult(needUpdate = true, showAppRate = null)
        }

        // All three must hold: the config value is exactly "true" (a default of "false" is
        // passed), the rate dialog is allowed, and a favorite exists.
        var showAppRate = dependencies.getConfigOrDefault("show_app_rate", "false") == "true" &&
            dependencies.canShowRateDialog() &&
            dependencies.hasFavorite()

        // Users with any restriction never get the rate dialog again
        if (showAppRate) {
            // A null user or null userConfig leaves showAppRate as computed above.
            val userConfig = dependencies.user?.userConfig
            if (userConfig?.isBanned == true) {
                showAppRate = false
                dependencies.notShowRateDialogAgain()
            } else if (userConfig?.isUploadBlocked == true) {
                showAppRate = false
                dependencies.notShowRateDialogAgain()
            } else if (userConfig?.isEditImageBlocked == true) {
                showAppRate = false
                dependencies.notShowRateDialogAgain()
            } else if (userConfig?.isSearchBlocked == true) {
                showAppRate = false
                dependencies.notShowRateDialogAgain()
            }
        }

        return TalkListAppIntegrityResult(needUpdate = false, showAppRate = showAppRate)
    }

    fun confirmAlert(alert: ServerAlert) {
        dependencies.removeAlert(alert.name)
    }

    fun isNotificationVerificationPending(): Boolean {
        // Pending until markNotificationVerificationShown writes "true"; any value other than
        // "false" counts as done.
        val verifiedNotifications = dependencies.getConfigOrDefault("verifiedNotificationsEnabled", "false")
        return verifiedNotifications == "false"
    }

    fun loadingMessageForNeedCreateUser(value: Boolean): String? {
        return if (value) dependencies.pleaseWaitMessage else null
    }

    fun markNotificationVerificationShown() {
        dependencies.upsertConfig("verifiedNotificationsEnabled", "true")
    }
}
