/*
 * Applies status and navigation bar styling as a side effect after each composition. It turns on
 * edge-to-edge with a transparent status bar and a navigation bar scrim. It also widens the
 * display cutout mode and sets light or dark bar icons. The two helper functions return the
 * horizontal or vertical safe-drawing insets, for padding content that now draws behind the bars.
 */
package com.mivavan.chat.app.ui.common

import android.os.Build
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.LocalActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat

@Composable
fun SystemBarAppearance(
    colorValue: Color,
    isLight: Boolean,
    navigationBarColorOverride: Color? = null,
) {
    val view = LocalView.current
    val navigationBarColor = navigationBarColorOverride ?: RandoChatTheme.colors.navigationBar
    // A luminance above 0.5 counts as a light bar. White, with luminance 1, gets dark icons.
    val navigationBarIsLight = navigationBarColor.luminance() > 0.5f
    val navigationBarColorArgb = navigationBarColor.toArgb()
    // For a light bar, the dark scrim uses the theme navigation colour rather than the override.
    // For a dark bar, both scrims use the chosen colour.
    val appBarNavigationBarColorArgb = if (navigationBarIsLight) {
        RandoChatTheme.colors.navigationBar.toArgb()
    } else {
        navigationBarColorArgb
    }
    // Without a ComponentActivity, such as in previews or other hosts, the side effect returns
    // early and leaves the window untouched.
    val activity = LocalActivity.current as? ComponentActivity
    val window = activity?.window
    val isDarkStatusBar = !isLight
    val isDarkNavigationBar = !navigationBarIsLight

    // All inputs are computed during composition. This block only pushes them to the window, so
    // the window always reflects the latest arguments.
    SideEffect {
        if (activity == null || window == null) return@SideEffect

        // The bar styles report the precomputed bar darkness instead of the system night mode.
        activity.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                lightScrim = android.graphics.Color.TRANSPARENT,
                darkScrim = android.graphics.Color.TRANSPARENT,
                detectDarkMode = { _ -> isDarkStatusBar },
            ),
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = navigationBarColorArgb,
                darkScrim = appBarNavigationBarColorArgb,
                detectDarkMode = { _ -> isDarkNavigationBar },
            ),
        )

        // Cutout handling exists from API 28. API 30 and up use ALWAYS; API 28 and 29 use
        // SHORT_EDGES.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            val attrs = window.attributes
            // Attributes are reassigned only on change, so a recomposition does not push identical
            // layout params to the window again.
            if (attrs.layoutInDisplayCutoutMode != cutoutMode) {
                attrs.layoutInDisplayCutoutMode = cutoutMode
                window.attributes = attrs
            }
        }
        // Icon appearance is set after enableEdgeToEdge so these explicit values are applied last.
        // Light-bar appearance means dark icons.
        val insetsController = WindowInsetsControllerCompat(window, view)
        insetsController.isAppearanceLightStatusBars = isLight
        // Light navigation bar icons are supported only from API 26, so older devices skip this
        // setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            insetsController.isAppearanceLightNavigationBars = navigationBarIsLight
        }
    }
}

/**
 * Pads only the left and right safe-drawing insets, such as cutouts and side navigation, and
 * leaves vertical insets to the caller.
 */
@Composable
fun Modifier.safeDrawingHorizontalPadding(): Modifier =
    windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))

/**
 * Returns only the top and bottom safe-drawing insets, for callers that apply vertical spacing
 * themselves.
 */
@Composable
fun verticalSafeDrawingWindowInsets(): WindowInsets =
    WindowInsets.safeDrawing.only(WindowInsetsSides.Vertical)
