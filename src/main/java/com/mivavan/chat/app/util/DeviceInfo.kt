package com.mivavan.chat.app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.mivavan.chat.app.data.entity.UserDevice
import java.security.MessageDigest

/**
 * Describes this device for the server (UserDevice).
 */
object DeviceInfo {

    /** App version the server knows the app by, as sent in the socket query (vs). */
    private const val APP_VERSION = 209

    private const val PLAY_STORE_PACKAGE = "com.android.vending"

    /**
     * Build properties, ANDROID_ID, a pseudo id made of build property lengths, the SHA-256 of
     * each signing certificate, whether Play installed the app, and the emulator check.
     */
    @JvmStatic
    fun userDevice(context: Context): UserDevice = UserDevice(
        manufacturer = Build.MANUFACTURER,
        model = Build.MODEL,
        hardware = Build.HARDWARE,
        device = Build.DEVICE,
        product = Build.PRODUCT,
        fingerprint = Build.FINGERPRINT,
        user = Build.USER,
        versionRelease = Build.VERSION.RELEASE,
        deviceId = AppUtils.getAndroidDeviceId(),
        pseudoId = pseudoId(),
        version = APP_VERSION,
        abi = Build.SUPPORTED_ABIS.toList(),
        signatures = signatures(context),
        isVerifyInstaller = installerPackage(context) == PLAY_STORE_PACKAGE,
        isEmulator = EmulatorChecker.isEmulator,
        sdkInt = Build.VERSION.SDK_INT,
    )

    /** One digit per build property: its length modulo 10. */
    @JvmStatic
    fun formatSegment(segment: String): String = (segment.length % 10).toString()

    /** Two lower-case hex digits. */
    @JvmStatic
    fun formatByte(value: Byte): String = "%02x".format(value)

    // "35" followed by one digit per build property, the same on every install on this device.
    private fun pseudoId(): String = "35" + listOf(
        Build.BOARD, Build.BRAND, Build.DEVICE, Build.DISPLAY, Build.HOST, Build.ID,
        Build.MANUFACTURER, Build.MODEL, Build.PRODUCT, Build.TAGS, Build.TYPE, Build.USER
    ).joinToString("") { formatSegment(it.orEmpty()) }

    @SuppressLint("PackageManagerGetSignatures")
    @Suppress("DEPRECATION")
    private fun signatures(context: Context): List<String> {
        val packageManager = context.packageManager
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners
        } else {
            packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        return signatures.orEmpty().map { signature ->
            MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
                .joinToString("") { formatByte(it) }
        }
    }

    @Suppress("DEPRECATION")
    private fun installerPackage(context: Context): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            context.packageManager.getInstallerPackageName(context.packageName)
        }
}
