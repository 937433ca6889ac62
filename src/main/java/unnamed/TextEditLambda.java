/*
 * Bundles three edits behind one Function1. Kind 0 forwards new text and a TextFieldState to
 * ChatScreenKt.updateInputText. Kind 1 writes a string into a TextFieldBuffer and then places the
 * cursor relative to it. Kind 2 inserts a captured collection into a list at a fixed index. index
 * and value mean different things for each kind, and the Collection constructor always selects
 * kind 2.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class TextEditLambda implements Function1 {
    public final int kind;
    public final int index;
    public final Object value;

    public TextEditLambda(int index, Collection collection) {
        this.kind = 2;
        this.index = index;
        this.value = collection;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object value = this.value;
        int index = this.index;
        Object result;
        switch (kind) {
            case 0:
                result = ChatScreenKt.updateInputText((TextFieldState) value, index, (String) arg);
                break;
            case 1: {
                String text = (String) value;
                TextFieldBuffer buffer = (TextFieldBuffer) arg;
                TextRange composition = buffer.f;
                if (composition != null) {
                    long range = composition.a;
                    // If a composition range exists, it is the one replaced, with the upper and
                    // lower 32 bits of its packed value as the two ends. Otherwise the range from
                    // TextRange.g to TextRange.f of buffer.e is replaced.
                    ImeEditCommand_androidKt.b(buffer, (int) (range >> 32), (int) (range & 4294967295L), text);
                } else {
                    ImeEditCommand_androidKt.b(buffer, TextRange.g(buffer.e), TextRange.f(buffer.e), text);
                }
                int selectionStart = TextRange.g(buffer.e);
                int cursor;
                // A positive index counts from the start minus one, otherwise back from the text
                // length. With text "abc" and a start of 10, index 2 gives 11 and index 0 gives 7.
                if (index > 0) {
                    cursor = selectionStart + index - 1;
                } else {
                    cursor = selectionStart + index - text.length();
                }

                // Clamped to 0..buffer.c.length(), so an offset before the start or past the end
                // lands on the nearest edge. A collapsed range at that offset is then passed to g.
                cursor = RangesKt.coerceIn(cursor, 0, buffer.c.length());
                buffer.g(TextRangeKt.TextRange(cursor, cursor));
                result = Unit.INSTANCE;
                break;
            }
            default: {
                Collection elements = (Collection) value;
                List list = (List) arg;
                // Returns the Boolean from addAll. An index outside 0..list.size() throws
                // IndexOutOfBoundsException under the List contract.
                result = list.addAll(index, elements);
            }
        }

        return result;
    }

    public TextEditLambda(int index, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.index = index;
    }
}
