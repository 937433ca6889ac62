/*
 * Base activity that sets up edge-to-edge system bars and hides the action bar on creation, and
 * hides the soft keyboard whenever the activity pauses, stops or is destroyed. It records the
 * night-mode bits of its starting configuration, so that a later configuration passed to
 * recreateIfNightModeChanged triggers one deferred recreate only on a real day/night switch. It
 * also holds Compose-observable state for a permission settings prompt:
 * showPermissionSettingsPrompt raises it, while dismissPermissionSettingsPrompt and
 * openPermissionSettings clear it, the latter then launching the app's system settings page.
 */
package com.mivavan.chat.app.ui.common

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

abstract class BaseAppCompatActivity : AppCompatActivity() {
    /**
     * Masked UI_MODE_NIGHT bits last seen; seeded in onCreate and updated only when a YES or NO
     * value differs.
     */
    private var lastNightMode = 0
    /**
     * Set while a recreate is posted but not yet run, so several configuration changes in a row
     * produce only one recreate.
     */
    private var pendingNightModeRecreate = false
    /**
     * Backed by Compose state so composables reading permissionSettingsPromptVisible recompose
     * when it flips.
     */
    private val permissionSettingsPromptVisibleState = mutableStateOf(false)

    val permissionSettingsPromptVisible: Boolean
        get() = permissionSettingsPromptVisibleState.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableRandoChatEdgeToEdge()
        lastNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        supportActionBar?.hide()
    }

    override fun onPause() {
        // Runs before super so the focused view and IME window are still attached when they are
        // cleared.
        hideKeyboardAndClearFocus()
        super.onPause()
    }

    override fun onStop() {
        hideKeyboardAndClearFocus()
        super.onStop()
    }

    override fun onDestroy() {
        hideKeyboardAndClearFocus()
        super.onDestroy()
    }

    fun hideKeyboardAndClearFocus() {
        currentFocus?.clearFocus()
        // Using the decor view's token lets the keyboard be hidden even when currentFocus is null.
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    private fun enableRandoChatEdgeToEdge() {
        // Status bar gets a transparent scrim while the navigation bar uses the theme's bar
        // colour; both choose light or dark icons through detectAppDarkMode.
        val systemBarColor = RandoChatTheme.navigationBarColorInt(this)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                lightScrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT,
                detectDarkMode = { detectAppDarkMode(it) }
            ),
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = systemBarColor,
                darkScrim = systemBarColor,
                detectDarkMode = { detectAppDarkMode(it) }
            )
        )
    }

    fun recreateIfNightModeChanged(newConfig: Configuration) {
        val nightMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // UNDEFINED night bits are ignored; for example a change from NO to YES updates
        // lastNightMode, while a repeated YES does nothing.
        if (nightMode == Configuration.UI_MODE_NIGHT_YES || nightMode == Configuration.UI_MODE_NIGHT_NO) {
            if (nightMode != lastNightMode) {
                lastNightMode = nightMode
                if (!pendingNightModeRecreate && !isFinishing && !isDestroyed) {
                    pendingNightModeRecreate = true
                    // Recreating is deferred to a later message-loop turn rather than done inside
                    // the configuration callback, and finishing or destroyed state is checked
                    // again because it can change before the posted block runs.
                    window.decorView.post {
                        pendingNightModeRecreate = false
                        if (!isFinishing && !isDestroyed) {
                            recreate()
                        }
                    }
                }
            }
        }
    }

    fun showPermissionSettingsPrompt() {
        if (isFinishing || isDestroyed) {
            return
        }
        // No prompt is raised for an activity that is finishing or destroyed.
        setPermissionSettingsPromptVisible(true)
    }

    fun dismissPermissionSettingsPrompt() {
        setPermissionSettingsPromptVisible(false)
    }

    fun openPermissionSettings() {
        setPermissionSettingsPromptVisible(false)
        openAppSettings()
    }

    // True when a denied permission can no longer be requested through the system dialog.
    fun arePermissionsPermanentlyDenied(permissions: Array<String>): Boolean {
        val rejectedPermissions = permissions.filter { permission ->
            ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
        }

        // Example: two permissions, one granted and one denied with no rationale to show, gives
        // true; if every permission is granted the list is empty and the result is false. The
        // rationale check is also false for a permission that was never requested, so this can
        // report true before the first request.
        return rejectedPermissions.isNotEmpty() && rejectedPermissions.any { permission ->
            !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
        }
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package-scheme URI targets this app's own details screen; NEW_TASK lets the
            // settings page open as its own task.
            data = Uri.fromParts("package", packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    private fun setPermissionSettingsPromptVisible(visible: Boolean) {
        permissionSettingsPromptVisibleState.value = visible
    }

    // The app-wide night mode wins; otherwise follow the system configuration.
    private fun detectAppDarkMode(resources: Resources): Boolean {
        // MODE_NIGHT_NO and MODE_NIGHT_YES force the answer; any other mode, such as
        // follow-system, falls back to the night bits of the given resources' configuration.
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> false
            AppCompatDelegate.MODE_NIGHT_YES -> true
            else -> resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
        }
    }
}
