package com.mivavan.chat.app.ui.report

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.common.UiNotifier
import dagger.hilt.android.AndroidEntryPoint

/**
 * Reports the profile of the talk passed under "talk"; "origin" names the screen it came from and
 * is sent with the report. Without a talk the activity closes at once, and a profile already
 * reported is refused with a notice.
 */
@AndroidEntryPoint
class ReportProfileActivity : Hilt_ReportProfileActivity() {

    private val viewModel: ReportProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val talk = intent.extras?.let {
            BundleCompat.getSerializable(it, EXTRA_TALK, TalkChat::class.java)
        }
        if (talk == null) {
            finish()
            return
        }
        if (!viewModel.canReportThisProfile(talk)) {
            UiNotifier.show(R.string.profile_already_reported)
            finish()
            return
        }
        val origin = intent.getStringExtra(EXTRA_ORIGIN).orEmpty()
        setContent {
            reportProfileContent(talk, origin)
        }
    }

    @Composable
    private fun reportProfileContent(talk: TalkChat, origin: String) {
        ReportProfileRoute(
            viewModel = viewModel,
            chat = talk,
            userId = origin,
            onClose = ::finish,
            onBack = ::finish,
        )
    }

    companion object {
        const val EXTRA_TALK = "talk"
        const val EXTRA_ORIGIN = "origin"
    }
}
