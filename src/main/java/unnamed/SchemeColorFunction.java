/*
 * Maps a DynamicScheme to a value chosen by the variant. Variant 27 builds a new DynamicColor
 * named "background" whose two function arguments are further instances with variants 20 and 21.
 * Every other variant either returns null or ends in throw null, which the language turns into a
 * NullPointerException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorFunction implements Function {
    public final int variant;

    public SchemeColorFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast happens before the switch, so a non-DynamicScheme argument throws
        // ClassCastException for every variant, including 27, which never uses the scheme.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (this.variant) {
            case 0:
                // getClass() throws NullPointerException on a null scheme, so the cases that call
                // it reject null before returning null.
                dynamicScheme.getClass();
                return null;
            case 1:
                dynamicScheme.getClass();
                // throw null raises NullPointerException, so this variant always fails, whatever
                // scheme is passed.
                throw null;
            case 2:
                dynamicScheme.getClass();
                return null;
            case 3:
                dynamicScheme.getClass();
                throw null;
            case 4:
                dynamicScheme.getClass();
                return null;
            case 5:
                // The cases that skip getClass() still throw, but a null scheme reaches the throw
                // without the earlier check.
                throw null;
            case 6:
                dynamicScheme.getClass();
                return null;
            case 7:
                throw null;
            case 8:
                dynamicScheme.getClass();
                return null;
            case 9:
                throw null;
            case 10:
                dynamicScheme.getClass();
                return null;
            case 11:
                throw null;
            case 12:
                dynamicScheme.getClass();
                return null;
            case 13:
                throw null;
            case 14:
                throw null;
            case 15:
                dynamicScheme.getClass();
                return null;
            case 16:
                throw null;
            case 17:
                throw null;
            case 18:
                dynamicScheme.getClass();
                return null;
            case 19:
                dynamicScheme.getClass();
                throw null;
            case 20:
                dynamicScheme.getClass();
                return null;
            case 21:
                throw null;
            case 22:
                dynamicScheme.getClass();
                return null;
            case 23:
                dynamicScheme.getClass();
                return null;
            case 24:
                throw null;
            case 25:
                dynamicScheme.getClass();
                return null;
            case 26:
                throw null;
            case 27:
                // A fresh DynamicColor is built per call; instance 20 returns null after its null
                // check, instance 21 throws when applied, and the last three constructor arguments
                // are null.
                return new DynamicColor("background", new SchemeColorFunction(20), new SchemeColorFunction(21), true, null, null, null);
            case 28:
                dynamicScheme.getClass();
                return null;
            // Variants below 0 or above 28 land here and throw.
            default:
                throw null;
        }
    }

    // The colors instance is not retained.
    public SchemeColorFunction(MaterialDynamicColors materialDynamicColors, int i) {
        this.variant = i;
    }
}
