package com.mivavan.chat.app.data.usecase

import android.content.Intent

import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.ui.banned.AppBannedActivity
import com.mivavan.chat.app.ui.splash.SplashScreenActivity

/**
 * Starts the banned and splash screens as a new task that replaces the current one, and keeps
 * whether the chat is in the foreground (set by the socket session on foreground and background).
 */
internal object AndroidSocketSessionRuntime : SocketSessionRuntime {
    @Volatile
    private var chatRunning = false

    override fun startBannedActivity(application: MyApplication) {
        application.startActivity(newTask(Intent(application, AppBannedActivity::class.java)))
    }

    override fun startSplashActivity(application: MyApplication) {
        application.startActivity(newTask(Intent(application, SplashScreenActivity::class.java)))
    }

    override fun isChatRunning(): Boolean = chatRunning

    override fun setChatRunning(running: Boolean) {
        chatRunning = running
    }

    private fun newTask(intent: Intent): Intent =
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
