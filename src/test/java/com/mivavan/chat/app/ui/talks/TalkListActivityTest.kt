/*
 * Drives the talk list under Robolectric with a Compose test rule whose clock moves only when
 * until() advances it, one frame per poll. Partners are OtherUser clients on their own sockets,
 * talking to the chat server. open() signs up, optionally seeds the store before the screen
 * starts, unpauses the Choreographer and waits for the screen tag. Every later step polls through
 * until(), shown(), gone() or rows(). Started activities are read from the Robolectric shadows
 * with next(), and changes made by this user from another device go through reply().
 */
package com.mivavan.chat.app.ui.talks

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.OtherUser
import com.mivavan.chat.app.R
import com.mivavan.chat.app.TestHost
import com.mivavan.chat.app.data.dao.ConfigDao
import com.mivavan.chat.app.data.dao.TalkDao
import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.data.repository.ConfigRepository
import com.mivavan.chat.app.ui.banned.AppBannedActivity
import com.mivavan.chat.app.ui.blocked.BlockedListActivity
import com.mivavan.chat.app.ui.blocked.BlockedListActivityTest.Companion.singleton
import com.mivavan.chat.app.ui.chat.ChatActivity
import com.mivavan.chat.app.ui.common.UserProfileSheetTestTags
import com.mivavan.chat.app.ui.media.SingleTouchImageViewActivity
import com.mivavan.chat.app.ui.profile.EditProfileActivity
import com.mivavan.chat.app.ui.purchase.RemoveAdsActivity
import com.mivavan.chat.app.ui.report.ReportProfileActivity
import com.mivavan.chat.app.ui.settings.CustomSettingsActivity
import com.mivavan.chat.app.ui.settings.StandIn
import com.mivavan.chat.app.ui.talks.TalkListTestTags as Tags
import com.mivavan.chat.app.util.AppUtils
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The talk list as the app joins it, against the chat-server stand-in, with partners on their own sockets. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TalkListActivityTest {

    /**
     * An empty rule: it sets no content and only finds the Compose nodes of the activities the
     * tests start themselves.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Every partner() is kept here so closePartners() can close its socket after each test.
     */
    private val partners = ArrayList<OtherUser>()
    private lateinit var app: MyApplication
    private lateinit var screen: ActivityController<TalkListActivity>
    /**
     * Looked up on each read, so after the screen is replaced it gives the new screen's view
     * model.
     */
    private val viewModel get() = ViewModelProvider(screen.get())[TalkListViewModel::class.java]

    @After
    fun closePartners() = partners.forEach { it.socket.close() }

    @Test
    fun talksArriveLiveAndOpenThroughBeforeTalkUntilTheRulesAreAccepted() {
        open()
        // sendTo() emits a message from the partner to this user, after which exactly one talk row
        // is expected.
        val ana = partner("Ana").apply { sendTo(me()) }
        rows(1)
        tap(Tags.TALK_ROW)
        // Until the rules are accepted, a tapped row opens the rules screen rather than the chat.
        val before = next()
        assertEquals(BeforeTalkActivity::class.java.name, before.component?.className)
        assertEquals(ana.uid, talkOf(before).idProfile)

        val pledges = Robolectric.buildActivity(BeforeTalkActivity::class.java, before).setup()
        val start = compose.onNodeWithTag(BeforeTalkTestTags.START_BUTTON)
        // Two of the three cards are not enough: the start click must open nothing until the third
        // card is tapped.
        listOf(BeforeTalkTestTags.PIG_CARD, BeforeTalkTestTags.PERSON_CARD).forEach(::tap)
        start.performClick()
        assertEquals(null, shadowOf(pledges.get()).nextStartedActivity)
        tap(BeforeTalkTestTags.FUN_CARD)
        start.performClick()
        val chatAfterRules = next(pledges.get())
        assertEquals(ChatActivity::class.java.name to ana.uid, chatAfterRules.component?.className to talkOf(chatAfterRules).idProfile)
        // An unset first_talk reads as true here, so the wait ends only once the app has written
        // false.
        TestHost.waitFor { app.configUseCase.getConfigOrDefault("first_talk", "true").takeIf { it == "false" } }

        // With the rules accepted a talk opens its chat directly, counted toward the next interstitial.
        val opens = { ConfigDao(TestHost.store(app)).getEternalValue("ads_opens_count").toIntOrNull() ?: 0 }
        // The open count is read from the store's eternal values before the tap and must rise by
        // exactly one.
        val counted = opens()
        tap(Tags.TALK_ROW)
        assertEquals(ChatActivity::class.java.name, next().component?.className)
        assertEquals(counted + 1, opens())
    }

    @Test
    fun aMessageNotificationOpensItsTalkFromTheList() {
        open()
        // With the app in the background a message is notified; a tap brings the list back.
        screen.pause()
        val ana = partner("Ana").apply { sendTo(me()) }
        val notifications = app.getSystemService(NotificationManager::class.java)
        val posted = TestHost.waitFor { shadowOf(notifications).allNotifications.firstOrNull() }
        // The notification's content intent is delivered to the paused list as a new intent, and
        // the list then resumes and forwards to the talk.
        screen.newIntent(shadowOf(posted.contentIntent).savedIntent).resume()
        val opened = next()
        assertEquals(BeforeTalkActivity::class.java.name, opened.component?.className)
        assertEquals(ana.uid, talkOf(opened).idProfile)
    }

    @Test
    fun visibleTalksGetAndFollowTheirPartnersProfile() {
        val ana = partner("Ana")
        // The talk is inserted before the screen starts and carries only the partner's id, so the
        // nick must come from the server.
        open { TalkDao(TestHost.store(app)).insert(TalkChat(idProfile = ana.uid, idServer = "t-ana")) }
        // The list subscribes the profiles on screen: the answer brings the stored talk's profile,
        until { count(hasText("Ana")) == 1 }
        // and later changes come as they happen.
        ana.emit("update profile", """{"uid":"${ana.uid}","ud":{"nc":"Anabel","gd":"M","ag":25},"uc":{"gds":"O"}}""")
        until { count(hasText("Anabel")) == 1 }
    }

    @Test
    fun theAdSlotShowsUntilTheRemoveAdsEntitlement() {
        open()
        shown(Tags.AD_VISIBLE)
        // Receiving no_ads as true in a config payload is what hides the ad container.
        app.configUseCase.receiveConfig("""[{"name":"no_ads","value":"true"}]""")
        gone(Tags.AD_CONTAINER)
    }

    @Test
    fun rateAppIsAskedWhenDueAndNeverForARestrictedUser() {
        open { TalkDao(TestHost.store(app)).insert(TalkChat(idProfile = "p", idServer = "t", isFavorite = true)) }
        val configs = singleton<ConfigRepository>(app, "configRepositoryProvider")
        val asked = ArrayList<Boolean?>()
        // observeForever records every value, null included, so the test can see the prompt shown
        // and later cleared.
        viewModel.showAppRate.observeForever { asked += it }
        // The first look starts the three days' wait.
        until { configs.getEternalValueOrDefault("app_rate_first_dt", "").isNotEmpty() }
        assertEquals(false, true in asked)

        // Moves the first-look time four days back (4 × 86,400,000 ms), past the three-day wait,
        // so the next resume asks for a rating.
        configs.upsertEternal("app_rate_first_dt", (System.currentTimeMillis() - 4 * 86_400_000L).toString())
        screen.pause().resume()
        // Waits until a true has been seen and the last value is null, meaning the prompt was
        // cleared again.
        until { true in asked && asked.last() == null }
        // No Play Store here: the review is refused, and the prompt stays for a later resume.
        assertEquals("", configs.getEternalValueOrDefault("app_rate_never", ""))

        val user = app.userUseCase.user.clone()
        // A search-blocked user counts as restricted, and resuming then stores app_rate_never as
        // true.
        user.userConfig = user.userConfig.copy(isSearchBlocked = true)
        app.userUseCase.update(user)
        screen.pause().resume()
        until { configs.getEternalValueOrDefault("app_rate_never", "") == "true" }
    }

    @Test
    fun notificationPromptOnlyWithoutThePermissionAndOnce() {
        open()
        // About a second of frames gives the dialog time to appear before its absence is asserted.
        frames()
        assertEquals(0, count(Tags.NOTIFICATION_PERMISSION_DIALOG))
        // The prompt appears only on a fresh screen started with the permission denied.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        screen = Robolectric.buildActivity(TalkListActivity::class.java).setup()
        tap(Tags.NOTIFICATION_PERMISSION_CONFIRM_BUTTON)
        val asked = shadowOf(screen.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // Confirming stores verifiedNotificationsEnabled, and with it a third screen shows no
        // prompt again.
        until { app.configUseCase.getConfigOrDefault("verifiedNotificationsEnabled", "") == "true" }
        Robolectric.buildActivity(TalkListActivity::class.java).setup()
        frames()
        assertEquals(0, count(Tags.NOTIFICATION_PERMISSION_DIALOG))
    }

    @Test
    fun aServerAlertShowsUntilConfirmed() {
        open()
        // The stand-in's alert for each new user.
        until { count(hasText("Welcome!", substring = true) and inside(Tags.SERVER_ALERT_DIALOG)) == 1 }
        click(hasText(text(R.string.ok)) and inside(Tags.SERVER_ALERT_DIALOG))
        gone(Tags.SERVER_ALERT_DIALOG)
        // A new list started after the confirmation must not show the alert again.
        Robolectric.buildActivity(TalkListActivity::class.java).setup()
        frames()
        assertEquals(0, count(Tags.SERVER_ALERT_DIALOG))
    }

    @Test
    fun favouriteAndLeaveFromAnotherDeviceUpdateTheTabs() {
        open()
        val ana = partner("Ana").apply { sendTo(me()) }
        rows(1)
        // The stored talk, marked favourite, is sent back as this user's own update talk event, as
        // if from another device.
        val talk = viewModel.talks.value!!.single().copy(isFavorite = true)
        reply("update talk", AppUtils.gson().toJson(talk))
        click(hasText(text(R.string.tab_favorites)))
        // The favourites tab must show one list holding exactly one row.
        until { count(Tags.FAVORITES_LIST) == 1 && count(Tags.TALK_ROW) == 1 }
        assertEquals(ana.uid, viewModel.favorites.value!!.single().idProfile)

        // Leaving the same talk empties both the talk list and the favourites.
        reply("leave talk", AppUtils.gson().toJson(talk))
        shown(Tags.EMPTY_TALKS)
        assertEquals(emptyList<TalkChat>(), viewModel.favorites.value)
    }

    @Test
    fun talksArePagedAsTheListScrolls() {
        open {
            val talks = TalkDao(TestHost.store(app))
            // Twenty-five talks whose lastUpdate times are one second apart.
            repeat(25) { talks.insert(TalkChat(idProfile = "p$it", idServer = "t$it", lastUpdate = Date(it * 1000L))) }
        }
        // The first page holds 20 talks; scrolling to index 19, the last loaded one, must load the
        // remaining 5.
        until { viewModel.talks.value!!.size == 20 }
        compose.onNodeWithTag(Tags.TALK_LIST).performScrollToIndex(19)
        until { viewModel.talks.value!!.size == 25 }
    }

    @Test
    fun searchFindsAWaitingPartnerAndOpensANewChat() {
        open()
        val ana = partner("Ana")
        // The partner joins the search queue first, so the FAB tap matches it.
        ana.emit("search queue", "{}")
        tap(Tags.FAB)
        val chat = next()
        assertEquals(ana.uid, talkOf(chat).idProfile)
        // The nova extra is true for a chat opened from a new search match.
        assertEquals(true, chat.getBooleanExtra("nova", false))
    }

    @Test
    fun searchWithoutPartnerEndsWithoutResultAndCanBeCancelled() {
        open()
        tap(Tags.FAB)
        shown(Tags.SEARCH_PROGRESS_DIALOG)
        // The no-result dialog is given 30 seconds instead of the default 20.
        shown(Tags.NO_RESULT_DIALOG, 30_000)

        tap(Tags.FAB)
        click(hasText(text(R.string.cancel)) and inside(Tags.SEARCH_PROGRESS_DIALOG))
        gone(Tags.SEARCH_PROGRESS_DIALOG)
        // A partner queued after the cancel finds nobody.
        partner("Ana").emit("search queue", "{}")
        TestHost.settle()
        // settle() lets the partner's queue event arrive before the test checks that nothing was
        // started.
        assertEquals(null, shadowOf(screen.get()).nextStartedActivity)
    }

    @Test
    fun discoveryOffAsksToEnableItAndABlockedSearchShowsTheEnd() {
        open()
        // With discovery hidden, the FAB asks to turn discovery on; enabling it starts the search
        // and clears isHideMe.
        app.userUseCase.hideMe(true)
        tap(Tags.FAB)
        shown(Tags.DISCOVERY_DIALOG)
        tap(Tags.DISCOVERY_ENABLE_BUTTON)
        shown(Tags.SEARCH_PROGRESS_DIALOG)
        assertEquals(false, app.userUseCase.user.userConfig.isHideMe)
        viewModel.stopSearch()
        gone(Tags.SEARCH_PROGRESS_DIALOG)

        val user = app.userUseCase.user.clone()
        // A search block with a time set makes the next FAB tap show the blocked dialog instead of
        // searching.
        user.userConfig = user.userConfig.copy(isSearchBlocked = true, searchBlockedTime = Date())
        app.userUseCase.update(user)
        tap(Tags.FAB)
        shown(Tags.SEARCH_BLOCKED_DIALOG)
    }

    @Test
    fun searchMyTalksByNickOpensThePickedTalk() {
        open()
        val bea = partner("Bea").apply { sendTo(me()) }
        partner("Ana").sendTo(me())
        rows(2)
        // The nicks reach the talks after the rows appear, so the search waits for them.
        until { viewModel.talks.value!!.any { it.nick == "Bea" } }
        click(hasContentDescription(text(R.string.search_action)))
        shown(Tags.SEARCH_FIELD)
        compose.onNodeWithTag(Tags.SEARCH_FIELD).performTextInput("be")
        // Typing "be" must leave exactly one suggestion.
        until { count(Tags.SEARCH_SUGGESTION_ROW) == 1 }
        tap(Tags.SEARCH_SUGGESTION_ROW)
        assertEquals(bea.uid, talkOf(next()).idProfile)
        // After the pick is opened, the toolbar goes back to its default mode.
        shown(Tags.TOOLBAR_DEFAULT)
    }

    @Test
    fun selectAllAndDeleteBlockingAndSkippingFavourites() {
        open()
        val ana = partner("Ana").apply { sendTo(me()) }
        partner("Bea").sendTo(me())
        rows(2)
        // The other partner's talk is made favourite, which leaves the first partner's talk as the
        // one to delete and block.
        val favourite = viewModel.talks.value!!.first { it.idProfile != ana.uid }.copy(isFavorite = true)
        reply("update talk", AppUtils.gson().toJson(favourite))
        shown(Tags.TABS)
        // A long press on the first row enters selection mode.
        compose.onAllNodesWithTag(Tags.TALK_ROW)[0].performTouchInput { longClick() }
        shown(Tags.TOOLBAR_SELECTION)
        click(hasContentDescription(text(R.string.action_select_all)))
        click(hasContentDescription(text(R.string.delete)))
        tap(Tags.DELETE_SKIP_FAVORITES_SWITCH)
        tap(Tags.DELETE_BLOCK_SWITCH)
        click(hasText(text(R.string.delete)) and inside(Tags.DELETE_DIALOG))
        // Only the favourite is left in the list, in the favourites and, on the last line, in the
        // database; only the deleted partner is blocked.
        until { viewModel.talks.value!!.map { it.idProfile } == listOf(favourite.idProfile) }
        until { viewModel.blockedProfileIds.value == setOf(ana.uid) }
        assertEquals(listOf(favourite.idProfile), viewModel.favorites.value!!.map { it.idProfile })
        until { TalkDao(TestHost.store(app)).listFromDatabase(false, 10, 0).map { it.idProfile } == listOf(favourite.idProfile) }
    }

    @Test
    fun profileSheetBlocksUnblocksReportsAndDeletes() {
        open()
        val ana = partner("Ana").apply { sendTo(me()) }
        rows(1)
        // The same menu item blocks and then unblocks, each confirmed by a button with different
        // text.
        sheetAction(UserProfileSheetTestTags.MORE_MENU_BLOCK, R.string.block_title)
        until { viewModel.blockedProfileIds.value == setOf(ana.uid) }
        sheetAction(UserProfileSheetTestTags.MORE_MENU_BLOCK, R.string.unblock)
        until { viewModel.blockedProfileIds.value!!.isEmpty() }
        // Report has no confirmation and opens the report screen with the talk as its talk extra.
        sheetAction(UserProfileSheetTestTags.MORE_MENU_REPORT, null)
        val report = next()
        assertEquals(ReportProfileActivity::class.java.name, report.component?.className)
        assertEquals(ana.uid, (report.getSerializableExtra("talk") as TalkChat).idProfile)
        // Deleting the only talk leaves the empty state.
        sheetAction(UserProfileSheetTestTags.MORE_MENU_DELETE, R.string.delete)
        shown(Tags.EMPTY_TALKS)
    }

    @Test
    fun profileSheetOpensThePhoto() {
        val photo = "${StandIn.SERVER}/file/ana.jpg"
        // The photo URL points at the server's file path, and the viewer must receive it unchanged
        // as its file extra.
        val talk = TalkChat(idProfile = "ana", idServer = "t-ana", images = mutableListOf(ImageProfile(photo, photo)))
        open { TalkDao(TestHost.store(app)).insert(talk) }
        // Clicks the first clickable node inside a row, which opens the profile sheet.
        click(inside(Tags.TALK_ROW))
        click(hasContentDescription(text(R.string.image_profile)) and inside(Tags.PROFILE_SHEET))
        val viewer = next()
        assertEquals(SingleTouchImageViewActivity::class.java.name, viewer.component?.className)
        assertEquals(photo, viewer.getStringExtra("file"))
    }

    @Test
    fun drawerAndMenuOpenTheOtherScreens() {
        open()
        val screens = listOf(
            Tags.DRAWER_EDIT_PROFILE to EditProfileActivity::class.java,
            Tags.DRAWER_SETTINGS to CustomSettingsActivity::class.java,
            Tags.DRAWER_BLOCKED_LIST to BlockedListActivity::class.java,
        )
        // Each drawer entry must start its own screen, and the drawer is reopened before each one.
        for ((tag, target) in screens) {
            openDrawer()
            tap(tag)
            assertEquals(target.name, next().component?.className)
        }
        // The last clickable node in the default toolbar opens the menu that holds remove ads.
        compose.onAllNodes(hasClickAction() and inside(Tags.TOOLBAR_DEFAULT)).onLast().performClick()
        click(hasText(text(R.string.remove_ads)))
        assertEquals(RemoveAdsActivity::class.java.name, next().component?.className)
    }

    @Test
    fun searchGenderAndAgeRangeAreStored() {
        open()
        openDrawer()
        tap(Tags.DRAWER_GENDER)
        click(hasText(text(R.string.woman)))
        click(hasText(text(R.string.ok)) and inside(Tags.CHANGE_GENDER_DIALOG))
        // The wait expects the woman option to store genderSearch as M.
        until { app.userUseCase.user.userConfig.genderSearch == "M" }

        tap(Tags.DRAWER_AGE)
        shown(Tags.CHANGE_AGE_DIALOG)
        // The first wheel goes past the second one: the range is stored lowest age first.
        compose.onAllNodes(hasScrollToIndexAction() and inside(Tags.CHANGE_AGE_DIALOG))[0]
            .performScrollToIndex(50)
        // Half a second on the rule's clock lets the wheel settle before confirming.
        compose.mainClock.advanceTimeBy(500)
        click(hasText(text(R.string.ok)) and inside(Tags.CHANGE_AGE_DIALOG))
        // With the first wheel scrolled to index 50, past the second wheel, the stored range must
        // end above 40 and start at 40.
        until { app.userUseCase.user.userConfig.ageTo > 40 }
        assertEquals(40, app.userUseCase.user.userConfig.ageFrom)
    }

    @Test
    fun waitDialogShowsWhileTheServerCreatesTheUser() {
        compose.mainClock.autoAdvance = false
        // start() does not sign up: the user is created below while the screen is already up, so
        // the loading dialog can be seen.
        app = TestHost.start()
        ShadowChoreographer.setPaused(false)
        screen = Robolectric.buildActivity(TalkListActivity::class.java).setup()
        val user = FirebaseAuth.getInstance().signInAnonymously().result.user
        // finalizeRegistration is run blocking, and check fails the test if it returns false.
        check(runBlocking { app.userUseCase.finalizeRegistration(user, null) })
        shown(Tags.LOADING_DIALOG)
        // The dialog must close once the socket session is in the foreground, and the user must
        // then reach the view model.
        app.socketSessionUseCase.onChatForeground(app.userUseCase.userId)
        gone(Tags.LOADING_DIALOG)
        until { viewModel.user.value != null }
    }

    @Test
    fun resumeChecksForceTheUpdateAndTheBan() {
        open()
        // A minimal version of 999 makes the resume check show the force-update dialog.
        app.configUseCase.upsert("minimal_app_version", "999")
        screen.pause().resume()
        shown(Tags.FORCE_UPDATE_DIALOG)
        click(hasText(text(R.string.update)))
        // The update button opens the app's store page as the intent's data.
        assertEquals("https://play.google.com/store/apps/details?id=com.mivavan.chat.app", next().dataString)

        // The ban goes through the server's admin endpoint, as StandIn.ban does, here without an
        // end date.
        assertEquals(200, StandIn.post("/admin/ban", """{"uid":"${me()}","bn":true}"""))
        until { app.userUseCase.user.userConfig.isBanned }
        TestHost.settle()
        // Drains every activity already started, so the next one read is the one started by this
        // resume.
        while (shadowOf(app).nextStartedActivity != null) Unit
        screen.pause().resume()
        val banned = TestHost.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(AppBannedActivity::class.java.name, banned.component?.className)
    }

    @Test
    fun accountDisconnectEndsTheSearchAndClosesTheScreen() {
        open()
        tap(Tags.FAB)
        shown(Tags.SEARCH_PROGRESS_DIALOG)
        // Logging out during a search must finish the screen, close the progress dialog and show
        // no no-result dialog.
        app.userUseCase.logout()
        until { screen.get().isFinishing }
        gone(Tags.SEARCH_PROGRESS_DIALOG)
        assertEquals(0, count(Tags.NO_RESULT_DIALOG))
    }

    private fun open(intent: Intent? = null, before: () -> Unit = {}) {
        // The rule's clock must not advance by itself; until() moves it one frame per poll.
        compose.mainClock.autoAdvance = false
        app = TestHost.signUp()
        // before runs after sign-up but before the activity starts, so seeded talks are already in
        // the store when the list first loads.
        before()
        // Compose runs on the rule's clock: the window frames may run as the looper idles.
        ShadowChoreographer.setPaused(false)
        screen = Robolectric.buildActivity(TalkListActivity::class.java, intent).setup()
        shown(Tags.SCREEN)
    }

    private fun text(id: Int) = app.getString(id)

    private fun click(matcher: SemanticsMatcher) {
        // Only clickable nodes are matched, and until() waits for one to exist before the first is
        // clicked.
        val clickable = matcher and hasClickAction()
        until { compose.onAllNodes(clickable).fetchSemanticsNodes(false).isNotEmpty() }
        compose.onAllNodes(clickable).onFirst().performClick()
    }

    private fun tap(tag: String) = click(hasTestTag(tag))

    /**
     * Matches any node that has the node tagged tag among its ancestors.
     */
    private fun inside(tag: String) = hasAnyAncestor(hasTestTag(tag))

    private fun openDrawer() {
        click(inside(Tags.TOOLBAR_DEFAULT))
        // A second on the rule's clock lets the drawer finish opening.
        compose.mainClock.advanceTimeBy(1_000)
    }

    /** Opens the profile sheet from the first row's avatar, picks [item] and confirms with [confirm]. */
    private fun sheetAction(item: String, confirm: Int?) {
        click(inside(Tags.TALK_ROW))
        click(hasTestTag(UserProfileSheetTestTags.MORE_MENU_BUTTON))
        click(hasTestTag(item))
        // A null confirm skips the confirmation for actions that have none.
        confirm?.let { click(hasText(text(it))) }
        // Every sheet action must end with the sheet closed.
        gone(Tags.PROFILE_SHEET)
    }

    private fun me() = app.userUseCase.userId

    private fun partner(nick: String) = OtherUser(nick).also { partners += it }

    private fun OtherUser.sendTo(to: String) {
        // idTalk is the md5 of both ids, sorted and then joined, so the same pair gives the same
        // talk id whichever side sends.
        val message = MessageChat(
            idProfile = to,
            idTalk = AppUtils.md5(listOf(to, uid).sorted().joinToString("")),
            idProfileFrom = uid,
            idServer = UUID.randomUUID().toString(),
            message = "hi",
            sendTo = to,
            status = StatusType.SENT,
        )
        emit("send message", AppUtils.gson().toJson(message))
    }

    private fun next(activity: Activity = screen.get()): Intent {
        var started: Intent? = null
        // Each call takes the next started intent from the shadow, so successive next() calls read
        // successive starts.
        until { shadowOf(activity).nextStartedActivity.also { started = it } != null }
        return started!!
    }

    /**
     * Activities receive the talk as the conversa extra.
     */
    private fun talkOf(intent: Intent) = intent.getSerializableExtra("conversa") as TalkChat

    private fun count(tag: String) = count(hasTestTag(tag))

    /**
     * With false, the count is 0 when no Compose root exists yet instead of failing.
     */
    private fun count(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes(false).size

    /** A second of frames, with the background threads running. */
    private fun frames() = repeat(20) {
        // until { true } advances one frame and waits for idle, and the sleep gives background
        // threads 50 ms, 20 times in all.
        until { true }
        Thread.sleep(50)
    }

    private fun until(timeoutMs: Long = 20_000, ok: () -> Boolean) =
        TestHost.waitFor(timeoutMs) {
            // Each poll moves the rule's clock one frame and waits for idle before testing ok;
            // false becomes null so waitFor keeps trying.
            compose.mainClock.advanceTimeByFrame()
            compose.waitForIdle()
            ok().takeIf { it }
        }

    private fun shown(tag: String, timeoutMs: Long = 20_000) = until(timeoutMs) { count(tag) > 0 }

    private fun gone(tag: String) = until { count(tag) == 0 }

    private fun rows(n: Int) = until { count(Tags.TALK_ROW) == n }

    /** Runs a socket event as this device's user from another device (the stand-in's POST /msg/reply). */
    private fun reply(event: String, payload: String) {
        val user = FirebaseAuth.getInstance().currentUser!!
        // Sends the current Firebase ID token without forcing a refresh.
        assertEquals(200, StandIn.reply(user.uid, user.getIdToken(false).result.token!!, event, payload))
    }
}
