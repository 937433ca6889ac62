/*
 * Zero-argument action that moves a navigation drawer using the captured coroutine scope. Mode 0
 * opens the drawer, 1 closes it and any other value toggles it; each mode calls a talk-list route
 * helper with the stored scope and drawer state and returns that helper's result.
 */
package unnamed;

import androidx.compose.material3.DrawerState;

import com.mivavan.chat.app.ui.talks.TalkListRouteKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class DrawerActionSupplier implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final DrawerState drawerState;

    public DrawerActionSupplier(CoroutineScope coroutineScope, DrawerState drawerState, int mode) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        DrawerState drawerState = this.drawerState;
        CoroutineScope coroutineScope = this.scope;
        switch (mode) {
            case 0:
                return TalkListRouteKt.openDrawer(coroutineScope, drawerState);
            case 1:
                return TalkListRouteKt.closeDrawer(coroutineScope, drawerState);
            // Negative modes also toggle.
            default:
                return TalkListRouteKt.toggleDrawer(coroutineScope, drawerState);
        }
    }
}
