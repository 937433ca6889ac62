/*
 * Builds selection content in two nested stages, and the stage is chosen by which constructor was
 * used. The first stage (mode 0) emits the context menu for the SelectionManager and hands it a
 * second SelectionContentLambda, built through the other constructor, as its content. That second
 * stage (mode 1) provides the SelectionRegistrarImpl through a composition local and then runs the
 * content. The same three references pass unchanged from one stage to the next.
 */
package unnamed;

import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionContentLambda implements Function2 {

    public final int mode;
    public final SelectionManager selectionManager;
    public final SelectionRegistrarImpl registrar;
    public final ComposableLambdaImpl content;

    /**
     * Sets mode 0; only the parameter order distinguishes this constructor from the one below.
     */
    public SelectionContentLambda(SelectionManager selectionManager, SelectionRegistrarImpl registrar, ComposableLambdaImpl content) {
        this.mode = 0;
        this.selectionManager = selectionManager;
        this.registrar = registrar;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.a;
        boolean defaultFlag = false;
        SelectionManager selectionManager = this.selectionManager;
        ComposableLambdaImpl content = this.content;
        SelectionRegistrarImpl registrar = this.registrar;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (mode) {
            case 0:
                // The Integer's low two bits steer composer.s. A value of 2 passes (0, false), and
                // composer.L runs instead of the content. A value of 3 passes (1, true).
                if (composer.s(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                    // The argument order registrar, content, selectionManager selects the mode-1
                    // constructor.
                    ContextMenu_androidKt.b(selectionManager, ComposableLambdaKt.b(-284825865, new SelectionContentLambda(registrar, content, selectionManager), composer), composer, 48);
                } else {
                    composer.L();
                }
                return unit;
            default:
                if (composer.s(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                    CompositionLocalKt.a(SelectionRegistrarKt.a.b(registrar), ComposableLambdaKt.b(610483127, new androidx.compose.foundation.text.selection.c(content, selectionManager), composer), composer, 56);
                } else {
                    composer.L();
                }
                return unit;
        }
    }

    /**
     * Sets mode 1; the mode-0 branch above builds this stage.
     */
    public SelectionContentLambda(SelectionRegistrarImpl registrar, ComposableLambdaImpl content, SelectionManager selectionManager) {
        this.mode = 1;
        this.registrar = registrar;
        this.content = content;
        this.selectionManager = selectionManager;
    }
}
