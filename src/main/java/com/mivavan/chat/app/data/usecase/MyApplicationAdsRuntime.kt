/*
 * Gives ads code the system wall-clock time and whether the app is running. The running flag is
 * read from MyApplication on every access, not cached.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.MyApplication

internal object MyApplicationAdsRuntime : AdsRuntime {

  override fun currentTimeMillis(): Long = System.currentTimeMillis()

  override val isAppRunning: Boolean
    get() = MyApplication.isRunning()
}
