package com.mivavan.chat.app.ui.banned

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.ui.talks.TalkListActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The screen of a banned user. It leaves for the talk list as soon as the user it shows is no
 * longer banned.
 */
@AndroidEntryPoint
class AppBannedActivity : Hilt_AppBannedActivity() {

    private val viewModel: AppBannedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.user.observe(this) { user -> onUserLoaded(user) }
        setContent {
            AppBannedRoute(viewModel)
        }
    }

    /**
     * The server lifted the ban: the talk list replaces this screen.
     */
    private fun onUserLoaded(user: User?) {
        if (user == null || user.userConfig.isBanned) return
        val intent = Intent(this, TalkListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }
}
