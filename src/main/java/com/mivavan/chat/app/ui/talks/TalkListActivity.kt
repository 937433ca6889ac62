package com.mivavan.chat.app.ui.talks

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.blocked.BlockedListActivity
import com.mivavan.chat.app.ui.media.SingleTouchImageViewActivity
import com.mivavan.chat.app.ui.profile.EditProfileActivity
import com.mivavan.chat.app.ui.purchase.RemoveAdsActivity
import com.mivavan.chat.app.ui.settings.CustomSettingsActivity

/**
 * The main screen: the user's talks and favourites. It shows the talk list route and does what
 * needs the activity: opening the chat (after an interstitial where the ads' rules allow one) and
 * the other screens, the store page for a forced update, the notification permission, the in-app
 * review and a theme reload. An intent that carries a talk
 * (extra "conversa", as a notification sends it) opens that talk's chat. The ban, update and rate
 * checks run on every resume; an account disconnect closes the screen.
 */
class TalkListActivity : Hilt_TalkListActivity() {
    private val viewModel: TalkListViewModel by viewModels()

    private var interstitial: InterstitialAd? = null

    // The answer changes nothing here: notifications simply show when they are allowed.
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TalkListRoute(
                viewModel = viewModel,
                onOpenChatIntent = ::openChat,
                onEditProfile = { open(EditProfileActivity::class.java) },
                onOpenSettings = { open(CustomSettingsActivity::class.java) },
                onOpenBlockedList = { open(BlockedListActivity::class.java) },
                onOpenRemoveAds = { open(RemoveAdsActivity::class.java) },
                onReportProfile = { talk -> reportProfile(this, talk) },
                onImageClick = ::openImage,
                onConfirmForceUpdate = { openPlayStore(this) },
                onRequestNotificationPermission = ::requestNotificationPermission,
                onOpenRateIfNeeded = ::openRateIfNeeded,
                onRequestThemeReload = ::recreate,
                onAccountDisconnected = ::finish,
            )
        }
        // After a recreation the talk of the first intent was opened already.
        if (savedInstanceState == null) {
            openChatFromIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openChatFromIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        loadInterstitial()
    }

    /** Where the ads' rules allow one, an interstitial is loaded for the next chat opened from the list. */
    private fun loadInterstitial() {
        if (interstitial != null || !viewModel.shouldLoadInterstitial()) return
        val loaded = object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                interstitial = interstitialAd
            }
        }
        InterstitialAd.load(this, getString(R.string.ad_unit_id_full_screen), viewModel.adRequest, loaded)
    }

    /** When its count and interval allow, a loaded interstitial shows first and the chat opens once it closes. */
    private fun openChat(chat: Intent) {
        val ad = interstitial
        if (!viewModel.canShowInterstitialAd() || ad == null) return startActivity(chat)
        interstitial = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                viewModel.markAdShown()
                startActivity(chat)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                startActivity(chat)
            }
        })
        ad.show(this)
    }

    private fun open(target: Class<*>) {
        startActivity(Intent(this, target))
    }

    /** The image viewer takes the image under the extra "file". */
    private fun openImage(url: String) {
        startActivity(Intent(this, SingleTouchImageViewActivity::class.java).putExtra("file", url))
    }

    private fun openChatFromIntent(intent: Intent?) {
        val talk = intent?.let {
            IntentCompat.getSerializableExtra(it, TalkListViewModel.EXTRA_TALK, TalkChat::class.java)
        } ?: return
        startActivity(viewModel.getChatIntent(talk))
    }

    /** Asked only where the platform has the permission (Android 13 on) and it is not granted. */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /** Asks Play for the in-app review; the store decides whether it shows. */
    private fun openRateIfNeeded() {
        val manager = ReviewManagerFactory.create(this)
        manager.requestReviewFlow().addOnCompleteListener { task -> onReviewRequestComplete(manager, task) }
    }

    /**
     * With a review granted, it is launched; once it ends the prompt is not offered again. A
     * refused request leaves the prompt for a later resume.
     */
    private fun onReviewRequestComplete(manager: ReviewManager, task: Task<ReviewInfo>) {
        if (!task.isSuccessful || isFinishing) {
            return
        }
        manager.launchReviewFlow(this, task.result).addOnCompleteListener { viewModel.onAppRateFlowFinished() }
    }
}
