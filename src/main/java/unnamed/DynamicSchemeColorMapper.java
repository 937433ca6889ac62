/*
 * Maps a DynamicScheme argument to a result chosen by kind, which is fixed at construction. Kind 7
 * returns MaterialDynamicColors.c() without using the scheme. Every other listed kind either
 * returns null or throws. Many of them first call getClass on the scheme, so a null scheme raises
 * NullPointerException. The default branch covers any kind outside 0 to 28.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeColorMapper implements Function {
    public final int kind;

    public DynamicSchemeColorMapper(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // A non-DynamicScheme argument fails this cast before any branch runs, even for kind 7.
        int i = this.kind;
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (i) {
            case 0:
                dynamicScheme.getClass();
                return null;
            case 1:
                // A throw of null raises NullPointerException, so kinds 1, 4, 6, 9, 11, 16, 18, 20
                // and 27 fail without looking at the scheme.
                throw null;
            case 2:
                dynamicScheme.getClass();
                return null;
            case 3:
                dynamicScheme.getClass();
                // Kinds 3, 14, 22, 23 and 25 check the scheme for null and then throw regardless.
                throw null;
            case 4:
                throw null;
            case 5:
                dynamicScheme.getClass();
                return null;
            case 6:
                throw null;
            case 7:
                // This is the only branch that yields a value other than null, and the value does
                // not depend on the argument.
                return MaterialDynamicColors.c();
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
                dynamicScheme.getClass();
                return null;
            case 14:
                dynamicScheme.getClass();
                throw null;
            case 15:
                dynamicScheme.getClass();
                return null;
            case 16:
                throw null;
            case 17:
                dynamicScheme.getClass();
                return null;
            case 18:
                throw null;
            case 19:
                dynamicScheme.getClass();
                return null;
            case 20:
                throw null;
            case 21:
                dynamicScheme.getClass();
                return null;
            case 22:
                dynamicScheme.getClass();
                throw null;
            case 23:
                dynamicScheme.getClass();
                throw null;
            case 24:
                dynamicScheme.getClass();
                return null;
            case 25:
                dynamicScheme.getClass();
                throw null;
            case 26:
                dynamicScheme.getClass();
                return null;
            case 27:
                throw null;
            case 28:
                dynamicScheme.getClass();
                return null;
            default:
                throw null;
        }
    }

    /**
     * Sets only kind, so instances from both constructors behave the same for a given kind.
     */
    public DynamicSchemeColorMapper(MaterialDynamicColors materialDynamicColors, int i) {
        this.kind = i;
    }
}
