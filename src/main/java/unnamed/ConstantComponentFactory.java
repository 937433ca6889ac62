/*
 * Firebase component factory that ignores the container and returns the object captured at
 * construction, so every creation through this factory yields that same instance.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConstantComponentFactory implements ComponentFactory {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object value;

    public /* synthetic */ ConstantComponentFactory(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return this.value;
    }
}
