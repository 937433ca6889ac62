/*
 * Shows an image passed in by file path or by URI, lets the user optionally crop it with UCrop,
 * and returns a resized copy to the caller. onCreate reads the extras, resolves a preview URI and
 * sets the Compose content, whose cancel, send and crop callbacks lead back into this activity. A
 * crop result is written to the shared "cropped" file in filesDir and stored in the Compose-backed
 * previewUri and croppedUri, so the screen recomposes with the cropped image. sendImage resizes
 * either the crop or the original, sets result code 301 with an "url_upload" extra and finishes.
 */
package com.mivavan.chat.app.ui.media

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.UiNotifier
import com.mivavan.chat.app.util.AppConstants
import com.mivavan.chat.app.util.AppUtils
import com.mivavan.chat.app.util.ThemeResourceUtil
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID

@AndroidEntryPoint
class SendImageActivity : Hilt_SendImageActivity() {
  /**
   * Read once from the extras; when both are set, every branch below uses the file path and
   * ignores the shared URI.
   */
  private var originalFilePath: String? = null
  private var sharedImageUri: String? = null
  /**
   * Compose state: assigning either property from handleCrop recomposes the screen, and a non-null
   * croppedUri makes sendImage upload the crop instead of the original.
   */
  private var previewUri: Uri? by mutableStateOf(null)
  private var croppedUri: Uri? by mutableStateOf(null)
  /**
   * The same "cropped" file is reused by every crop and is deleted before each new crop and after
   * a send.
   */
  private var fileCropped: File? = null
  private lateinit var onBackPressedCallback: OnBackPressedCallback

