/*
 * Per-observer step that moves one registered observer's Lifecycle.State relative to the registry
 * field i, dispatching events one at a time. It is applied to a map entry of observer and
 * ObserverWithState. Index 0 loops while the observer's state ranks after registry.i; any other
 * index loops while it ranks before. Both loops end early when registry.g is true or the observer
 * is missing from registry.c's map. Each dispatch is bracketed by a push onto registry.h and a
 * call to CollectionsKt.L on that list afterwards.
 */
package unnamed;

import androidx.lifecycle.FastSafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LifecycleStateSync implements Function1 {
    public final int index;
    public final LifecycleRegistry registry;
    public final LifecycleOwner owner;

    public LifecycleStateSync(LifecycleRegistry lifecycleRegistry, LifecycleOwner lifecycleOwner, int i) {
        this.index = i;
        this.registry = lifecycleRegistry;
        this.owner = lifecycleOwner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int i = this.index;
        LifecycleRegistry registry = this.registry;
        LifecycleOwner lifecycleOwner = this.owner;
        Map.Entry entry = (Map.Entry) arg;
        Unit unit = Unit.INSTANCE;
        // case 0 moves the observer down towards the registry state, otherwise up
        switch (i) {
            case 0:
                LifecycleObserver observer = (LifecycleObserver) entry.getKey();
                LifecycleRegistry.ObserverWithState statefulObserver = (LifecycleRegistry.ObserverWithState) entry.getValue();
                // The comparison uses Lifecycle.State enum order, so this loop continues while the
                // observer's a ranks after registry.i and g is false.
                while (statefulObserver.a.compareTo(registry.i) > 0 && !registry.g) {
                    FastSafeIterableMap fastSafeIterableMap = registry.c;
                    fastSafeIterableMap.getClass();
                    // Membership is rechecked before every event; once the observer is absent from
                    // registry.c's map, the method returns Unit without dispatching further.
                    if (fastSafeIterableMap.a.c(observer)) {
                        Lifecycle.Event.Companion companion = Lifecycle.Event.Companion;
                        Lifecycle.State state = statefulObserver.a;
                        companion.getClass();
                        Lifecycle.Event event = companion.a(state);
                        // With no event from companion.a for the current state, the state and
                        // message go to InteropHelpers.throwIllegalStateWithValue and the method
                        // returns null instead of Unit.
                        if (event == null) {
                            InteropHelpers.throwIllegalStateWithValue(statefulObserver.a, "no event down from ");
                            unit = null;
                            return unit;
                        }
                        // The event's a() value is pushed on registry.h before dispatch, and
                        // CollectionsKt.L is applied to the same list right after, so each
                        // dispatch sits between those two steps.
                        registry.h.add(event.a());
                        statefulObserver.a(lifecycleOwner, event);
                        CollectionsKt.L(registry.h);
                    } else {
                        return unit;
                    }
                }
                return unit;
            default:
                LifecycleObserver observer2 = (LifecycleObserver) entry.getKey();
                LifecycleRegistry.ObserverWithState statefulObserver2 = (LifecycleRegistry.ObserverWithState) entry.getValue();
                // Upward loop: it continues while the observer's a ranks before registry.i and g
                // is false.
                while (statefulObserver2.a.compareTo(registry.i) < 0 && !registry.g) {
                    FastSafeIterableMap fastSafeIterableMap2 = registry.c;
                    fastSafeIterableMap2.getClass();
                    if (fastSafeIterableMap2.a.c(observer2)) {
                        // Unlike the downward branch, this pushes the observer's current state
                        // itself, before the event is derived.
                        registry.h.add(statefulObserver2.a);
                        Lifecycle.Event.Companion companion2 = Lifecycle.Event.Companion;
                        Lifecycle.State state2 = statefulObserver2.a;
                        companion2.getClass();
                        // Ordinals follow Lifecycle.State order DESTROYED, INITIALIZED, CREATED,
                        // STARTED, RESUMED, so 1, 2 and 3 give ON_CREATE, ON_START and ON_RESUME,
                        // while DESTROYED and RESUMED reach the null branch. Example: an observer
                        // at INITIALIZED with registry.i at RESUMED is sent ON_CREATE, ON_START
                        // and ON_RESUME in turn, provided its state advances after each dispatch.
                        int ordinal = state2.ordinal();
                        Lifecycle.Event event2 = null;
                        if (ordinal == 1) {
                            event2 = Lifecycle.Event.ON_CREATE;
                        } else if (ordinal == 2) {
                            event2 = Lifecycle.Event.ON_START;
                        } else if (ordinal == 3) {
                            event2 = Lifecycle.Event.ON_RESUME;
                        }
                        if (event2 == null) {
                            InteropHelpers.throwIllegalStateWithValue(statefulObserver2.a, "no event up from ");
                            unit = null;
                            return unit;
                        }
                        statefulObserver2.a(lifecycleOwner, event2);
                        CollectionsKt.L(registry.h);
                    } else {
                        return unit;
                    }
                }
                return unit;
        }
    }
}
