/*
 * Runs one conversation screen. It reads the talk from the intent, hands it to ChatViewModel and
 * draws ChatRoute, with an ad banner above when allowed. The route reports user actions through
 * chatCallbacks; most go straight to the view model, while selection, clipboard, permissions and
 * launching the gallery, camera, previews and wallpaper picker stay here. Upload requests first go
 * to the view model and come back as a SendImageEvent that chooses what opens. CHAT_OPENED_ID
 * follows the talk through onCreate, talk updates, onResume and onDestroy.
 */
package com.mivavan.chat.app.ui.chat

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdRequest
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.Presence
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.ui.common.UiNotifier
import com.mivavan.chat.app.ui.media.SendGifActivity
import com.mivavan.chat.app.ui.media.SendImageActivity
import com.mivavan.chat.app.ui.media.SingleTouchImageViewActivity
import com.mivavan.chat.app.ui.report.ReportProfileActivity
import com.mivavan.chat.app.ui.talks.AdBanner
import com.mivavan.chat.app.util.AppUtils
import com.mivavan.chat.app.util.displayNick
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One conversation. The talk comes under "conversa" (a TalkChat); "nova" marks a chat just found
 * by a search, whose peer presence may come under "presence"; a file shared from another app comes
 * under Intent.EXTRA_STREAM with its type under "mime_type". While the chat is open its talk's
 * server id is in [CHAT_OPENED_ID].
 */
