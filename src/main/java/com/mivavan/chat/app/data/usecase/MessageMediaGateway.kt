/*
 * Media operations needed by message handling: downloading, uploading, resizing, deleting and
 * gallery export, plus a few configuration values.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.repository.MediaTransferRepository
import java.io.File
import kotlinx.coroutines.flow.Flow

interface MessageMediaGateway {
  /**
   * Progress and the outcome arrive as a Flow of DownloadEvent rather than a single return value.
   */
  fun download(
    url: String,
    directoryPath: String,
    extension: String,
  ): Flow<MediaTransferRepository.DownloadEvent>

  fun downloadDirectory(message: MessageChat): File

  /**
   * There are two overloads, one taking a path string and one a File. Both take a retry limit and
   * return a String.
   */
  fun upload(source: String, fileName: String, fileType: String, maxRetry: Int): String

  fun upload(file: File, fileName: String, fileType: String, maxRetry: Int): String

  fun isNetworkUrl(url: String): Boolean

  /**
   * A null result means no resized file was produced.
   */
  fun resizeImage(source: String, outputName: String, size: Int, quality: Int): File?

  fun cancelDownload(url: String)

  fun deleteMediaResource(path: String?)

  /**
   * The returned string may be null.
   */
  fun persistMediaToGallery(source: File, mimeType: String): String?

  fun localMediaExists(url: String): Boolean

  fun hasReadPermissions(): Boolean

  /**
   * The remaining members expose values instead of performing actions.
   */
  fun emptyValue(): String

  fun keyboardGifFlag(): Int

  fun webpGifFlag(): Int

  fun imageThumbBlurSize(): Int

  fun thumbBlurQuality(): Int
}