  /**
   * Registered as a property initializer because activity result launchers must be registered
   * before the activity reaches STARTED.
   */
  private val cropLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      handleCropResult(result)
    }

  companion object {
    private const val TAG = "SendImageActivity"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back presses go through cancelAndFinish so the caller receives RESULT_CANCELED.
    onBackPressedCallback =
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = cancelAndFinish()
      }
    onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    val extras = intent.extras
    originalFilePath = extras?.getString("image_url")
    sharedImageUri = extras?.getString("image_url_uri")
    val uri = resolvePreviewUri(originalFilePath, sharedImageUri)
    // With neither extra present, the activity closes before any content is set.
    if (uri == null) {
      cancelAndFinish()
      return
    }
    previewUri = uri
    setContent {
      SendImageRoute(
        state =
          SendImageUiState(
            previewUri = previewUri
          ),
        onCancel = { cancelAndFinish() },
        onSend = { sendImage() },
        onCrop = { launchCrop() },
      )
    }
  }

  private fun resolvePreviewUri(path: String?, shared: String?): Uri? {
    return try {
      when {
        path != null -> {
          FileProvider.getUriForFile(
            applicationContext,
            applicationContext.packageName + ".fileprovider",
            File(path)
          )
        }
        shared != null -> shared.toUri()
        else -> null
      }
    } catch (e: Exception) {
      when {
        path != null -> Uri.fromFile(File(path))
        shared != null -> shared.toUri()
        else -> null
      }
    }
  }

  /**
   * Failures are only logged, so the user stays on the preview and can still send the original.
   */
  private fun launchCrop() {
    try {
      when {
        originalFilePath != null -> beginCrop(File(originalFilePath ?: ""))
        sharedImageUri != null -> beginCrop((sharedImageUri ?: "").toUri())
      }
    } catch (e: Exception) {
      AppUtils.logException(e)
    }
  }

  /**
   * The destination file is deleted first so UCrop writes a fresh output rather than meeting the
   * previous crop.
   */
  private fun beginCrop(file: File) {
    try {
      fileCropped = File(filesDir, "cropped")
      if (fileCropped?.exists() == true) fileCropped?.delete()
      val sourceUri = Uri.fromFile(file)
      val destUri = Uri.fromFile(fileCropped)
      val toolbarColor = ThemeResourceUtil.getColorToolbar(applicationContext)
      val toolbarWidgetColor = RandoChatTheme.toolbarWidgetColorInt()
      val options = UCrop.Options().apply {
        setToolbarColor(toolbarColor)
        setToolbarWidgetColor(toolbarWidgetColor)
      }
      val intent = UCrop.of(sourceUri, destUri).withOptions(options).getIntent(this)
      cropLauncher.launch(intent)
    } catch (e: Exception) {
      AppUtils.logException(e)
    }
  }

  /**
   * Same as the File overload, except that the shared URI is passed to UCrop as the source
   * unchanged.
   */
  private fun beginCrop(uri: Uri) {
    try {
      fileCropped = File(filesDir, "cropped")
      if (fileCropped?.exists() == true) fileCropped?.delete()
      val destUri = Uri.fromFile(fileCropped)
      val toolbarColor = ThemeResourceUtil.getColorToolbar(applicationContext)
      val toolbarWidgetColor = RandoChatTheme.toolbarWidgetColorInt()
      val options = UCrop.Options().apply {
        setToolbarColor(toolbarColor)
        setToolbarWidgetColor(toolbarWidgetColor)
      }
      val intent = UCrop.of(uri, destUri).withOptions(options).getIntent(this)
      cropLauncher.launch(intent)
    } catch (e: Exception) {
      AppUtils.logException(e)
    }
  }

  private fun cancelAndFinish() {
    setResult(RESULT_CANCELED)
    finishAfterTransition()
  }

  /**
   * RESULT_OK updates the preview; UCrop.RESULT_ERROR shows the error's message, or the try_again
   * string if there is none; any other code, such as a cancelled crop, leaves the current preview
   * unchanged.
   */
  private fun handleCropResult(result: ActivityResult) {
    try {
      val data = result.data
      when {
        result.resultCode == RESULT_OK && data != null -> {
          handleCrop(data)
        }
        result.resultCode == UCrop.RESULT_ERROR && data != null -> {
          val cropError = UCrop.getError(data)
          Log.e(TAG, cropError?.localizedMessage ?: "Crop error", cropError)
          UiNotifier.show(cropError?.localizedMessage ?: getString(R.string.try_again))
        }
      }
    } catch (e: Exception) {
      AppUtils.logException(e)
    }
  }

  /**
   * If UCrop returns no output URI, neither state property changes, so sending still uses the
   * earlier crop or the original.
   */
  private fun handleCrop(result: Intent) {
    val resultUri = UCrop.getOutput(result)
    if (resultUri != null) {
      croppedUri = resultUri
      previewUri = resultUri
    }
  }

  /**
   * The random UUID gives each upload its own file name; with no source, error() throws an
   * IllegalStateException that sendImage catches and reports.
   */
  private fun buildResizedUriFromOriginal(): Uri {
    val sourceUri = when {
      originalFilePath != null -> originalFilePath!!.toUri()
      sharedImageUri != null -> sharedImageUri!!.toUri()
      else -> error("Missing image source")
    }
    val name = "upload_${UUID.randomUUID()}.jpg"
    val file = AppUtils.resizeImg(sourceUri, name, AppConstants.IMAGE_SIZE, AppConstants.COMPRESS_QUALITY_IMAGE)
    return FileProvider.getUriForFile(
      applicationContext,
      applicationContext.packageName + ".fileprovider",
      file
    )
  }

  /**
   * On any failure the activity stays open and shows the try_again message instead of returning a
   * result.
   */
  private fun sendImage() {
    try {
      val uriUpload: Uri =
          croppedUri?.let {
            val name =
              "upload_${UUID.randomUUID()}.jpg"
            val file =
              AppUtils.resizeImg(
                it,
                name,
                AppConstants.IMAGE_SIZE,
                AppConstants.COMPRESS_QUALITY_IMAGE
              )
            // Once the resized copy exists, the crop source is removed: content URIs through the
            // ContentResolver, and the local "cropped" file on the next line.
            if (it.scheme == "content") application.contentResolver.delete(it, "", arrayOf<String>())
            fileCropped?.delete()
            FileProvider.getUriForFile(
              applicationContext,
              applicationContext.packageName + ".fileprovider",
              file
            )
          }
            ?: buildResizedUriFromOriginal()
      val resultIntent = intent
      resultIntent.putExtra("url_upload", uriUpload.toString())
      // The custom code 301 is used here instead of RESULT_OK, so a caller has to check for that
      // exact value.
      setResult(301, resultIntent)
      finishAfterTransition()
    } catch (e: Exception) {
      AppUtils.logException(e)
      UiNotifier.show(getString(R.string.try_again))
    }
  }
}
