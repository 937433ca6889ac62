/*
 * Gives session code activity launches and a chat-running flag that is read and written through a
 * getter and setter.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.MyApplication

interface SocketSessionRuntime {
    fun startBannedActivity(application: MyApplication)

    fun startSplashActivity(application: MyApplication)

    fun isChatRunning(): Boolean

    fun setChatRunning(running: Boolean)
}
