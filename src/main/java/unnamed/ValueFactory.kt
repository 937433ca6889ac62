/*
 * Computes one value on demand from a single captured object, with an integer case choosing what
 * to build. The possible results include repository loads, text-input and Compose state objects,
 * network helper results, a GIF decoded into an animated drawable, an in-memory image cache, a
 * polymorphic serial descriptor and a fresh UUID string. Most cases cast the target and make one
 * call. A few return the target itself, some return Unit after a side effect, and some run their
 * own validation that can end in a failure helper followed by null. Because invoke() returns Any?,
 * each caller must cast the result to the type its case yields.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Movie
import android.graphics.Picture
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import coil3.ExtrasKt
import coil3.ImageLoader
import coil3.Image_androidKt
import coil3.RealImageLoader
import coil3.decode.BitmapFactoryDecoder
import coil3.decode.DecodeResult
import coil3.decode.ImageSource
import coil3.disk.DiskCache
import coil3.gif.AnimatedTransformation
import coil3.gif.GifDecoder
import coil3.gif.ImageRequestsKt
import coil3.gif.MovieDrawable
import coil3.gif.PixelOpacity
import coil3.gif.internal.FrameDelayRewritingSourceKt
import coil3.gif.internal.`UtilsKt$animatable2CompatCallbackOf$1`
import coil3.memory.MemoryCache
import coil3.memory.RealMemoryCache
import coil3.memory.RealStrongMemoryCache
import coil3.memory.RealWeakMemoryCache
import coil3.request.ImageRequests_androidKt
import coil3.request.Options
import coil3.util.BitmapsKt
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.accompanist.drawablepainter.`DrawablePainter$callback$2$1`
import com.google.firebase.sessions.UuidGenerator
import com.mivavan.chat.app.data.repository.AlertRepository
import com.mivavan.chat.app.data.repository.BlockedRepository
import com.mivavan.chat.app.ui.blocked.BlockedListActivity
import com.mivavan.chat.app.ui.chat.textFieldValueOf
import com.mivavan.chat.app.ui.settings.createThemeState
import com.mivavan.chat.app.ui.talks.BeforeTalkActivity
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.ArrayIteratorKt
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextAwareKt
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection

/** Produces one of several values, selected by [id], from the captured [target]. */
class ValueFactory(val target: Any?, val id: Int) : () -> Any? {

