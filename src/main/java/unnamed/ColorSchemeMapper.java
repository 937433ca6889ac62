/*
 * Maps a DynamicScheme to a result through java.util.function.Function, with the behavior fixed by
 * the kind number passed to either constructor. Only kind 4 produces a value, which comes from
 * MaterialDynamicColors.c(). The other kinds either return null or throw. Several call getClass()
 * on the scheme first, which throws NullPointerException when the argument is null.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorSchemeMapper implements Function {
    /**
     * Chooses the case in apply; values above 27 reach the default case, which throws.
     */
    public final int kind;

    public ColorSchemeMapper(int i) {
        this.kind = i;
    }

    public ColorSchemeMapper(MaterialDynamicColors materialDynamicColors, int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast runs before the switch, so an argument that is not a DynamicScheme throws
        // ClassCastException for every kind, including kinds that never touch the scheme again.
        DynamicScheme scheme = (DynamicScheme) obj;
        switch (this.kind) {
            case 0:
                // getClass() works here as a null check: a null scheme throws NullPointerException
                // before null can be returned.
                scheme.getClass();
                return null;
            case 1:
                // throw null raises NullPointerException, so kinds 1, 3, 6, 8, 11, 13, 15, 17, 19,
                // 20, 22, 24, 26 and the default case never return normally.
                throw null;
            case 2:
                scheme.getClass();
                return null;
            case 3:
                throw null;
            case 4:
                // The only case that returns a value, and it reads nothing from the scheme beyond
                // the earlier cast.
                return MaterialDynamicColors.c();
            case 5:
                scheme.getClass();
                return null;
            case 6:
                scheme.getClass();
                throw null;
            case 7:
                scheme.getClass();
                return null;
            case 8:
                scheme.getClass();
                throw null;
            case 9:
                scheme.getClass();
                return null;
            case 10:
                scheme.getClass();
                return null;
            case 11:
                throw null;
            case 12:
                scheme.getClass();
                return null;
            case 13:
                throw null;
            case 14:
                scheme.getClass();
                return null;
            case 15:
                throw null;
            case 16:
                scheme.getClass();
                return null;
            case 17:
                throw null;
            case 18:
                scheme.getClass();
                return null;
            case 19:
                throw null;
            case 20:
                throw null;
            case 21:
                scheme.getClass();
                return null;
            case 22:
                scheme.getClass();
                throw null;
            case 23:
                scheme.getClass();
                return null;
            case 24:
                throw null;
            case 25:
                scheme.getClass();
                return null;
            case 26:
                throw null;
            case 27:
                scheme.getClass();
                return null;
            default:
                throw null;
        }
    }
}
