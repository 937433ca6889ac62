/*
 * Builds a new ArrayList from one of the ComponentRegistry's factory lists: variant 0 reads d and
 * any other variant reads e. Each stored Function0 is invoked, its result is cast to List and
 * passed with the new ArrayList to CollectionsKt.h. The field is then set to EmptyList.a, and the
 * ArrayList is returned.
 */
package unnamed;

import coil3.ComponentRegistry;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class ComponentCollector implements Function0 {

    public final int variant;
    public final ComponentRegistry registry;

    public ComponentCollector(ComponentRegistry componentRegistry, int variant) {
        this.variant = variant;
        this.registry = componentRegistry;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        EmptyList emptyList = EmptyList.a;
        int index = 0;
        ComponentRegistry componentRegistry = this.registry;
        // Resolves the lazy factory lists once, then clears them
        switch (i) {
            case 0: {
                List list = componentRegistry.d;
                ArrayList arrayList = new ArrayList();
                // The size is read once. If a factory throws, the loop stops and the registry
                // field keeps the original factories, because the replacement only happens after
                // the loop.
                int size = list.size();
                while (index < size) {
                    CollectionsKt.h((List) ((Function0) list.get(index)).invoke(), arrayList);
                    index++;
                }
                componentRegistry.d = emptyList;
                return arrayList;
            }
            default: {
                List list2 = componentRegistry.e;
                ArrayList arrayList2 = new ArrayList();
                int size2 = list2.size();
                while (index < size2) {
                    CollectionsKt.h((List) ((Function0) list2.get(index)).invoke(), arrayList2);
                    index++;
                }
                componentRegistry.e = emptyList;
                return arrayList2;
            }
        }
    }
}
