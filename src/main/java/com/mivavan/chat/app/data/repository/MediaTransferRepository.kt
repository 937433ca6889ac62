/*
 * Downloads a URL into a local file as a stream of events, and uploads profile images after
 * resizing each into a full-size and a thumbnail JPEG. download() first cancels any earlier
 * transfer of the same url, then starts runDownload on an IO job through the runtime. The job and
 * the network call are stored in two concurrent maps keyed by url, so cancelDownload or the
 * collector leaving can stop both. runDownload copies the body into the file and sends Started,
 * throttled Progress, and then Complete or Error before closing the channel. uploadImages runs
 * runImageUpload on IO, which handles images in list order and leaves out any that fail.
 */
package com.mivavan.chat.app.data.repository

import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.util.AppConstants
import com.mivavan.chat.app.util.UploadUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okio.buffer
import okio.sink

@Singleton
class MediaTransferRepository internal constructor(
    private val downloadClient: MediaDownloadClient,
    private val uploader: MediaUploader,
    private val imageProcessor: MediaProfileImageProcessor,
    private val runtime: MediaTransferRuntime
) {
    /**
     * Injected entry point that wires the default client, uploader, image processor and runtime;
     * the internal primary constructor lets all four be replaced.
     */
    @Inject
    constructor(uploadUtils: UploadUtils) : this(
        downloadClient = OkHttpMediaDownloadClient(),
        uploader = UploadUtilsMediaUploader(uploadUtils),
        imageProcessor = DefaultMediaProfileImageProcessor,
        runtime = DefaultMediaTransferRuntime()
    )

    /**
     * A run sends Started once the response arrives, then zero or more Progress events carrying
     * the cumulative byte count, then Complete or Error. Error can arrive without Started when the
     * request itself fails.
     */
    sealed class DownloadEvent {

        data class Started(
            val totalLength: Long
        ) : DownloadEvent()

        data class Progress(
            val downloaded: Long
        ) : DownloadEvent()

        data class Complete(
            val file: File?
        ) : DownloadEvent()

        data class Error(
            val exception: Exception?
        ) : DownloadEvent()
    }

    /**
     * Both maps are keyed by url; download() cancels any earlier entry, so normally one transfer
     * per url is tracked.
     */
    private val downloadJobs = ConcurrentHashMap<String, Job>()
    private val downloadCalls = ConcurrentHashMap<String, MediaDownloadCall>()

    private suspend fun runDownload(
        url: String,
        directoryPath: String,
        extension: String,
        channel: ProducerScope<DownloadEvent>
    ) {
        val directory = File(directoryPath)
        // mkdirs returns false when the directory already exists, so the message is logged only on
        // real creation.
        if (directory.mkdirs()) {
            runtime.logDebug(TAG, "Created download directory: ${directory.path}")
        }

        val key = url.substringAfterLast('/', url)
        val fileName = key + extension
        val file = File(directory, fileName)

        if (file.exists() && file.delete()) {
            runtime.logDebug(TAG, "Deleted existing file: ${file.path}")
        }

        val call = downloadClient.newCall(url)
        // The call is registered before execute(), so cancelDownload can cancel it while execute()
        // is still blocking.
        downloadCalls[url] = call

        try {
            try {
                val response = call.execute()
                try {

                    // trySend never suspends; if the channel buffer is full the event is dropped
                    // and its result is ignored.
                    channel.trySend(
                        DownloadEvent.Started(
                            response.contentLength
                        )
                    )

                    file.sink().buffer().use { sink ->

                        val source = response.source

                        var totalRead = 0L
                        var alreadyRead = 0L
                        var lastBroadcastTime = 0L

                        while (true) {
                            // Checks for cancellation between reads and throws
                            // CancellationException, which the catch below handles.
                            coroutineContext.ensureActive()

                            // Reads at most BUFFER_SIZE bytes straight into the sink's buffer; -1
                            // means end of stream.
                            val read = source.read(
                                sink.buffer,
                                BUFFER_SIZE
                            )

                            if (read < 0L) {
                                break
                            }

                            totalRead += read
                            alreadyRead += read

                            // Flushes by bytes written since the last flush. With full 2048-byte
                            // reads, 536 reads give 1,097,728 bytes, so the flush happens on the
                            // 537th read.
                            if (alreadyRead >= FLUSH_SIZE) {
                                sink.flush()
                                alreadyRead = 0L
                            }

                            // Progress is reported at most once per UPDATE_RATE_MS
                            val now = runtime.currentTimeMillis()
                            // lastBroadcastTime starts at 0, so the first chunk reports progress
                            // whenever the clock reads at least UPDATE_RATE_MS. The last chunk's
                            // progress may be skipped, but Complete follows it.
                            if (now - lastBroadcastTime >= UPDATE_RATE_MS) {
                                channel.trySend(
                                    DownloadEvent.Progress(
                                        totalRead
                                    )
                                )
                                lastBroadcastTime = now
                            }
                        }
                    }
                } finally {
                    // The response is closed whether the copy finishes or throws, and this happens
                    // before the outer catch blocks run.
                    response.close()
                }

                // Sent only after use{} has flushed and closed the sink, so the file is fully
                // written.
                channel.trySend(
                    DownloadEvent.Complete(
                        file
                    )
                )
                channel.close()
            } catch (e: CancellationException) {
                call.cancel()
                channel.close(e)
                throw e
            } catch (e: IOException) {
                call.cancel()
                channel.trySend(
                    DownloadEvent.Error(
                        e
                    )
                )
                channel.close()
            } catch (e: Throwable) {
                call.cancel()
                channel.trySend(
                    DownloadEvent.Error(
                        Exception(e)
                    )
                )
                channel.close()
            }
        } finally {
            // The two-argument remove deletes the entry only if it still maps to this call, so a
            // newer download of the same url keeps its registration.
            downloadCalls.remove(url, call)
        }
    }

    /* ============================================================
     * IMAGE UPLOAD
     * ============================================================*/

    private suspend fun runImageUpload(
        images: List<ImageProfile>,
        userId: String
    ): List<ImageProfile> {
        // An empty input returns an empty list without touching the processor or the uploader.
        if (images.isEmpty()) {
            return emptyList()
        }

        val uploaded = mutableListOf<ImageProfile>()

        images.forEachIndexed { index, profile ->
            coroutineContext.ensureActive()

            // Entries that need no upload are not resized or uploaded; they are rebuilt with their
            // list index.
            if (!profile.isNeedUpload) {
                uploaded.add(
                    ImageProfile(
                        profile.img,
                        profile.thumb,
                        profile.md5,
                        profile.hashImage,
                        profile.isNeedEval,
                        index,
                        profile.isError,
                        false,
                        null
                    )
                )
                return@forEachIndexed
            }

            try {
                // A null result becomes an IOException, which the outer catch logs, and this image
                // is then skipped.
                val imageTempRes = imageProcessor.resize(
                    input = profile.localFile,
                    outputName = "profile_$index.jpg",
                    size = AppConstants.IMAGE_SIZE,
                    quality = AppConstants.COMPRESS_QUALITY_IMAGE
                ) ?: throw IOException("Resize failed for index $index")

                // The thumbnail is made from the resized file, not the original. On failure the
                // full-size temp file is deleted here, because the finally below is never reached.
                val imageTemp = try {
                    val uri = imageProcessor.uriFor(
                        imageTempRes
                    )

                    imageProcessor.resize(
                        input = uri,
                        outputName = "profile_thumb_$index.jpg",
                        size = AppConstants.IMAGE_THUMB_SIZE,
                        quality = AppConstants.COMPRESS_QUALITY_THUMB
                    ) ?: throw IOException("Thumbnail resize failed for index $index")
                } catch (e: Throwable) {
                    safeDelete(imageTempRes)
                    throw e
                }

                try {
                    // One id serves both keys so the pair matches. For example, user "u1" with id
                    // "x" gives "profile/u1/x.jpg" and "profile/u1/thumb_x.jpg".
                    val id = imageProcessor.uid()

                    val thumbKey = "profile/$userId/thumb_$id.jpg"
                    val imageKey = "profile/$userId/$id.jpg"

                    // The uploads run one after the other, full image first, each allowing up to 3
                    // retries.
                    val imageUrl = runtime.withIo {
                        uploader.upload(
                            file = imageTempRes,
                            path = imageKey,
                            contentType = "image/jpeg",
                            maxRetry = 3
                        )
                    }

                    val thumbUrl = runtime.withIo {
                        uploader.upload(
                            file = imageTemp,
                            path = thumbKey,
                            contentType = "image/jpeg",
                            maxRetry = 3
                        )
                    }

                    uploaded.add(
                        ImageProfile(
                            imageUrl,
                            thumbUrl,
                            profile.md5,
                            profile.hashImage,
                            true,
                            index,
                            false,
                            false,
                            null
                        )
                    )
                } finally {
                    // Both temp files are removed whether the uploads succeed or fail.
                    safeDelete(imageTempRes)
                    safeDelete(imageTemp)
                }
            } catch (e: Throwable) {
                runtime.logError(
                    TAG,
                    "Image upload failed for index $index",
                    e
                )
            }
        }

        return uploaded
    }

    /**
     * Logs a deletion only when the file existed and is gone afterwards. Errors are logged and
     * never rethrown, so cleanup cannot replace the error that caused it.
     */
    private fun safeDelete(
        file: File?
    ) {
        if (file == null) {
            return
        }

        try {
            val existed = file.exists()
            imageProcessor.delete(file)

            if (existed && !file.exists()) {
                runtime.logDebug(TAG, "Deleted temp file ${file.path}")
            }
        } catch (e: Throwable) {
            runtime.logError(TAG, "Failed deleting ${file.path}", e)
        }
    }

    /* ============================================================
     * CANCELLATION
     * ============================================================*/

    fun cancelDownload(
        url: String
    ) {
        // Cancels the network call first to unblock a pending read, then cancels the job.
        downloadCalls.remove(url)?.cancel()
        downloadJobs.remove(url)?.cancel()
    }

    /* ============================================================
     * FLOW APIS
     * ============================================================*/

    fun download(
        url: String,
        directoryPath: String,
        extension: String,
    ): Flow<DownloadEvent> = callbackFlow {
        // Stops any earlier download of this url before the new job and call are registered.
        cancelDownload(url)

        val job = runtime.launchIo {
            runDownload(
                url = url,
                directoryPath = directoryPath,
                extension = extension,
                channel = this@callbackFlow
            )
        }

        downloadJobs[url] = job

        // Removes only its own map entry, then ends the flow with the job's cause; closing a
        // channel that runDownload already closed has no effect.
        job.invokeOnCompletion { cause ->
            downloadJobs.remove(url, job)
            this@callbackFlow.close(cause)
        }

        // Runs when the collector stops or the channel is closed, and stops the network call and
        // the job. A later download of the same url keeps its own call and job.
        awaitClose {
            if (downloadJobs.remove(url, job)) downloadCalls.remove(url)?.cancel()
            job.cancel()
        }
    }

    suspend fun uploadImages(
        images: List<ImageProfile>,
        userId: String
    ): List<ImageProfile> {
        // Resizing and uploading run on the IO context supplied by the runtime.
        return runtime.withIo {
            runImageUpload(
                images = images,
                userId = userId
            )
        }
    }

    companion object {
        private const val TAG = "MediaTransferRepository"

        private const val BUFFER_SIZE = 2048L
        /**
         * Bytes buffered between explicit flushes while writing the file.
         */
        private const val FLUSH_SIZE = 1_098_304L
        private const val UPDATE_RATE_MS = 1_000L
    }
}
