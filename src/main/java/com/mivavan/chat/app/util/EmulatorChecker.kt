package com.mivavan.chat.app.util

import android.os.Build

/**
 * Tells whether the app runs on an emulator, from the build properties emulators report. The
 * answer is worked out once; the splash screen calls preload so later readers find it ready.
 */
object EmulatorChecker {

    val isEmulator: Boolean by lazy {
        Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for x86") ||
            Build.MANUFACTURER.contains("Genymotion") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            Build.PRODUCT == "google_sdk"
    }

    @JvmStatic
    fun preload() {
        isEmulator
    }
}