    /**
     * Casts such as Array<Any?>, Pair<Any?, Any?> and the Function0 extras are unchecked at run
     * time; a wrong element or return type shows up only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val target = this.target
        // Any id outside 0–28, negative ones included, takes the final branch, which needs a
        // UuidGenerator target and returns its next UUID as a string.
        return when (id) {
            0 -> AlertRepository.loadAllAlerts(target as AlertRepository)
            1 -> (target as Density).P1(125.0f)
            // Cases 2, 18 and 25 run for their side effect and return Unit instead of a computed
            // value.
            2 -> {
                (target as AndroidRippleNode).invalidateDraw()
                Unit
            }
            3 -> (target as TextContextMenuDataProvider).v0()
            4 -> ArrayIteratorKt.a(target as Array<Any?>)
            // Cases 5 and 10 return the target itself after the cast, so they only check its type.
            5 -> target as AnnotatedString
            6 -> BeforeTalkActivity.lazyInit(target as BeforeTalkActivity)
            7 -> BitmapFactoryDecoder.b(target as BitmapFactoryDecoder)
            8 -> BlockedListActivity.lazyInit(target as BlockedListActivity)
            9 -> BlockedRepository.loadAllBlocked(target as BlockedRepository)
            10 -> target as Rect
            11 -> textFieldValueOf(target as TextFieldState)
            12 -> CollectionsKt.E(target as Pair<Any?, Any?>)
            13 -> ConnectPlan.b(target as Handshake)
            14 -> (target as LegacyTextFieldState).d()
            15 -> TextFieldScrollerPosition(target as Orientation, 0.0f)
            16 -> (target as CursorAnchorInfoController).a()
            17 -> createThemeState(target as Int?)
            18 -> {
                (target as TextContextMenuSession).close()
                Unit
            }
            19 -> `DrawablePainter$callback$2$1`(target as DrawablePainter)
            20 -> {
                val state = target as DrawerState
                // The density is read from the snapshot state in state.d, and the message text
                // expects it to be set by a navigation drawer composable. When it is null,
                // failWith receives the state and the two message halves, and null is returned if
                // failWith returns.
                val density = (state.d as SnapshotMutableStateImpl<*>).value as Density?
                if (density != null) {
                    density.P1(400.0f)
                } else {
                    FailureMessages.failWith(
                        state,
                        "The density on DrawerState (",
                        ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?"
                    )
                    null
                }
            }
            21 -> {
                val decoder = target as GifDecoder
                val source: ImageSource = decoder.a
                val options: Options = decoder.b
                // The source is rewritten with the flag true before Movie decoding, and use{}
                // closes it whether decoding succeeds or throws.
                val rewrittenSource = FrameDelayRewritingSourceKt.a(source, true)
                val movie: Movie? = rewrittenSource.use { Movie.decodeStream(it.source().inputStream()) }
                // A null Movie, or one with a side of zero or less, counts as a failed decode and
                // reaches Failures.illegalState.
                if (movie != null && movie.width() > 0 && movie.height() > 0) {
                    // RGB_565 is chosen only when the movie is opaque and the boolean extra
                    // ImageRequests_androidKt.g is true. Otherwise ARGB_8888 is used when
                    // BitmapsKt.b accepts the requested config, and the requested config itself is
                    // used when it does not. For example, an opaque GIF with that extra false
                    // falls through to the second test.
                    val config = if (movie.isOpaque &&
                        (ExtrasKt.b(options, ImageRequests_androidKt.g) as Boolean)
                    ) {
                        Bitmap.Config.RGB_565
                    } else if (BitmapsKt.b(ImageRequests_androidKt.b(options))) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        ExtrasKt.b(options, ImageRequests_androidKt.b) as Bitmap.Config
                    }
                    val drawable = MovieDrawable(movie, config, options.c)
                    val repeatCountKey = ImageRequestsKt.a
                    // -2 leaves the drawable's own repeat count in place.
                    if ((ExtrasKt.b(options, repeatCountKey) as Number).toInt() != -2) {
                        val repeatCount = (ExtrasKt.b(options, repeatCountKey) as Number).toInt()
                        // A repeat count of -1, or any value from 0 up, is stored in drawable.q. A
                        // value such as -5 goes to the failure helper, and this case then returns
                        // null instead of a result.
                        if (repeatCount < -1) {
                            Failures.invalidArgument(Strings.concat(repeatCount, "Invalid repeatCount: "))
                            return null
                        }
                        drawable.q = repeatCount
                    }
                    val onStart = ExtrasKt.b(options, ImageRequestsKt.c) as Function0<Unit>?
                    val onEnd = ExtrasKt.b(options, ImageRequestsKt.d) as Function0<Unit>?
                    if (onStart != null || onEnd != null) {
                        drawable.e.add(`UtilsKt$animatable2CompatCallbackOf$1`(onStart, onEnd))
                    }
                    val transformation = ExtrasKt.b(options, ImageRequestsKt.b) as AnimatedTransformation?
                    drawable.r = transformation
                    val frameMovie = drawable.a
                    // With a transformation and a movie of positive size, the transformation draws
                    // once into a Picture of the movie's size, and the PixelOpacity it returns is
                    // kept in drawable.t. Otherwise the picture is cleared and the opacity is set
                    // to UNCHANGED.
                    if (transformation != null && frameMovie.width() > 0 && frameMovie.height() > 0) {
                        val picture = Picture()
                        val canvas = picture.beginRecording(frameMovie.width(), frameMovie.height())
                        drawable.t = transformation.a(canvas)
                        picture.endRecording()
                        drawable.s = picture
                        drawable.u = true
                    } else {
                        drawable.s = null
                        drawable.t = PixelOpacity.UNCHANGED
                        drawable.u = false
                    }
                    // The drawable is invalidated after its fields change, then wrapped as an
                    // image in a DecodeResult whose second argument is false.
                    drawable.invalidateSelf()
                    DecodeResult(Image_androidKt.b(drawable), false)
                } else {
                    Failures.illegalState("Failed to decode GIF.")
                    null
                }
            }
            22 -> Http2Connection.i(target as Http2Connection)
            23 -> {
                val builder = target as ImageLoader.Builder
                val cacheBuilder = MemoryCache.Builder()
                val context: Context = builder.a
                // The cache share starts at 20 percent and drops to 15 percent on a low-RAM
                // device; if the ActivityManager lookup throws, 20 percent is kept.
                var percent = 0.2
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)
                    if (activityManager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                    // Keep the default percentage.
                }
                // percent must lie in [0.0, 1.0]; outside that range the failure helper runs and
                // null is returned.
                if (0.0 <= percent && percent <= 1.0) {
                    cacheBuilder.a = MemoryClassLimit(percent, context)
                    val weakCache = RealWeakMemoryCache()
                    val sizeFactory = cacheBuilder.a
                    if (sizeFactory != null) {
                        // The size factory is invoked once here, so maxSize is fixed when the
                        // cache is built. The same weak cache backs both the strong cache and the
                        // combined RealMemoryCache.
                        val maxSize = (sizeFactory.invoke() as Number).toLong()
                        val strongCache = RealStrongMemoryCache(maxSize, weakCache)
                        RealMemoryCache(strongCache, weakCache)
                    } else {
                        Failures.illegalState("maxSizeBytesFactory == null")
                        null
                    }
                } else {
                    Failures.illegalArgument("percent must be in the range [0.0, 1.0].")
                    null
                }
            }
            // The service is fetched by its string name from the context reached through target.a,
            // and the result is cast to InputMethodManager.
            24 -> (target as InputMethodManagerImpl).a.context.getSystemService("input_method") as InputMethodManager
            25 -> {
                val node = (target as LazyLayoutItemAnimator).j
                // A null node skips the draw invalidation, but the case still returns Unit.
                node?.invalidateDraw()
                Unit
            }
            // The false argument builds a BaseInputConnection that is not a full editor, as the
            // Android constructor defines that flag.
            26 -> BaseInputConnection((target as LegacyTextInputMethodRequest).a, false)
            27 -> (target as RealImageLoader).a.e.value as DiskCache?
            28 -> {
                // Builds a serial descriptor named kotlinx.serialization.Polymorphic, of open
                // polymorphic kind and with no type parameters, configured by AdViewInitializer
                // case 1 with this serializer. It then passes that descriptor together with
                // serializer.a to ContextAwareKt.b and returns the result.
                val serializer = target as PolymorphicSerializer<*>
                val typeParameters = arrayOf<SerialDescriptor>()
                val builderAction = AdViewInitializer(serializer, 1)
                ContextAwareKt.b(
                    SerialDescriptorsKt.c(
                        "kotlinx.serialization.Polymorphic",
                        PolymorphicKind.OPEN.a,
                        typeParameters,
                        builderAction
                    ),
                    serializer.a
                )
            }
            else -> (target as UuidGenerator).next().toString()
        }
    }
}
