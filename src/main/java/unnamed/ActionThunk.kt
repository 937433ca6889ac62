/*
 * Runs one of many unrelated zero-argument actions, chosen by an integer kind, on an untyped
 * target and argument that each branch casts to the types it needs. Many branches only forward to
 * UI handlers, view-model methods or library helpers. Others do their work inline: building an
 * enum descriptor or a JSON alternative-name map, checking reflected method signatures, finding an
 * object in a composition slot table to build a stack trace, and walking scatter-set metadata to
 * pass each element to a composition. A payload of the wrong class makes the branch's cast throw
 * ClassCastException, and any kind outside 0 to 28 falls through to the final window-area
 * signature check.
 */
package unnamed

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.SlotTableKt
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.PinnableContainerKt
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntOffsetKt
import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import androidx.window.area.SafeWindowAreaComponentProvider

import coil3.fetch.Fetcher
import coil3.gif.AnimatedImageDecoder

import com.mivavan.chat.app.data.entity.ReportReasonOption
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.usecase.ConfigUseCase
import com.mivavan.chat.app.ui.banned.AppBannedViewModel
import com.mivavan.chat.app.ui.banned.BannedContentState
import com.mivavan.chat.app.ui.banned.confirmServerAlert
import com.mivavan.chat.app.ui.banned.copyBannedUserId
import com.mivavan.chat.app.ui.chat.ChatEventCallbacks
import com.mivavan.chat.app.ui.chat.reportChat
import com.mivavan.chat.app.ui.media.invokeTalkSelected
import com.mivavan.chat.app.ui.register.ContinueBtn
import com.mivavan.chat.app.ui.register.RegisterAgreements
import com.mivavan.chat.app.ui.register.RegisterViewModel
import com.mivavan.chat.app.ui.register.onAgreementsSubmit
import com.mivavan.chat.app.ui.report.selectReportReason
import com.mivavan.chat.app.ui.settings.createTalkCleanState
import com.mivavan.chat.app.ui.talks.BeforeTalkViewModel
import com.mivavan.chat.app.ui.talks.handleBeforeTalkAction

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.JsonNamesMapKt

import java.lang.reflect.Method
import java.lang.reflect.Modifier

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream

