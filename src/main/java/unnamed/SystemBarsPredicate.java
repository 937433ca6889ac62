/*
 * A Function1 that takes a Resources object and returns the result of SystemBarsKt.forwardFlag for
 * kind 0, or forwardFlagAlt for any other kind. The stored flag is passed first and the Resources
 * second.
 */
package unnamed;

import android.content.res.Resources;

import com.mivavan.chat.app.ui.common.SystemBarsKt;

import kotlin.jvm.functions.Function1;

public final class SystemBarsPredicate implements Function1 {
    public final int kind;
    public final boolean flag;

    public SystemBarsPredicate(final boolean flag, final int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default: {
                return SystemBarsKt.forwardFlagAlt(this.flag, (Resources)value);
            }
            case 0: {
                return SystemBarsKt.forwardFlag(this.flag, (Resources)value);
            }
        }
    }}
