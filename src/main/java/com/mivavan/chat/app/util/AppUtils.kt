package com.mivavan.chat.app.util

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.data.entity.type.TalkType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.abs
import kotlin.math.max

/**
 * Helpers shared by the data and UI layers. Those that need a Context use the application's.
 */
object AppUtils {

    private const val TAG = "AppUtils"

    /** Dates travel as ISO-8601 UTC text with milliseconds, e.g. 2025-01-31T12:00:00.000Z. */
    private const val JSON_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    @Volatile
    private var androidDeviceId: String? = null

    /**
     * The one Gson of the app: fields marked @Exclude are skipped both ways, dates use
     * JSON_DATE_PATTERN in UTC (a number is read as epoch milliseconds), StatusType, MessageType and
     * TalkType travel as their int value, and Uri as its text.
     */
    private val sharedGson: Gson by lazy {
        GsonBuilder()
            .setExclusionStrategies(object : ExclusionStrategy {
                override fun shouldSkipField(field: FieldAttributes): Boolean =
                    field.getAnnotation(Exclude::class.java) != null

                override fun shouldSkipClass(clazz: Class<*>): Boolean = false
            })
            .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { src, _, _ ->
                JsonPrimitive(jsonDateFormat().format(src))
            })
            .registerTypeAdapter(Date::class.java, JsonDeserializer<Date> { json, _, _ ->
                val primitive = json.asJsonPrimitive
                if (primitive.isNumber) Date(primitive.asLong) else jsonDateFormat().parse(primitive.asString)
            })
            .registerTypeAdapter(StatusType::class.java, JsonSerializer<StatusType> { src, _, _ ->
                JsonPrimitive(src.value)
            })
            .registerTypeAdapter(StatusType::class.java, JsonDeserializer<StatusType> { json, _, _ ->
                StatusType.getInstance(json.asInt)
            })
            .registerTypeAdapter(MessageType::class.java, JsonSerializer<MessageType> { src, _, _ ->
                JsonPrimitive(src.value)
            })
            .registerTypeAdapter(MessageType::class.java, JsonDeserializer<MessageType> { json, _, _ ->
                MessageType.getInstance(json.asInt)
            })
            .registerTypeAdapter(TalkType::class.java, JsonSerializer<TalkType> { src, _, _ ->
                JsonPrimitive(src.value)
            })
            .registerTypeAdapter(TalkType::class.java, JsonDeserializer<TalkType> { json, _, _ ->
                TalkType.getInstance(json.asInt)
            })
            .registerTypeHierarchyAdapter(Uri::class.java, JsonSerializer<Uri> { src, _, _ ->
                JsonPrimitive(src.toString())
            })
            .registerTypeHierarchyAdapter(Uri::class.java, JsonDeserializer<Uri> { json, _, _ ->
                Uri.parse(json.asString)
            })
            .create()
    }

    // SimpleDateFormat is not thread-safe, so each use gets its own.
    private fun jsonDateFormat(): SimpleDateFormat =
        SimpleDateFormat(JSON_DATE_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private val context: Context
        get() = MyApplication.instance.applicationContext

    @JvmStatic
    fun gson(): Gson = sharedGson

    /**
     * Writes the error to logcat and records it in Crashlytics as a non-fatal. A null error is
     * ignored; without an initialised FirebaseApp it goes to logcat only.
     */
    @JvmStatic
    fun logException(error: Throwable?) {
        if (error == null) return
        Log.e(TAG, error.message, error)
        try {
            FirebaseCrashlytics.getInstance().recordException(error)
        } catch (notInitialized: IllegalStateException) {
            Log.w(TAG, "Crashlytics not available: ${notInitialized.message}")
        }
    }

    /** True for null and for "". */
    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    /** Null-safe equality: two nulls are equal. */
    @JvmStatic
    fun equalsStr(first: String?, second: String?): Boolean = first == second

    /** A new random id for a message or an uploaded file. */
    @JvmStatic
    fun msgUid(): String = UUID.randomUUID().toString()

    /** Lower-case hex MD5 of the UTF-8 text; null gives the hash of "". */
    @JvmStatic
    fun md5(value: String?): String =
        MessageDigest.getInstance("MD5").digest(value.orEmpty().toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /** Whole minutes from second to first; negative when first is earlier. */
    @JvmStatic
    fun diffMinutes(first: Date, second: Date): Long = (first.time - second.time) / 60_000L

    /** Whole days between the two dates, whichever comes first. */
    @JvmStatic
    fun diffDays2(first: Date, second: Date): Long = abs(second.time - first.time) / 86_400_000L

    /** Formats a duration given in milliseconds as mm:ss; hours are dropped. */
    @JvmStatic
    fun getDateFromSeconds(millis: Long): String =
        SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis))

    /** First letter in title case for the default locale, e.g. "portugais" gives "Portugais". */
    @JvmStatic
    fun capitalize(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    /**
     * The device's ANDROID_ID, read once and then kept; "" when the system has none.
     */
    @JvmStatic
    fun getAndroidDeviceId(): String {
        androidDeviceId?.let { return it }
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        androidDeviceId = id
        return id
    }

    /**
     * Decodes the image at uri, turns it upright by its EXIF orientation, scales it down so its
     * longest side is at most size pixels (never up), and writes it as JPEG with the given quality
     * to fileName in the cache directory, replacing any earlier file. Throws IOException when the
     * image cannot be read or written.
     */
    @JvmStatic
    fun resizeImg(uri: Uri, fileName: String, size: Int, quality: Int): File {
        val resolver = context.contentResolver
        // A Uri without a scheme is a file path, such as the camera photo of the send-image screen.
        val source = if (uri.scheme == null) Uri.fromFile(File(uri.path.orEmpty())) else uri
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Decoding only the bounds returns no bitmap, so only a missing stream fails here.
        (resolver.openInputStream(source) ?: throw IOException("Cannot open $uri")).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        while (max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= size) {
            sampleSize *= 2
        }
        val decoded = resolver.openInputStream(source)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        } ?: throw IOException("Cannot decode $uri")
        val rotation = resolver.openInputStream(source)?.use {
            ExifInterface(it).rotationDegrees
        } ?: 0

        val longest = max(decoded.width, decoded.height)
        val scale = if (longest > size) size.toFloat() / longest else 1f
        val matrix = Matrix().apply {
            postScale(scale, scale)
            postRotate(rotation.toFloat())
        }
        val output = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)

        val file = File(context.cacheDir, fileName)
        FileOutputStream(file).use { stream ->
            if (!output.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                throw IOException("Cannot write $file")
            }
        }
        if (output !== decoded) output.recycle()
        decoded.recycle()
        return file
    }

    /** The drawable as a bitmap: its own for a BitmapDrawable, else drawn at its intrinsic size. */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val bitmap = Bitmap.createBitmap(
            max(drawable.intrinsicWidth, 1),
            max(drawable.intrinsicHeight, 1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Removes the file's MediaStore entry (matched by canonical, then absolute path) and then the
     * file itself if it is still there.
     */
    @JvmStatic
    fun deleteFileFromMediaStore(contentResolver: ContentResolver, file: File) {
        val filesUri = MediaStore.Files.getContentUri("external")
        val where = MediaStore.MediaColumns.DATA + " = ?"
        val deleted = contentResolver.delete(filesUri, where, arrayOf(file.canonicalPath))
        if (deleted == 0 && file.absolutePath != file.canonicalPath) {
            contentResolver.delete(filesUri, where, arrayOf(file.absolutePath))
        }
        if (file.exists()) file.delete()
    }

    /** True when every permission is granted. */
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Permission needed to read the user's pictures: READ_MEDIA_IMAGES from Android 13 on. */
    @JvmStatic
    fun getReadPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    /**
     * MIME type from the content resolver, else from the file extension; "" when unknown.
     */
    @JvmStatic
    fun getMimeType(uri: Uri): String =
        context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.ROOT)
            )
            ?: ""

    /**
     * File extension without the dot: for content URIs from their MIME type, else from the URI
     * text; "" when unknown.
     */
    @JvmStatic
    fun getFileExtension(uri: Uri): String =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)).orEmpty()
        } else {
            MimeTypeMap.getFileExtensionFromUrl(uri.toString()).orEmpty()
        }

    /**
     * Returns the messages (oldest first) with a SEPARATOR item before the first message of each
     * calendar day. Its message is the day's label ("Today", "Yesterday" or the date), and its
     * idServer "separator:<yyyyMMdd>" keeps list keys unique.
     */
    @JvmStatic
    fun divideMessageByDate(messages: List<MessageChat>): List<MessageChat> {
        val result = ArrayList<MessageChat>(messages.size + 4)
        val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        val today = dayFormat.format(Date())
        val yesterday = dayFormat.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time)
        var currentDay: String? = null
        for (message in messages) {
            val day = dayFormat.format(message.dateSent)
            if (day != currentDay) {
                currentDay = day
                val label = when (day) {
                    today -> context.getString(R.string.today)
                    yesterday -> context.getString(R.string.yesterday)
                    else -> DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(message.dateSent)
                }
                result.add(MessageChat().apply {
                    idServer = "separator:$day"
                    idTalk = message.idTalk
                    type = MessageType.SEPARATOR
                    this.message = label
                    dateSent = message.dateSent
                })
            }
            result.add(message)
        }
        return result
    }
}