@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity() {

    /**
     * The view model is scoped to the activity, so it and its state outlive configuration changes.
     * initialize is still called on every onCreate that gets past the talk check.
     */
    private val viewModel: ChatViewModel by viewModels()

    /** Selection keys of the selected messages; held here so the route stays stateless. */
    private var selectedMessageIds by mutableStateOf(emptySet<String>())
    /**
     * This is true while the wallpaper sheet is shown. Every choice in the sheet sets it back to
     * false before acting.
     */
    private var showChangeBackground by mutableStateOf(false)

    /**
     * Holds the server id of the talk on screen and follows viewModel.talk. It stays empty until
     * onCreate reads a valid talk, which makes onResume skip setting CHAT_OPENED_ID.
     */
    private var talkId: String = ""
    /**
     * Set just before a capture is launched, cleared in onCameraResult and saved in
     * onSaveInstanceState, so a recreated activity still knows where the photo was written.
     */
    private var cameraFile: File? = null
    /**
     * Holds the action to run once the next permission request is fully granted. There is only one
     * slot, so a newer request replaces an older pending action.
     */
    private var pendingPermissionAction: (() -> Unit)? = null

    /** Local copies of keyboard content, which are sent without the GIF preview. */
    private val keyboardContent = mutableMapOf<Uri, String>()

    /**
     * The launchers are registered as fields during construction, because the Activity Result API
     * requires registration before the activity is started.
     */
    private val backgroundPicker =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> onBackgroundPicked(uri) }
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onGalleryResult(result) }
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onCameraResult(result) }
    private val sendImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onSendImageResult(result) }
    private val sendGifLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onSendGifResult(result) }
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result -> onPermissionsResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera file is restored before anything else, since a camera result may be delivered
        // to this new instance after recreation.
        savedInstanceState?.getString(STATE_CAMERA_FILE)?.let { path -> cameraFile = File(path) }
        val extras = intent.extras
        // A missing or wrongly typed talk extra gives null here and closes the screen below.
        val talk = extras?.let { BundleCompat.getSerializable(it, EXTRA_TALK, TalkChat::class.java) }
        // A talk without a profile id cannot be shown, subscribed to or written to.
        if (extras == null || talk == null || talk.idProfile.isEmpty()) {
            finish()
            return
        }
        // The id is published before the view model starts, so the global shows this chat as open
        // right away.
        talkId = talk.idServer
        CHAT_OPENED_ID = talkId
        val presence = BundleCompat.getSerializable(extras, EXTRA_PRESENCE, Presence::class.java)
        viewModel.initialize(talk, extras.getBoolean(EXTRA_NEW_CHAT, false), presence)

        // The talk may be replaced while the screen is open, so talkId and the global follow every
        // update.
        viewModel.talk.observe(this) { current ->
            talkId = current.idServer
            CHAT_OPENED_ID = talkId
        }
        // Null events are ignored. A handled event is cleared at the start of onSendImageEvent so
        // it is not delivered again.
        viewModel.sendImageEvent.observe(this) { event -> event?.let(::onSendImageEvent) }
        viewModel.finish.observe(this) { deleted -> if (deleted) finish() }

        // A shared file is handled once, not again after a configuration change.
        if (savedInstanceState == null) {
            BundleCompat.getParcelable(extras, Intent.EXTRA_STREAM, Uri::class.java)?.let { uri ->
                viewModel.verifyCanShare(FileShareObject(uri, extras.getString(EXTRA_MIME_TYPE).orEmpty()))
            }
        }

        setContent { ChatContent() }
    }

    @Composable
    private fun ChatContent() {
        ChatTheme {
            val initialized by viewModel.initialized.observeAsState()
            // Ads wait until the view model reports it is initialized and then depend on its
            // canShowAds flag. Before that, or with ads off, the chat takes the full height.
            val showAds = initialized == true && viewModel.canShowAds
            Column(modifier = Modifier.fillMaxSize()) {
                if (showAds) {
                    AdBanner(
                        adUnitId = stringResource(R.string.ad_unit_id_open_talk),
                        request = remember { AdRequest.Builder().build() },
                        // The banner fills the size it is given: here only the ad's own height.
                        modifier = Modifier.fillMaxWidth().statusBarsPadding().height(IntrinsicSize.Min),
                    )
                }
                // Below a banner the status bar is already paid for.
                val insets = if (showAds) Modifier.consumeWindowInsets(WindowInsets.statusBars) else Modifier
                Box(modifier = Modifier.weight(1f).then(insets)) {
                    ChatRoute(
                        model = viewModel,
                        callbacks = chatCallbacks,
                        selectedMessageIds = selectedMessageIds,
                        onSelectionChange = { selectedMessageIds = it },
                        showChangeBackground = showChangeBackground,
                        onBackgroundSheetDismiss = { showChangeBackground = false },
                        onBackgroundDefault = {
                            showChangeBackground = false
                            viewModel.changeBackground(null)
                        },
                        onBackgroundNone = {
                            showChangeBackground = false
                            viewModel.changeBackground("none")
                        },
                        onBackgroundPick = {
                            showChangeBackground = false
                            launchSafely { backgroundPicker.launch(arrayOf("image/*")) }
                        },
                    )
                }
            }
        }
    }

    /**
     * The callbacks are built at construction, but each lambda reads the view model and the
     * selection only when called. A plain tap toggles selection only while something is already
     * selected; a long press always toggles.
     */
    private val chatCallbacks = ChatEventCallbacks(
        onBackClick = ::leaveChat,
        onSendMessage = { message -> viewModel.sendMessage(message) },
        onTypingChanged = { typing -> viewModel.onTypingChanged(typing) },
        onValidatePaste = { text -> viewModel.validatePaste(text) },
        onAddFavorite = { viewModel.updateFavorite(true) },
        onRemoveFavorite = { viewModel.updateFavorite(false) },
        onUploadClick = { viewModel.verifyCanSend(RC_UPLOAD_GALLERY) },
        onCameraClick = { viewModel.verifyCanSend(RC_UPLOAD_CAMERA) },
        onChangeBackground = { showChangeBackground = true },
        onCleanChatConfirm = { deleteContent -> viewModel.cleanChat(deleteContent) },
        onReport = ::reportProfile,
        onOpenProfileImage = ::openImage,
        onDeleteChatConfirm = { block, deleteContent -> viewModel.deleteChat(block, deleteContent) },
        onBlockConfirm = { viewModel.block(true) },
        onUnblock = { viewModel.block(false) },
        onAcceptImages = { viewModel.acceptImages() },
        onAllowImagesDecision = { allow -> viewModel.allowImages(allow) },
        onLoadMore = { viewModel.loadMore() },
        onImagePreview = { message -> openImage(message.url) },
        onMediaDownload = { message -> viewModel.downloadMedia(message) },
        onAudioPlay = { message -> viewModel.playAudio(message) },
        onAudioSeek = { message, position -> viewModel.seekAudio(message, position) },
        onMessageClick = { message -> if (selectedMessageIds.isNotEmpty()) toggleSelection(message) },
        onMessageLongClick = ::toggleSelection,
        onCancelUpload = { message -> viewModel.cancelUpload(message) },
        onRetryUpload = { message -> viewModel.retryUpload(message) },
        onKeyboardContent = ::onKeyboardContent,
        onStartAudioRecording = ::startAudioRecording,
        onStopAudioRecording = { delete -> viewModel.stopAudioRecording(delete) },
        onDeleteSelectedMessages = { indices -> viewModel.deleteSelectedMessages(indices) },
        onCopySelectedMessages = ::copyMessages,
    )

    /**
     * On return the activity reclaims CHAT_OPENED_ID, since a chat opened on top may have replaced
     * or cleared it.
     */
    override fun onResume() {
        super.onResume()
        if (talkId.isNotEmpty()) CHAT_OPENED_ID = talkId
        viewModel.onForeground()
    }

    override fun onPause() {
        viewModel.onBackground()
        super.onPause()
    }

    /**
     * Only the camera target is saved, because the talk is read again from the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraFile?.let { file -> outState.putString(STATE_CAMERA_FILE, file.path) }
    }

    override fun onDestroy() {
        // Another chat opened on top may already have put its own id there.
        if (CHAT_OPENED_ID == talkId) CHAT_OPENED_ID = ""
        super.onDestroy()
    }

    private fun leaveChat() {
        // Audio is stopped first, before the screen finishes.
        viewModel.stopAudio()
        // Opened from a notification with nothing behind it, back leads to the app's start.
        if (intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false) && isTaskRoot) {
            // The app's launch intent is started with CLEAR_TOP. If the package has no launch
            // intent, the chat simply finishes.
            packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
                launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(launch)
            }
        }
        finish()
    }

    /**
     * Messages that isSelectable rejects are ignored. Any other message is added to the set by its
     * selection key, or removed if it is already there.
     */
    private fun toggleSelection(message: MessageChat) {
        if (!isSelectable(message)) return
        val key = selectionKey(message)
        selectedMessageIds = if (key in selectedMessageIds) selectedMessageIds - key else selectedMessageIds + key
    }

    /**
     * Copies the selected text messages as "[sender] : text" lines, the sender being this user or
     * the peer's nick.
     */
    private fun copyMessages(messages: List<MessageChat>) {
        // If there is no talk or no nick, the peer is named with the fallback string.
        val peer = viewModel.talk.value?.nick?.let { displayNick(this, it) }
            ?: getString(R.string.copy_sender_unknown)
        val me = getString(R.string.copy_sender_you)
        // Non-text messages are dropped and lines are joined with CRLF in the order given. For
        // example, one own text "hi" and one peer text "hey" give "[me] : hi\r\n[peer] : hey".
        val text = messages
            .filter { message -> message.type == MessageType.TEXT }
            .joinToString("\r\n") { message -> "[" + (if (message.isMine) me else peer) + "] : " + message.message.orEmpty() }
        // If the selection holds no text messages, the clipboard is left unchanged.
        if (text.isEmpty()) return
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.copy_messages), text))
    }

    /**
     * Nothing happens until the view model has a talk. REPORT_ORIGIN tells the report screen that
     * the request came from a chat.
     */
    private fun reportProfile() {
        val talk = viewModel.talk.value ?: return
        startActivity(
            Intent(this, ReportProfileActivity::class.java)
                .putExtra(ReportProfileActivity.EXTRA_TALK, talk)
                .putExtra(ReportProfileActivity.EXTRA_ORIGIN, REPORT_ORIGIN)
        )
    }

    /** Shows the image at [location] (a local path, content uri or url) full screen. */
    private fun openImage(location: String) {
        // When AppUtils.isEmpty rejects the location, a generic error is shown instead of opening
        // the viewer.
        if (AppUtils.isEmpty(location)) {
            UiNotifier.show(R.string.error)
            return
        }
        startActivity(Intent(this, SingleTouchImageViewActivity::class.java).putExtra(EXTRA_IMAGE_FILE, location))
    }

    /**
     * Returns whether recording started. It is false while the permission is missing; otherwise it
     * is whatever the view model returns.
     */
    private fun startAudioRecording(): Boolean {
        if (!hasPermissions(Manifest.permission.RECORD_AUDIO)) {
            // Recording starts with the next press once the permission is granted.
            askPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), null)
            return false
        }
        return viewModel.startAudioRecording()
    }

    /**
     * Handles the answer to verifyCanSend or verifyCanShare. A refusal forgets any cached keyboard
     * entry and tells the user why. An approval opens the source that the request code names.
     */
    private fun onSendImageEvent(event: SendImageEvent) {
        // The event is cleared first so that LiveData does not deliver it again, for example after
        // recreation.
        viewModel.clearSendImageEvent()
        val share = event.event
        if (!event.canShare) {
            if (share != null) keyboardContent.remove(share.uri)
            val blockedUntil = event.uploadBlocked
            // With an end time the view model shows the upload block; without one, a generic
            // cannot-upload notice appears.
            if (blockedUntil != null) viewModel.showUploadBlocked(blockedUntil) else UiNotifier.show(R.string.msg_can_not_upload)
            return
        }
        // The code is the one passed to verifyCanSend. Any other code means a share, which opens
        // only if the event carries one.
        when (event.permissionCode) {
            RC_UPLOAD_GALLERY -> openGallery()
            RC_UPLOAD_CAMERA -> {
                if (hasPermissions(Manifest.permission.CAMERA)) {
                    openCamera()
                } else {
                    // The camera opens from the permission callback only when every requested
                    // permission was granted.
                    askPermissions(arrayOf(Manifest.permission.CAMERA)) { openCamera() }
                }
            }
            else -> if (share != null) openShared(share)
        }
    }

    /**
     * GET_CONTENT with CATEGORY_OPENABLE asks only for images that the resolver can open as
     * streams.
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        launchSafely { galleryLauncher.launch(intent) }
    }

    private fun openCamera() {
        try {
            // The random name gives each capture its own file in the cache.
            val file = File(cacheDir, "camera_" + UUID.randomUUID() + ".jpg")
            // The camera app writes through a content uri from the app's FileProvider, whose
            // authority is the package name plus ".fileprovider".
            val output = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            cameraFile = file
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cameraLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // This exception means no app can take the picture; other failures are only logged.
            UiNotifier.show(R.string.camera_app_not_found)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * A shared or picked file: keyboard content is sent at once, GIFs and WebP get the GIF
     * preview, other images the image preview.
     */
    private fun openShared(share: FileShareObject) {
        // remove both looks up the entry and forgets it, so a keyboard item is sent through this
        // path at most once.
        val keyboardMime = keyboardContent.remove(share.uri)
        when {
            // Keyboard content goes straight to sendGif with true as the last argument, skipping
            // the preview screen.
            keyboardMime != null -> viewModel.sendGif(share.uri.toString(), keyboardMime, true)
            // A type containing gif or webp, such as image/gif or image/webp, opens the GIF
            // preview.
            isAnimated(share.mimeType) -> launchSafely {
                sendGifLauncher.launch(Intent(this, SendGifActivity::class.java).putExtra(EXTRA_IMAGE_URL, share.uri))
            }
            else -> openSendImage(share.uri)
        }
    }

    private fun openSendImage(uri: Uri) {
        launchSafely {
            sendImageLauncher.launch(Intent(this, SendImageActivity::class.java).putExtra(EXTRA_IMAGE_URL_URI, uri.toString()))
        }
    }

    /**
     * Cancelled picks and results without a uri are ignored.
     */
    private fun onGalleryResult(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode != RESULT_OK || uri == null) return
        // An unknown type becomes empty, and an empty type leads to the image preview rather than
        // the GIF one.
        val mimeType = contentResolver.getType(uri).orEmpty()
        openShared(FileShareObject(uri, mimeType))
    }

    /**
     * The target is read and cleared before any check, so each capture is handled only once.
     */
    private fun onCameraResult(result: ActivityResult) {
        val file = cameraFile
        cameraFile = null
        if (file == null) return
        // A cancel, a missing file or a zero-length file means there is no photo. The file is
        // deleted and nothing is sent.
        if (result.resultCode != RESULT_OK || !file.exists() || file.length() == 0L) {
            file.delete()
            return
        }
        // A camera photo reaches the preview as a file path under image_url, while gallery images
        // go as a uri string under image_url_uri.
        launchSafely {
            sendImageLauncher.launch(Intent(this, SendImageActivity::class.java).putExtra(EXTRA_IMAGE_URL, file.path))
        }
    }

    private fun onSendImageResult(result: ActivityResult) {
        // The image screen answers with its own result code, not RESULT_OK.
        if (result.resultCode != RESULT_SEND_IMAGE) return
        // The preview returns the path to upload under url_upload; without it nothing is sent.
        result.data?.getStringExtra(EXTRA_URL_UPLOAD)?.let { path -> viewModel.sendImage(path) }
    }

    /**
     * The GIF screen answers with RESULT_OK and a uri extra. The uri's type is looked up again and
     * is null when unknown or when the lookup throws.
     */
    private fun onSendGifResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val data = result.data?.extras ?: return
        val uri = BundleCompat.getParcelable(data, EXTRA_URL_UPLOAD, Uri::class.java) ?: return
        val mimeType = runCatching { contentResolver.getType(uri) }.getOrNull()
        viewModel.sendGif(uri.toString(), mimeType, false)
    }

    /**
     * A cancelled picker gives null and leaves the background unchanged.
     */
    private fun onBackgroundPicked(uri: Uri?) {
        uri ?: return
        // The wallpaper is read again on later visits, so the read grant is kept.
        runCatching { contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        // A picked wallpaper is passed as its uri string. The sheet's other choices pass null for
        // the default background and "none" for no background.
        viewModel.changeBackground(uri.toString())
    }

    /**
     * Keyboard content (a GIF or sticker) is copied into the app's cache before the keyboard's
     * grant ends, then checked and sent like a share.
     */
    private fun onKeyboardContent(uri: Uri, mimeType: String, complete: () -> Unit) {
        // The copy runs on lifecycleScope, so its result is dropped if the activity is destroyed
        // first.
        lifecycleScope.launch {
            val local = withContext(Dispatchers.IO) { copyToCache(uri, mimeType) }
            // complete runs after the copy whether or not it succeeded.
            complete()
            if (local != null) {
                // The map is keyed by the local uri, so openShared can recognise this item when
                // the share check comes back.
                keyboardContent[local] = mimeType
                viewModel.verifyCanShare(FileShareObject(local, mimeType))
            }
        }
    }

    /**
     * Returns a FileProvider uri for the copy, or null on any error, which is logged.
     */
    private fun copyToCache(uri: Uri, mimeType: String): Uri? = try {
        // The extension is the part of the type after the slash, so image/png gives png. A type
        // with no slash, or nothing after it, falls back to gif.
        val extension = mimeType.substringAfter('/', "").ifEmpty { "gif" }
        val file = File(cacheDir, "keyboard_" + UUID.randomUUID() + "." + extension)
        // If the resolver gives no stream, nothing is written and the file may not exist, which
        // leads to null below.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        if (file.exists()) FileProvider.getUriForFile(this, "$packageName.fileprovider", file) else null
    } catch (e: Exception) {
        AppUtils.logException(e)
        null
    }

    /**
     * Returns true only when every listed permission is granted.
     */
    private fun hasPermissions(vararg permissions: String): Boolean = permissions.all { permission ->
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The action is stored before launching, because the result arrives later in
     * onPermissionsResult.
     */
    private fun askPermissions(permissions: Array<String>, onGranted: (() -> Unit)?) {
        pendingPermissionAction = onGranted
        permissionLauncher.launch(permissions)
    }

    /**
     * The pending action is taken and cleared first, so it runs at most once.
     */
    private fun onPermissionsResult(result: Map<String, Boolean>) {
        val action = pendingPermissionAction
        pendingPermissionAction = null
        // An empty result counts as not granted.
        if (result.isNotEmpty() && result.values.all { it }) {
            action?.invoke()
        } else if (arePermissionsPermanentlyDenied(result.keys.toTypedArray())) {
            showPermissionSettingsPrompt()
        }
    }

    /**
     * Only ActivityNotFoundException is caught, so any other launch error still propagates.
     */
    private fun launchSafely(launch: () -> Unit) {
        try {
            launch()
        } catch (e: ActivityNotFoundException) {
            UiNotifier.show(R.string.error)
        }
    }

    /**
     * The check is a case-insensitive substring match on the type.
     */
    private fun isAnimated(mimeType: String): Boolean =
        mimeType.contains("gif", ignoreCase = true) || mimeType.contains("webp", ignoreCase = true)

    companion object {
        /** Server id of the talk whose chat is open, or empty when none is. */
        @JvmField
        @Volatile
        var CHAT_OPENED_ID: String = ""

        // These are the intent keys that other screens use to open a chat.
        const val EXTRA_TALK = "conversa"
        const val EXTRA_NEW_CHAT = "nova"
        const val EXTRA_PRESENCE = "presence"
        const val EXTRA_FROM_NOTIFICATION = "from_notification"
        const val EXTRA_MIME_TYPE = "mime_type"

        private const val EXTRA_IMAGE_FILE = "file"
        private const val EXTRA_IMAGE_URL = "image_url"
        private const val EXTRA_IMAGE_URL_URI = "image_url_uri"
        private const val EXTRA_URL_UPLOAD = "url_upload"
        // This is the result code that onSendImageResult treats as a request to send.
        private const val RESULT_SEND_IMAGE = 301
        // These codes come back in SendImageEvent.permissionCode and choose between the gallery
        // and the camera.
        private const val RC_UPLOAD_GALLERY = 102
        private const val RC_UPLOAD_CAMERA = 105
        private const val REPORT_ORIGIN = "CHAT"
        private const val STATE_CAMERA_FILE = "camera_file"
    }
}
