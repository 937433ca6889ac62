/*
 * A Function1 whose behavior is chosen by kind. Kinds 0 and 1 report whether the argument is
 * contained in the captured collection. Any other kind treats the argument as a List and removes
 * from it every element not in that collection.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionFilter implements Function1 {
    public final int kind;
    public final Collection elements;

    public CollectionFilter(final int kind, final Collection elements) {
        this.kind = kind;
        this.elements = elements;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default: {
                // Returns true only if retainAll changed the list; an empty elements collection
                // empties the list.
                return ((List)value).retainAll(this.elements);
            }
            case 1: {
                final int i = PersistentVectorBuilder.i;
                return this.elements.contains(value);
            }
            case 0: {
                return this.elements.contains(value);
            }
        }
    }}
