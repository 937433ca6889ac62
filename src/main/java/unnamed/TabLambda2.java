/*
 * Stores two colours, a selected flag, a content function and changed flags. On invoke it calls
 * either the chat screen's coloured toggle (type 0) or TabKt.d with a composable tab body (type
 * 1).
 */
package unnamed;

import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabLambda2 implements Function2 {
    public final int type;
    public final long activeColor;
    public final long inactiveColor;
    public final boolean selected;
    public final Function content;
    public final int changed;

    /**
     * Putting the colours before the flag sets type 1, while the constructor that puts the flag
     * first sets type 0, so argument order picks the branch.
     */
    public TabLambda2(long activeColor, long inactiveColor, boolean selected, ComposableLambdaImpl content, int changed) {
        this.type = 1;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.selected = selected;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Function content = this.content;
        if (this.type == 0) {
            Function0 onClick = (Function0) content;
            Composer composer = (Composer) composerObject;
            // Type 0 forwards both the stored changed value and the incoming flags to the callee
            // and returns its result.
            int changedValue = (Integer) changedObject;
            return ChatScreenKt.coloredToggleContent(this.selected, this.activeColor, this.inactiveColor, onClick, this.changed, composer, changedValue);
        }
        ComposableLambdaImpl tabContent = (ComposableLambdaImpl) content;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Type 1 drops the incoming flags and sets bit 0 on the stored ones first. For example, 4
        // | 1 = 5 goes into updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TabKt.d(this.activeColor, this.inactiveColor, this.selected, tabContent, composer, flags);
        return Unit.INSTANCE;
    }

    public TabLambda2(boolean selected, long activeColor, long inactiveColor, Function0 content, int changed) {
        this.type = 0;
        this.selected = selected;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.content = content;
        this.changed = changed;
    }
}
