package com.mivavan.chat.app.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.OtherUser
import com.mivavan.chat.app.R
import com.mivavan.chat.app.TestHost
import com.mivavan.chat.app.TestHost.waitFor
import com.mivavan.chat.app.ui.settings.StandIn
import com.mivavan.chat.app.ui.settings.Ui
import com.mivavan.chat.app.util.AppConstants
import com.yalantis.ucrop.UCrop
import java.io.File
import java.net.URL
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Edit profile as the app joins it: each change is saved as one profile update on the chat-server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EditProfileActivityTest {

    /**
     * Set by open() or directly by a test; open(signUp = false) needs it already set.
     */
    private lateinit var app: MyApplication
    private lateinit var screen: ActivityController<EditProfileActivity>
    /**
     * A getter rather than a stored value: each read asks the current screen, so after reopen() it
     * gives the new activity's view model.
     */
    private val vm get() = ViewModelProvider(screen.get())[EditProfileViewModel::class.java]
    private var other: OtherUser? = null

    @After
    fun online() {
        // Only the nickname test sets this; closing it here also runs when that test fails.
        other?.close()
        // Tests point UPLOAD_ENDPOINT at a dead address, and that static would otherwise carry
        // into later tests.
        AppConstants.UPLOAD_ENDPOINT = "${StandIn.SERVER}/upload"
    }

    @Test
    fun nicknameIsCheckedByTheServerBeforeItIsSaved() {
        open()
        // The nanoTime remainder (0 to 99999) varies the name between runs, e.g. "Taken4217".
        val taken = "Taken${System.nanoTime() % 100000}"
        // The name is handed to an OtherUser, which the test expects the server to report as
        // taken.
        other = OtherUser(taken)
        Ui.click(EditProfileTestTags.NICKNAME_ROW)
        Ui.shown(EditProfileTestTags.NICKNAME_DIALOG)
        // A word of the app's own blacklist is refused at once, with no check on the server.
        vm.checkNickname("Staff")
        // Read straight away with no waitFor: the blacklist rejection is set synchronously.
        assertEquals(NicknameCheckState.Rejected, vm.nicknameCheck.value)
        waitFor { Ui.showsText(app.getString(R.string.nickname_not_allowed)).takeIf { it } }
        // check() waits past Loading, so each result here is the final server or local verdict;
        // blank input is rejected.
        assertEquals(NicknameCheckState.Rejected, check("   "))
        assertEquals(NicknameCheckState.Rejected, check("mysupport"))
        assertEquals(NicknameCheckState.Rejected, check(taken))
        val free = "Free${System.nanoTime() % 100000}"
        assertEquals(NicknameCheckState.Approved, check(free))
        vm.setNickname(free)
        // The predicate matches on the new nickname, so the profile stored at sign-up cannot
        // satisfy it.
        assertEquals(free, saved { it.getJSONObject("ud").getString("nc") == free }.getJSONObject("ud").getString("nc"))
    }

    @Test
    fun changesReachTheServerAsOneUpdateAndShowOnReopening() {
        open()
        vm.run {
            setGender("F")
            setAge(31)
            setGenderSearch("M")
            // Given as (40, 22), it is stored as agf 22 and agt 40, so the range is expected to be
            // ordered before saving.
            setAgeRange(40, 22)
            setOnlyPhotoFilter(true)
            // Stored as [1,4,6]: the 9 is expected to be dropped.
            setOrientation(listOf(9, 1, 4, 6))
            setInterests(listOf(3, 5))
            setZodiac(2)
            setDrink(1)
            setLanguage(Locale("pt", "BR"))
        }
        // The profile already exists on the server from sign-up, so the wait keys on age 31 to
        // pick the saved one.
        val server = saved { it.getJSONObject("ud").getInt("ag") == 31 }
        val ud = server.getJSONObject("ud")
        val uc = server.getJSONObject("uc")
        // Arrays are compared as JSON text, so the order of the elements matters.
        assertEquals(listOf("F", "M", 22, 40, "[1,4,6]", "[3,5]", 2, 1, "pt_BR"), listOf(
            ud.getString("gd"), uc.getString("gds"), uc.getInt("agf"), uc.getInt("agt"), ud.getJSONArray("ori").toString(),
            ud.getJSONArray("intr").toString(), ud.getInt("sgn"), ud.getInt("drk"), ud.getString("lan_iso"),
        ))
        // Without a photo the photo-only filter is not kept.
        assertFalse(uc.getBoolean("photo_only"))

        reopen()
        // waitFor polls until the new view model has loaded the user.
        val user = waitFor { vm.user.value }
        assertEquals(listOf(31, 22, 40), listOf(user.userDetail.age, user.userConfig.ageFrom, user.userConfig.ageTo))
        assertEquals(listOf(1, 4, 6), user.userDetail.orientation)
    }

    @Test
    fun locksFromTheServerHoldOnlyUntilTheirTime() {
        // Signs up without opening the screen, so the locks can be written into the local user
        // before the activity reads it.
        app = TestHost.signUp()
        val user = app.userUseCase.getLocalUser()
        user.userConfig.isGdLocked = true
        user.userConfig.isEditImageBlocked = true
        user.userConfig.isNcLocked = true
        // This nickname lock time is a minute in the past, so only that lock should have lapsed;
        // the gender and image locks have no time and still hold.
        user.userConfig.ncLockedTime = Date(System.currentTimeMillis() - 60_000)
        app.userUseCase.update(user)
        open(signUp = false)
        val gender = waitFor { vm.user.value }.userDetail.gender
        vm.setGender(if (gender == "F") "M" else "F")
        // The change is ignored while the gender lock holds.
        assertEquals(gender, vm.user.value!!.userDetail.gender)
        assertFalse(vm.addImage(photo()))
        assertFalse(vm.isNicknameLocked())
    }

    @Test
    fun aPhotoThatFailsToUploadIsLeftOutAndTheNextGoesUpResizedWithThumbnails() {
        open()
        // A loopback endpoint the test expects to refuse the upload.
        AppConstants.UPLOAD_ENDPOINT = "http://127.0.0.1:9/upload"
        pickAndCrop(photo())
        assertEquals(1, vm.images.value!!.size)
        // Plain save(): the server profile is not checked here, only the local user.
        save()
        // Its upload fails: the photo is left out of the profile and nothing waits to go up (the
        // pending list is cleared just after the user is saved).
        val user = waitFor {
            // Both conditions must hold: the upload has ended and no image is left pending.
            app.userUseCase.getUser().takeIf { !it.userConfig.isUploading && app.userUseCase.getImagesPendingUpload().isEmpty() }
        }
        assertTrue(user.userDetail.images.isNullOrEmpty())

        reopen()
        AppConstants.UPLOAD_ENDPOINT = "${StandIn.SERVER}/upload"
        pickAndCrop(photo())
        // With a photo in the profile, photo_only is now kept true.
        vm.setOnlyPhotoFilter(true)
        val server = saved { it.getJSONObject("ud").optJSONArray("imgs")?.length() == 1 }
        val image = server.getJSONObject("ud").getJSONArray("imgs").getJSONObject(0)
        assertTrue(server.getJSONObject("uc").getBoolean("photo_only"))
        // The source is 1000×800, so matching these sizes shows both the image and its thumbnail
        // were resized on their longest side.
        assertEquals(AppConstants.IMAGE_SIZE, longest(image.getString("img")))
        assertEquals(AppConstants.IMAGE_THUMB_SIZE, longest(image.getString("tmb")))

        reopen()
        // Waits for the waitingEval flag to turn true before reading the loaded images.
        waitFor { vm.waitingEval.value?.takeIf { it } }
        assertEquals(image.getString("img"), vm.images.value!!.single().img)
    }

    @Test
    fun photosAreSwappedAndRemovedOnTheServer() {
        open()
        pickAndCrop(photo())
        pickAndCrop(photo())
        val uploaded = saved { it.getJSONObject("ud").optJSONArray("imgs")?.length() == 2 }
            .getJSONObject("ud").getJSONArray("imgs").let { imgs -> List(2) { imgs.getJSONObject(it).getString("img") } }

        reopen()
        waitFor { vm.images.value?.takeIf { it.size == 2 } }
        // Tapping two filled slots selects them for the swap.
        Ui.click(EditProfileTestTags.PHOTO_SLOT, index = 0)
        Ui.click(EditProfileTestTags.PHOTO_SLOT, index = 1)
        vm.swapSelectedImages() // the top bar's swap action
        // After the swap, slot 1 holds the first upload, so removing it leaves uploaded[1] as the
        // only image.
        vm.removeImage(1) // the second slot's remove button
        val server = saved { it.getJSONObject("ud").getJSONArray("imgs").length() == 1 }
        assertEquals(uploaded[1], server.getJSONObject("ud").getJSONArray("imgs").getJSONObject(0).getString("img"))
    }

    private fun open(signUp: Boolean = true) {
        if (signUp) app = TestHost.signUp()
        screen = Robolectric.buildActivity(EditProfileActivity::class.java).setup()
        Ui.shown(EditProfileTestTags.SCREEN)
    }

    private fun reopen() {
        screen = Robolectric.buildActivity(EditProfileActivity::class.java).setup()
        Ui.shown(EditProfileTestTags.SCREEN)
    }

    private fun check(nick: String): NicknameCheckState {
        vm.checkNickname(nick)
        return waitFor { vm.nicknameCheck.value?.takeIf { it != NicknameCheckState.Loading } }
    }

    private fun save() {
        Ui.click(EditProfileTestTags.SAVE_BUTTON)
        waitFor { screen.get().isFinishing.takeIf { it } }
    }

    /** Saves through the screen and returns the server's profile once [done] holds for it. */
    private fun saved(done: (JSONObject) -> Boolean): JSONObject {
        save()
        // StandIn.profile may give null before the user exists; takeIf keeps the result null until
        // done holds, so waitFor keeps polling.
        return waitFor { StandIn.profile(app.userUseCase.userId)?.takeIf(done) }
    }

    /** An empty slot opens the photo picker; the picked photo goes to the cropper and its square copy to the profile. */
    private fun pickAndCrop(photo: Uri) {
        // Index equals the photo count, the first empty slot: with one photo it taps slot 1.
        Ui.click(EditProfileTestTags.PHOTO_SLOT, index = vm.images.value.orEmpty().size)
        val host = shadowOf(screen.get())
        val picker = host.nextStartedActivityForResult
        // Answers the picker as if the user chose this file.
        host.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        val crop = host.nextStartedActivityForResult.intent
        assertEquals(photo, crop.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
        val square = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // Instead of running uCrop, the uncropped file is copied to its output, so the "square"
        // copy is still 1000×800.
        File(photo.path!!).copyTo(File(square.path!!), overwrite = true)
        host.receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, square))
        // Gives the screen time to handle the crop result before the test reads images.
        TestHost.settle(3)
    }

    private fun photo(): Uri {
        val file = File(app.filesDir, "picked.jpg")
        // Each call overwrites the same picked.jpg with a new 1000×800 bitmap compressed as JPEG.
        file.outputStream().use { Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    private fun longest(url: String): Int =
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }.let { maxOf(it.width, it.height) }

}
