/*
 * Factory that builds a new TextFieldState with empty text, the stored selection, and a
 * TextUndoManager wrapping an UndoManager created with 100 and two empty lists.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.TextUndoManager;
import androidx.compose.foundation.text.input.internal.undo.UndoManager;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class TextFieldStateFactory
implements Function0 {
    public final long initialSelection;

    @Override
    public final Object invoke() {
        EmptyList emptyList = EmptyList.INSTANCE;
        // Each invoke creates its own UndoManager and TextUndoManager, so the states this factory
        // makes never share undo history.
        UndoManager undoManager = new UndoManager<>(100, emptyList, emptyList);
        TextUndoManager textUndoManager = new TextUndoManager(null, undoManager);
        // The selection is a packed TextRange long, passed through unchanged.
        long selection = this.initialSelection;
        return new TextFieldState("", selection, textUndoManager);
    }

    public TextFieldStateFactory(long initialSelection) {
        this.initialSelection = initialSelection;
    }
}