class ActionThunk(

    val kind: Int,

    val target: Any?,

    val argument: Any?

) : Function0<Any?> {

    /**
     * This constructor stores the reference as target and the connection as argument, which is the
     * assignment the kind 19 branch casts back.
     */
    constructor(connection: Http2Connection, ref: Ref.ObjectRef<*>) : this(19, ref, connection)

    override fun invoke(): Any? {

        return when (kind) {

            26 -> onAgreementsSubmit(
                target as Function1<RegisterAgreements, Unit>,
                argument as RegisterAgreements
            )

            23 -> {

                val queue = target as NextFrameEndCallbackQueue

                val action = argument as RecomposerStartAction

                // The action runs only when the counter read from queue.a is zero; otherwise
                // nothing happens and Unit is still returned.
                if (queue.a.get() == 0) {

                    action.invoke()

                }

                Unit

            }

            // The supplied function runs now, and its result is left in the reference so the
            // caller can read it after invoke returns.
            0 -> {

                (target as Ref.ObjectRef<Any?>).element = (argument as Function0<Any?>).invoke()

                Unit

            }

            18 -> {

                Http2Connection.ReaderRunnable.d(

                    target as Http2Connection,

                    argument as Http2Stream

                )

            }

            19 -> Http2Connection.ReaderRunnable.b(

                argument as Http2Connection,

                target as Ref.ObjectRef<*>

            )

            13 -> {

                val item = target as TextContextMenuItem

                val session = argument as TextContextMenuSession

                val popupProperties = DefaultTextContextMenuDropdownProvider_androidKt.a

                item.d.invoke(session)

                Unit

            }

            12 -> {

                val provider = target as TextContextMenuDataProvider

                val coordinates = argument as Function0<*>

                val popupProperties = DefaultTextContextMenuDropdownProvider_androidKt.a

                // The coordinates are fetched only when this thunk runs, so f2 sees whatever the
                // coordinates function returns at that moment; its result is converted with
                // IntOffsetKt.b and wrapped as an IntOffset.
                val value = provider.f2(coordinates.invoke() as LayoutCoordinates)

                IntOffset(IntOffsetKt.b(value))

            }

            28 -> selectReportReason(

                target as Function1<ReportReasonOption, Unit>,

                argument as ReportReasonOption

            )

            3 -> copyBannedUserId(

                target as BannedContentState,

                argument as ClipboardManager

            )

            6 -> handleBeforeTalkAction(

                target as BeforeTalkViewModel,

                argument as Function0<Unit>

            )

            7 -> reportChat(

                target as ChatEventCallbacks,

                argument as MutableState<*>

            )

            27 -> RegisterViewModel.onContinueBtn(

                target as RegisterViewModel,

                argument as ContinueBtn

            )

            14 -> {

                val serializer = target as EnumSerializer<*>

                val serialName = argument as String

                val values = serializer.a

                // The descriptor is sized to the constant count, and each constant's name is added
                // with false in the order of serializer.a; constants A and B give two elements
                // named "A" and "B".
                val enumDescriptor = EnumDescriptor(serialName, values.size)

                for (enumConstant in values) {

                    enumDescriptor.k(enumConstant.name, false)

                }

                enumDescriptor

            }

            // Returns a one-element list pairing the factory with the class reference.
            8 -> {

                listOf(
                    Pair(
                        target as Fetcher.Factory<*>,
                        argument as ClassReference
                    )
                )

            }

            25 -> {

                val clazz = target as Class<*>

                val method = argument as Method

                // getMethod finds only a public method with this name and these parameter types,
                // inherited ones included, and throws NoSuchMethodException instead of returning
                // false when there is none.
                val method2 = clazz.getMethod(method.name, *method.parameterTypes)

                Modifier.isPublic(method2.modifiers) && method2.returnType == method.returnType

            }

            5 -> {

                val value = target as TextFieldValue

                val mutableState = argument as MutableState<TextFieldValue>

                val decorator = BasicTextFieldKt.a

                // The state is overwritten only when TextRange.c returns false for the two b
                // fields or the c fields differ; otherwise the stored value is left untouched and
                // no state write happens.
                if (!TextRange.c(value.b, mutableState.value.b) || value.c != mutableState.value.c) {

                    mutableState.value = value

                }

                Unit

            }

            11 -> createTalkCleanState(
                target as String,
                argument as List<*>
            )

            2 -> AnimatedImageDecoder.b(target as AnimatedImageDecoder, argument as Ref.BooleanRef)


            20 -> {

                val serialDescriptor =

                    target as SerialDescriptor

                val json = argument as Json

                // Maps each alternative name to the index of the element that declares it, and a
                // linked map keeps the names in the order they are found.
                val create = linkedMapOf<String, Int>()

                val mode = json.a

                JsonNamesMapKt.e(serialDescriptor, json)

                val elementsCount = serialDescriptor.e()

                for (index in 0 until elementsCount) {

                    // Only an element with exactly one @JsonNames annotation contributes alternative names
                    val alias = serialDescriptor.g(index).filterIsInstance<JsonNames>().singleOrNull()

                    if (alias != null) {

                        val aliases = alias.names()

                        if (aliases != null) {

                            for (alias in aliases) {

                                if (serialDescriptor.d() == SerialKind.ENUM) {

                                    // A name that is already mapped, whether by an earlier element
                                    // or earlier in the same annotation, is rejected with a
                                    // message worded for enum values or for properties; for
                                    // example, element 0 and element 2 both naming "id" throws
                                    // while element 2 is handled.
                                    if (create.containsKey(alias)) {

                                        throw JsonException("The suggested name '$alias' for enum value ${serialDescriptor.f(index)} is already one of the names for enum value ${serialDescriptor.f(
                                                create.getValue(alias))} in ${serialDescriptor}")

                                    }

                                } else {

                                    if (create.containsKey(alias)) {

                                        throw JsonException("The suggested name '$alias' for property ${serialDescriptor.f(index)} is already one of the names for property ${serialDescriptor.f(
                                                create.getValue(alias))} in ${serialDescriptor}")

                                    }

                                }

                                create.put(alias, index)

                            }

                        }

                    }

                }

                // When no element supplies alternative names, emptyMap() is returned instead of
                // the empty linked map.
                if (create.isEmpty()) emptyMap() else create

            }

            21 -> {

                val tweenSpec = NavigationDrawerKt.a

                // Builds the drawer state from the initial value and the callback that decides
                // whether a new value is accepted.
                DrawerState(
                    target as DrawerValue,
                    argument as Function1<DrawerValue, Boolean>
                )

            }

            22 -> {

                val drawerState = target as DrawerState

                val mutableFloatState = argument as MutableFloatState

                val tweenSpec = NavigationDrawerKt.a

                // With f = -300 and drawerState.c.e() at -150, the result is (-150 + 300) / 300 =
                // 0.5; -300 gives 0, 0 gives 1, and anything beyond those is clamped. If f is 0,
                // the division yields an infinity, which is clamped to 0 or 1, or NaN, which
                // coerceIn returns unchanged.
                val f = mutableFloatState.a()

                ((drawerState.c.e() - f) / (0f - f)).coerceIn(0f, 1f)

            }

            15 -> invokeTalkSelected(

                target as Function1<TalkChat, Unit>,

                argument as TalkChat

            )

            24 -> {

                val set: ScatterSet<*> = target as MutableScatterSet<*>

                val composition = argument as ControlledComposition

                val stateFlow = Recomposer.A

                val elements = set.b

                val metadata = set.a

                val lastIndex = metadata.size - 2

                // Walk the scatter set's metadata words and hand every occupied slot's element to the composition
                if (lastIndex >= 0) {

                    var i = 0

                    while (true) {

                        var slot = metadata[i]

                        // Metadata words that fail this mask comparison are passed over without
                        // their bytes being examined.
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {

                            // count is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex, because (i - lastIndex).inv() is negative only when i
                            // equals lastIndex; with lastIndex 2, words 0 and 1 check eight slots
                            // and word 2 checks seven.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)

                            for (j in 0 until count) {

                                // A low byte below 128 selects the element at i * 8 + j, and the
                                // right shift by 8 then brings the next slot's byte into the low
                                // position.
                                if ((slot and 0xffL) < 128L) {

                                    composition.t(elements[(i shl 3) + j])

                                }

                                slot = slot shr 8

                            }

                            // A short count means the word at lastIndex has just been scanned, so
                            // the walk ends; the check below ends it when that word was skipped by
                            // the mask test.
                            if (count != 8) {

                                return Unit

                            }

                        }

                        if (i == lastIndex) {

                            return Unit

                        }

                        i++

                    }

                }

                Unit

            }

            16 -> {

                val focusableNode = argument as FocusableNode

                (target as Ref.ObjectRef<Any?>).element =
                    CompositionLocalConsumerModifierNodeKt.a(focusableNode, PinnableContainerKt.a)

                Unit

            }

            1 -> {

                val channel: SendChannel<Any?> = target as Channel<Any?>

                val defaultSpring = AnimateAsStateKt.a

                // The result of h is discarded, and this branch always returns Unit.
                channel.h(argument)

                Unit

            }

            17 -> {

                val composer = target as GapComposer

                val reference = argument as MovableContentStateReference

                composer.n0(reference.a, reference.g, reference.b)

                Unit

            }

            9 -> {

                val compositionErrorContext = target as CompositionErrorContextImpl

                val gapComposer = compositionErrorContext.a

                val slotTable = gapComposer.c

                var objectLocation: ObjectLocation? = null

                // Find the group node or slot that holds the argument, directly or wrapped in a RememberObserverHolder
                val reader = slotTable.h()

                // Groups are scanned from 0 upward, and a group's node is checked before its
                // slots, so a node match records a null slot index and stops the search.
                var group = 0

                try {

                    search@ while (group < slotTable.b) {

                        if (reader.l(group)) {

                            val node = reader.n(group)

                            if (node === argument || (node as? RememberObserverHolder)?.a() === argument) {

                                objectLocation = ObjectLocation(group, null)

                                break

                            }

                        }

                        val groups = reader.b

                        val dataStart = SlotTableKt.b(group, groups)

                        val next = group + 1

                        // Each group has five ints, and the next group's entry at offset 4 minus
                        // this group's data start gives the slot count; for the last group
                        // reader.e stands in, so data start 12 with a following entry of 15 gives
                        // 3 slots.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - dataStart

                        for (i in 0 until slotCount) {

                            val data = reader.h(group, i)

                            if (data === argument || (data as? RememberObserverHolder)?.a() === argument) {

                                objectLocation = ObjectLocation(group, i)

                                break@search

                            }

                        }

                        group = next

                    }

                } finally {

                    // The reader is closed even if the search throws, and the stack reader below
                    // is handled the same way.
                    reader.c()

                }

                // When the argument is not found, the trace is still built, but with an empty
                // frame list and gapComposer.C.
                val frames = if (objectLocation != null) {

                    val location = objectLocation

                    val stackReader = slotTable.h()

                    val objects = try {

                        ComposeStackTraceBuilderKt.c(stackReader, location.a, location.b)

                    } finally {

                        stackReader.c()

                    }

                    // The frames from gapComposer.p0() come first, followed by those built for the
                    // found location.
                    gapComposer.p0() + objects

                } else emptyList()

                ComposeStackTrace(frames, gapComposer.C)

            }

            // Here the argument supplies the use case and the target supplies the values array.
            10 -> ConfigUseCase.combineValues(
                argument as ConfigUseCase,
                target as Array<Any?>
            )

            4 -> confirmServerAlert(
                target as AppBannedViewModel,
                argument as State<*>
            )

            else -> {

                val windowAreaComponentProvider = argument as SafeWindowAreaComponentProvider

                // target!! throws when target is null, and getMethod throws when there is no
                // public getWindowAreaComponent; the result is true only if the method is public
                // and returns the class loaded by name through windowAreaComponentProvider.a.
                val method = target!!.javaClass.getMethod("getWindowAreaComponent")

                Modifier.isPublic(method.modifiers) && method.returnType == windowAreaComponentProvider.a.loadClass("androidx.window.extensions.area.WindowAreaComponent")

            }

        }

    }

}
