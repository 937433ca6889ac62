/*
 * Acts as a one-argument callback whose behavior is chosen by an integer kind that is fixed at
 * construction. Three untyped payload slots hold values whose types depend on that kind. Kind 0
 * draws the image held in an object reference with a color filter, inside a temporarily shifted
 * draw scope. Kind 1 forwards its payload to languageDialogItems on a lazy list scope. Kind 2
 * writes four floats per character of one paragraph into a shared array. For kind 2 the array, the
 * write index and the running offset carry over between calls, so paragraphs must be passed in
 * order.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextRangeKt

import com.mivavan.chat.app.ui.settings.languageDialogItems

import java.io.Serializable

import kotlin.jvm.internal.Ref

/**
 * The constructor is private, so only the three public constructors can set kind, and each one
 * stores exactly the slot types that the matching branch of invoke casts to.
 */
class ActionFunction private constructor(

    val kind: Int,

    val offset: Long,

    val first: Any?,

    val second: Serializable?,

    val third: Any?,

) : Function1<Any?, Any?> {

    constructor(offset: Long, floatArray: FloatArray, lastCharIndex: Ref.IntRef, widthOffset: Ref.FloatRef) :
        this(2, offset, floatArray, lastCharIndex, widthOffset)

    constructor(rect: Rect, ref: Ref.ObjectRef<*>, offset: Long, colorFilter: BlendModeColorFilter) :
        this(0, offset, rect, ref, colorFilter)

    /**
     * The maxWidth argument is kept in the offset field and handed on unchanged by the kind 1
     * branch.
     */
    constructor(items: List<*>, title: String, selected: MutableState<*>, maxWidth: Long) :
        this(1, maxWidth, items, title, selected)

    override operator fun invoke(scope: Any?): Any? {

        return when (kind) {

            0 -> {

                val rect = first as androidx.compose.ui.geometry.Rect

                val ref = second as Ref.ObjectRef<androidx.compose.ui.graphics.ImageBitmap?>

                val imageOffset = offset

                val colorFilter = third as ColorFilter

                val drawScope = scope as ContentDrawScope

                drawScope.m2()

                val left = rect.a

                val top = rect.b

                // This shift by (left, top) is undone with the negated values in finally, so later
                // drawing in this scope is not displaced even if e0 throws.
                drawScope.S1().a.g(left, top)

                try {

                    // The image is read from ref.element at call time rather than at construction,
                    // so the reference can be filled or replaced after this function is built.
                    DrawScope.e0(

                        drawScope,

                        ref.element,

                        0L,

                        imageOffset,

                        0L,

                        0L,

                        0.0f,

                        null,

                        colorFilter,

                        0,

                        0,

                        890

                    )

                } finally {

                    drawScope.S1().a.g(-left, -top)

                }

                Unit

            }

            1 -> languageDialogItems(

                first as List<String>,

                second as String,

                third as MutableState<String>,

                offset,

                scope as LazyListScope

            )

            else -> {

                val floatArray = first as FloatArray

                val lastCharIndex = second as Ref.IntRef

                val widthOffset = third as Ref.FloatRef

                val paragraphInfo = scope as ParagraphInfo

                val paragraphStart = paragraphInfo.b

                val paragraph: AndroidParagraph = paragraphInfo.a

                val paragraphEnd = paragraphInfo.c

                val range = offset

                // Start becomes the larger and end the smaller of the paragraph bounds and the
                // range's ends, which clamps the range to this paragraph; for example, paragraph
                // bounds 10 and 30 with range ends 4 and 25 give start 10 and end 25.
                val start = if (paragraphStart <= TextRange.g(range)) TextRange.g(range) else paragraphStart

                val end = if (paragraphEnd >= TextRange.f(range)) TextRange.f(range) else paragraphEnd

                val localRange = TextRangeKt.a(paragraphInfo.d(start), paragraphInfo.d(end))

                // The fill begins at lastCharIndex.element, so each paragraph's floats are
                // appended after those written by earlier calls.
                paragraph.d.a(floatArray, TextRange.g(localRange), TextRange.f(localRange), lastCharIndex.element)

                // Four floats are reserved per unit of TextRange.e(localRange); with a value of 3
                // and a write index of 8, limit is 20.
                val limit = lastCharIndex.element + TextRange.e(localRange) * 4

                // Move the top and bottom of every box just filled in by the accumulated offset
                var index = lastCharIndex.element

                while (index < limit) {

                    floatArray[index + 1] += widthOffset.element

                    floatArray[index + 3] += widthOffset.element

                    index += 4

                }

                // Moving the write index to limit and adding paragraph.c() to the running offset
                // prepares the next paragraph's call; without either step, the next call would
                // overwrite these floats or shift them by the wrong amount.
                lastCharIndex.element = limit

                val horizontal = widthOffset.element

                widthOffset.element = paragraph.c() + horizontal

                Unit

            }

        }

    }

}
