/*
 * Acts as a two-argument composable lambda that receives a Composer and a changed-flags integer,
 * capturing one object and one long. Kind picks among six bodies. Kind 0 emits a cursor handle,
 * wrapped in a node sized from the packed long unless that long holds the unspecified value. The
 * other kinds forward the captured pair to chat, settings, pull-to-refresh, drawer and text-field
 * composables. There are four constructors because callers pass target and value in different
 * orders, and two of them set kind to a fixed value.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.DpSize;

import com.mivavan.chat.app.data.entity.UserConfig;
import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListDrawerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
  public final int kind;
  public final Object target;
  /**
   * A packed 64-bit value. Kind 0 takes the two size halves from it through DpSize.d and DpSize.c,
   * and the other kinds pass it on unchanged.
   */
  public final long value;

  public ComposeLambdaWrapper(Object target, long value, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.a;
    Object target = this.target;
    long value = this.value;
    switch (this.kind) {
      case 0: {
        Modifier modifier = (Modifier) target;
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if the second argument is null.
        int changed = (Integer) obj2;
        float unusedHandleSize = AndroidCursorHandle_androidKt.a;
        // The second argument to s is false only when the low two bits equal 2. For example,
        // changed = 2 gives s(0, false), while changed = 3 gives s(1, true).
        if (composer.s(changed & 1, (changed & 3) != 2)) {
          // 9205357640488583168L is the packed unspecified DpSize
          if (value != 9205357640488583168L) {
            composer.V(-1244013944);
            Modifier sizedModifier = SizeKt.k(modifier, DpSize.d(value), DpSize.c(value), 0.0F, 0.0F, 12);
            MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.b, false);
            // The long composite key hash is folded to an int here before it is written with the
            // other node values.
            int compositeKeyHash = Long.hashCode(composer.o());
            PersistentCompositionLocalMap localMap = composer.q();
            Modifier materializedModifier = ComposedModifierKt.d(composer, sizedModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            // If k() returns null, the code calls ComposablesKt.a() and then throws, so the node
            // is emitted only when k() is non-null.
            if (composer.k() == null) {
              ComposablesKt.a();
              throw null;
            }
            composer.I();
            // g() decides between calling K with the node factory and calling r(). Exactly one of
            // the two runs before the updaters below.
            if (composer.g()) {
              composer.K(nodeFactory);
            } else {
              composer.r();
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f);
            Updater.b(composer, localMap, ComposeUiNode.Companion.e);
            Updater.b(composer, compositeKeyHash, ComposeUiNode.Companion.g);
            Updater.a(composer, ComposeUiNode.Companion.h);
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d);
            // Inside the sized node the handle gets a null modifier and flag 1. The other branch
            // passes the captured modifier with flag 0.
            AndroidCursorHandle_androidKt.b(null, composer, 0, 1);
            composer.v();
            composer.P();
          } else {
            composer.V(-1243644858);
            AndroidCursorHandle_androidKt.b(modifier, composer, 0, 0);
            composer.P();
          }
        } else {
          composer.L();
        }
        return unit;
      }
      case 1:
        return ChatDialogsKt.chatDialogContent(value, (MutableState) target, (Composer) obj, (Integer) obj2);
      case 2:
        return CustomSettingsDialogsKt.settingsDialogContent((MutableIntState) target, value, (Composer) obj, (Integer) obj2);
      case 3:
        // Cases 3 and 5 ignore the incoming flags and pass RecomposeScopeImplKt.a(1) instead. They
        // also return Unit themselves rather than the callee's result.
        PullToRefreshKt.a((FloatProducer) target, value, (Composer) obj, RecomposeScopeImplKt.a(1));
        return unit;
      case 4:
        return TalkListDrawerKt.drawerUserHeader((UserConfig) target, value, (Composer) obj, (Integer) obj2);
      default:
        TextFieldImplKt.c(value, (Function2) target, (Composer) obj, RecomposeScopeImplKt.a(1));
        return unit;
    }
  }

  /**
   * Same as the first constructor, with value and target swapped in the parameter list.
   */
  public ComposeLambdaWrapper(long value, Object target, int kind) {
    this.kind = kind;
    this.value = value;
    this.target = target;
  }

  /**
   * kind is set to 3 whatever the argument, so invoke takes the pull-to-refresh branch.
   */
  public ComposeLambdaWrapper(FloatProducer floatProducer, long value, int kind) {
    this.kind = 3;
    this.target = floatProducer;
    this.value = value;
  }

  /**
   * kind is set to 5 whatever the argument, so invoke reaches the default text-field branch.
   */
  public ComposeLambdaWrapper(long value, Function2 function2, int kind) {
    this.kind = 5;
    this.value = value;
    this.target = function2;
  }
}
