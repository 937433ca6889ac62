/*
 * Runs one of several background jobs chosen by mode, with up to five untyped arguments t0 to t4
 * that are cast inside each branch. Mode 0 measures text in its own Compose snapshot, and mode 2
 * fetches one JSON field from a URL and then wakes a thread waiting on a lock condition. The other
 * modes forward their arguments to AppLovin helpers. The caller must supply arguments whose types
 * match the chosen mode, otherwise run fails with ClassCastException.
 */
package unnamed

import android.app.Activity
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.compose.foundation.text.BasicText_androidKt
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextStyleKt
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle

import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinAd
import com.facebook.internal.security.OidcSecurityUtil

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

import org.json.JSONObject

class SwitchTask(
    val t0: Any?,
    val t1: Any?,
    val t2: Any?,
    val t3: Any?,
    val t4: Any?,
    val mode: Int
) : Runnable{

    /**
     * Builds mode 4 but stores localExtraParameters in t1 and markup in t2, swapping their order.
     * The mode 4 branch swaps them back when it calls l6.e.
     */
    constructor(
        l6: com.applovin.impl.l6,
        markup: String,
        localExtraParameters: com.applovin.impl.c3,
        activity: Activity,
        format: MaxAdFormat
    ) : this(
        l6,
        localExtraParameters,
        markup ,
        activity ,
        format,
        4
    )

    override fun run() {
        when(mode){
            0->{
                this.t0 as TextStyle
                this.t1 as LayoutDirection
                this.t2 as String
                this.t3 as Density
                this.t4 as FontFamily.Resolver
                BasicText_androidKt.a

                // The trace section wraps the whole measurement, and the outer finally ends it on
                // every path, including when measuring throws.
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    // Measurement runs between j() on the snapshot and a finally that passes j's
                    // return value to Snapshot.q, so that value is handed back even if measuring
                    // throws. On failure the snapshot's c() runs before the rethrow; on success
                    // w().a() runs first and then c().
                    val snapshot = Snapshot.g(null, null)
                    try {
                        val previous = snapshot.j()
                        try {
                            AndroidParagraphIntrinsics(
                                t2,
                                TextStyleKt.a(
                                    t0,
                                    t1
                                ),
                                emptyList(),
                                emptyList(),
                                t4,
                                t3
                            ).run {
                                // b() and c() are called only for their effects; the intrinsics
                                // object is discarded afterwards.
                                this.b()
                                this.c()
                            }
                        } finally {
                            Snapshot.q(
                                previous
                            )
                        }
                    } catch (ex: Throwable) {
                        snapshot.c()
                        throw ex
                    }
                    snapshot.w().a()
                    snapshot.c()
                }finally {
                    Trace.endSection()

                }

            }
            1->{
                MediationServiceImpl.c(
                    this.t0 as MediationServiceImpl?,
                    this.t1 as com.applovin.impl.g3?,
                    this.t2 as Map<Any?, Any?>?,
                    this.t3 as Map<Any?, Any?>?,
                    this.t4 as Activity?
                )

                return
            }
            2->{
                // t1 is the shared slot that the waiting thread reads after it is signalled, and
                // t3 with t4 are the lock and condition it waits on.
                val url = this.t0 as URL
                val ref = this.t1 as Ref.ObjectRef<String?>
                val key = this.t2 as String
                val lock = this.t3 as ReentrantLock
                val condition = this.t4 as Condition

                // An exception from openConnection happens before the try block, so it propagates
                // out of run and no signal is sent.
                with(url.openConnection() as HttpURLConnection) {
                    try {
                        // Reads the whole response body as JSON and takes the string for key. A
                        // network or parse error skips the assignment, leaves ref unchanged and is
                        // only logged at debug level.
                        val payload = JSONObject(
                            this.inputStream.bufferedReader()
                                .readText()
                        )
                            .optString(key)
                        this.inputStream.close()
                        ref.a=payload

                    } catch (ex: Exception) {

                        Log.d(
                            OidcSecurityUtil::class.java.name,
                            ex.message ?: "Error getting public key"
                        )
                    } finally {
                        // Signalling in finally wakes the waiter whether the fetch succeeded or
                        // failed. withLock is needed because Condition.signal requires holding the
                        // lock, and it throws IllegalMonitorStateException otherwise.
                        this.disconnect()

                        lock.withLock {
                            condition.signal()
                        }

                    }
                }
                return
            }
            3->{
                com.applovin.impl.f1.a(
                    this.t0 as com.applovin.impl.f1?,
                    this.t1 as View?,
                    this.t2 as FrameLayout?,
                    this.t3 as ViewTreeObserver?,
                    this.t4 as AdViewLayoutListener?
                )

                return
            }
            4->{
                // t2 and t1 are passed in reverse field order, undoing the swap made by the
                // secondary constructor.
                com.applovin.impl.l6.e(
                    this.t0 as com.applovin.impl.l6?,
                    this.t2 as String?,
                    this.t1 as com.applovin.impl.c3?,
                    this.t3 as Activity?,
                    this.t4 as MaxAdFormat?
                )
                return
            }
            else->{
                com.applovin.impl.r2.f(
                    this.t0 as com.applovin.impl.r2?,
                    this.t1 as Lifecycle?,
                    this.t2 as AppLovinAd?,
                    this.t3 as ViewGroup?,
                    this.t4 as Activity?
                )
                return
            }
        }

    }


}
