/*
 * Drives the profile-report screen under Robolectric with a signed-up user and one stored talk,
 * using the Ui helper's semantics clicks and the screen's view model. Every test calls talk()
 * first, which signs up, fetches the talk use case and inserts the talk. open() then starts the
 * activity with that talk and waits for its screen tag. The first test checks that a submitted
 * report rewrites the stored talk and that opening the screen again finishes it at once. The
 * second checks the view model's refusals for a talk with no photo and no messages.
 */
package com.mivavan.chat.app.ui.report

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.R
import com.mivavan.chat.app.TestHost
import com.mivavan.chat.app.TestHost.waitFor
import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.usecase.TalkUseCase
import com.mivavan.chat.app.ui.blocked.BlockedListActivityTest.Companion.singleton
import com.mivavan.chat.app.ui.settings.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Reporting the profile of a talk, as the app joins it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReportProfileActivityTest {

    /**
     * Both are set by talk(), so every test must call it before open(), intent() or any read of
     * the stored talks.
     */
    private lateinit var app: MyApplication
    private lateinit var talks: TalkUseCase

    @Test
    fun aReportWithItsReasonIsSentOnceAndHidesTheProfile() {
        val talk = talk(withPhoto = true)
        val screen = open(talk)
        // The fourth reason (103) hides the nick and the photos.
        Ui.click(ReportProfileTestTags.REASON_ITEM, index = 3)
        Ui.type(ReportProfileTestTags.DESCRIPTION_FIELD, "a fake profile")
        Ui.click(ReportProfileTestTags.CONSENT_CHECKBOX)
        Ui.click(ReportProfileTestTags.SUBMIT_BUTTON)
        // Submitting finishes the activity. waitFor repeats the block until it gives a non-null
        // value, so takeIf turns false into null and keeps it waiting.
        waitFor { screen.get().isFinishing.takeIf { it } }

        // single() fails the test if the reported profile is missing from the list or is stored
        // twice.
        val stored = talks.list(false, 0).single { it.idProfile == talk.idProfile }
        assertEquals(app.getString(R.string.anonymous), stored.nick)
        assertEquals(0, stored.images.size)
        // Reported once: the screen refuses the same profile and closes at once.
        assertTrue(Robolectric.buildActivity(ReportProfileActivity::class.java, intent(talk)).setup().get().isFinishing)
    }

    @Test
    fun photoAndMessageReportsNeedPhotosAndMessages() {
        val talk = talk(withPhoto = false)
        val vm = ViewModelProvider(open(talk).get())[ReportProfileViewModel::class.java]
        assertEquals(ReportProfileViewModel.RESPONSE_NO_IMAGE_PROFILE, report(vm, 102, talk))
        assertEquals(ReportProfileViewModel.RESPONSE_NO_MESSAGES, report(vm, 101, talk))
        // Both refusals leave the profile reportable, unlike the submitted report of the first
        // test.
        assertTrue(vm.canReportThisProfile(talk))
    }

    private fun talk(withPhoto: Boolean): TalkChat {
        app = TestHost.signUp()
        talks = singleton(app, "talkUseCaseProvider")
        val images = if (withPhoto) arrayListOf(ImageProfile("http://x/a.jpg", "http://x/t.jpg")) else arrayListOf()
        return TalkChat(idProfileFrom = app.userUseCase.userId, idProfile = "ana", nick = "Ana", images = images)
            .also { talks.insert(it) }
    }

    private fun intent(talk: TalkChat) =
        Intent(app, ReportProfileActivity::class.java).putExtra("talk", talk).putExtra("origin", "chat")

    private fun open(talk: TalkChat): ActivityController<ReportProfileActivity> {
        val screen = Robolectric.buildActivity(ReportProfileActivity::class.java, intent(talk)).setup()
        Ui.shown(ReportProfileTestTags.SCREEN)
        return screen
    }

    private fun report(vm: ReportProfileViewModel, reason: Int, talk: TalkChat): Int {
        var result: Int? = null
        vm.report(reason, "details", "chat", talk) { result = it }
        return waitFor { result }
    }
}
