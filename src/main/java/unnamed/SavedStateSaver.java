/*
 * Supplies a Bundle to the AndroidX saved-state registry from one of four owner kinds picked by
 * variant: a ComponentActivity, a Compose SaveableStateRegistry, a FragmentManager or a
 * SavedStateHandleImpl. The activity and fragment-manager cases delegate to the owner. The other
 * two build the Bundle here. target must be of the type its variant casts to, or saveState throws
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SavedStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int variant;
    public final Object target;

    public SavedStateSaver(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                return ComponentActivity.a((ComponentActivity) target);
            case 1:
                // Each key maps to a List of saved values. Bundle needs an ArrayList, so an
                // existing ArrayList is reused as is and any other List is copied into a new one.
                Map saved = ((SaveableStateRegistry) target).d();
                Bundle bundle = new Bundle();
                Iterator it = saved.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String str = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    bundle.putParcelableArrayList(str, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                }
                return bundle;
            case 2:
                return ((FragmentManager) target).T();
            default:
                SavedStateHandleImpl savedStateHandleImpl = (SavedStateHandleImpl) target;
                // Flows in map d are visited first, then nested providers in map b. Both loops
                // finish before map a is read below, so whatever they pass to
                // savedStateHandleImpl.a happens before the bundle is assembled.
                for (Map.Entry flowEntry : (Set<Map.Entry>) MapsKt.k(savedStateHandleImpl.d).entrySet()) {
                    savedStateHandleImpl.a(((MutableStateFlow) flowEntry.getValue()).getValue(), (String) flowEntry.getKey());
                }
                for (Map.Entry providerEntry : (Set<Map.Entry>) MapsKt.k(savedStateHandleImpl.b).entrySet()) {
                    savedStateHandleImpl.a(((SavedStateRegistry.SavedStateProvider) providerEntry.getValue()).saveState(), (String) providerEntry.getKey());
                }
                LinkedHashMap linkedHashMap = savedStateHandleImpl.a;
                // Map a is a LinkedHashMap, so the pairs follow its insertion order. An empty map
                // gives a zero-length array, and bundleOf then returns an empty Bundle.
                Pair[] pairArr = linkedHashMap.isEmpty() ? new Pair[0] : new Pair[linkedHashMap.size()];
                int index = 0;
                for (Map.Entry valueEntry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    String key = (String) valueEntry.getKey();
                    Object value = valueEntry.getValue();
                    pairArr[index] = new Pair(key, value);
                    index++;
                }
                int length = pairArr.length;
                return BundleKt.bundleOf(Arrays.copyOf(pairArr, length));
        }
    }
}
