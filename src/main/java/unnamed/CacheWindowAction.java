/*
 * Adapts CacheWindowLogic.c to a two-argument function over boxed ints and holds the logic and the
 * scope it calls with.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.CacheWindowLogic;
import androidx.compose.foundation.lazy.layout.CacheWindowScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CacheWindowAction implements Function2 {
    public final int kind;
    public final CacheWindowLogic logic;
    public final CacheWindowScope scope;

    public CacheWindowAction(CacheWindowLogic cacheWindowLogic, CacheWindowScope cacheWindowScope, int i) {
        this.kind = i;
        this.logic = cacheWindowLogic;
        this.scope = cacheWindowScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Unboxing throws NullPointerException if either argument is null.
        int intValue = (Integer) obj;
        int intValue2 = (Integer) obj2;
        // Both branches make the same call, so any kind value leads to logic.c with the scope and
        // the two unboxed ints, then returns Unit.
        switch (this.kind) {
            case 0:
                this.logic.c(this.scope, intValue, intValue2);
                return unit;
            default:
                this.logic.c(this.scope, intValue, intValue2);
                return unit;
        }
    }
}
