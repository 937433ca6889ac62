/*
 * Maps a scheme to a value built from the captured MaterialDynamicColors, with type choosing among
 * sixteen branches. Eight of them return a single accessor result directly. The other eight call
 * two accessors in order and then return a new ToneDeltaPair made with no arguments. The scheme
 * argument is never read, so the result depends only on type and colors.
 */
package unnamed;

import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.ToneDeltaPair;

import java.util.function.Function;

/**
 * Uma adaptador de função de cor dinâmica.
 * Este classe implementa a interface Function para fornecer uma função de cor dinâmica baseada em um esquema.
 */
public final class DynamicColorFunction implements Function {
    public final int type;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors colors, int type) {
        this.type = type;
        this.colors = colors;
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        // Branches come in duplicate pairs: 0 and 3 both run e then d, 1 and 7 run i then h, 2 and
        // 9 run g then f, and 13 and every unlisted value run b then a. The direct returns are d
        // for 4, a for 5, e for 6, f for 8, h for 10, i for 11, g for 12 and b for 14.
        switch (this.type) {
            case 0:
                this.colors.e();
                this.colors.d();
                return new ToneDeltaPair();
            case 1:
                this.colors.i();
                this.colors.h();
                return new ToneDeltaPair();
            case 2:
                this.colors.g();
                this.colors.f();
                return new ToneDeltaPair();
            case 3:
                this.colors.e();
                this.colors.d();
                return new ToneDeltaPair();
            case 4:
                return this.colors.d();
            case 5:
                return this.colors.a();
            case 6:
                return this.colors.e();
            case 7:
                this.colors.i();
                this.colors.h();
                return new ToneDeltaPair();
            case 8:
                return this.colors.f();
            case 9:
                this.colors.g();
                this.colors.f();
                return new ToneDeltaPair();
            case 10:
                return this.colors.h();
            case 11:
                return this.colors.i();
            case 12:
                return this.colors.g();
            case 13:
                this.colors.b();
                this.colors.a();
                return new ToneDeltaPair();
            case 14:
                return this.colors.b();
            default:
                this.colors.b();
                this.colors.a();
                return new ToneDeltaPair();
        }
    }
}
