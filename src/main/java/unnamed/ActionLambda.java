/*
 * Wraps a no-argument action behind a type number. Invoking with type 0 hands the action to
 * Handshake.a and returns that result. Every other type runs the action and returns Boolean.TRUE.
 */
package unnamed;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;

import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class ActionLambda implements Function0 {
  public final int type;
  public final Function0 action;

  public ActionLambda(int type, Function0 action) {
    this.type = type;
    this.action = action;
  }

  @Override
  public final Object invoke() {
    int kind = type;
    Function0 function0 = action;
    // Only case 0 returns something other than TRUE; types 1, 2 and any other value all end by
    // running the action.
    switch (kind) {
      case 0:
        return Handshake.a(function0);
      case 1: {
        int sheetConstant = ModalBottomSheetKt.b;
        function0.invoke();
        break;
      }
      case 2:
        function0.invoke();
        break;
      default: {
        TweenSpec tweenSpec = NavigationDrawerKt.a;
        function0.invoke();
        break;
      }
    }
    return Boolean.TRUE;
  }
}
