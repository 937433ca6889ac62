/*
 * Orders two values by one of four rules, chosen by the kind number given at construction, and
 * reads the delegate as a different type in each branch. Kind 0 walks an array of selector
 * functions, and kind 1 orders buttons inside a MaterialButtonGroup. Kind 2 and any other kind
 * hand both arguments to a two-argument function and unbox its numeric result. The delegate must
 * match the kind, or the cast in compare throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsSortKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChainComparator implements Comparator {
    /**
     * Picks the branch of compare; any value other than 0, 1 or 2 falls to the default branch.
     */
    public final int kind;
    public final Object delegate;

    public ChainComparator(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // First selector that tells the two apart decides the order
                Function1[] selectors = (Function1[]) this.delegate;
                // Stays 0 when every selector gives equal values or the array is empty, so such
                // pairs count as equal.
                int result = 0;
                for (Function1 selector : selectors) {
                    // compareValues puts null before any non-null value, and each selector is
                    // called once per argument. Example: with selectors for (age, name), ages 30
                    // and 30 tie, so the name comparison decides.
                    int compared = ComparisonsKt.compareValues((Comparable) selector.invoke(obj), (Comparable) selector.invoke(obj2));
                    if (compared != 0) {
                        result = compared;
                        break;
                    }
                }
                return result;
            }
            case 1:
                MaterialButtonGroup materialButtonGroup = (MaterialButtonGroup) this.delegate;
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                Object groupConstant = MaterialButtonGroup.t;
                // Compares the u flags first, and false sorts before true, so buttons whose u is
                // false come first; ties fall through to pressed state, then to child position.
                int compareTo = Boolean.valueOf(materialButton.u).compareTo(Boolean.valueOf(materialButton2.u));
                if (compareTo == 0 && (compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()))) == 0) {
                    // The last tie-break is each button's index among the group's children, so
                    // tied buttons keep their order within the group.
                    compareTo = Integer.compare(materialButtonGroup.indexOfChild(materialButton), materialButtonGroup.indexOfChild(materialButton2));
                }
                return compareTo;
            case 2:
                return ((Number) ((ActivityContentFactory) this.delegate).invoke(obj, obj2)).intValue();
            default:
                Comparator[] comparatorArr = SemanticsSortKt.a;
                return ((Number) ((Function2) this.delegate).invoke(obj, obj2)).intValue();
        }
    }
}
