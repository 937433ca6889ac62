/*
 * Implements a five-argument function whose arguments change meaning with kind. For kinds 0 and 1
 * they are a menu session, a data provider, a dismiss callback, the Composer and a boxed Integer
 * mask, and the mask decides whether the dropdown runs. For other kinds they are a Context, a
 * resolved activity, a read-only flag, the text and a TextRange.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextRange;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

/**
 * Context-menu lambdas. Kinds 0 and 1 show the default text context menu dropdown; any other kind
 * sends the selected text to a resolved {@code PROCESS_TEXT} activity.
 */
public final class ContextMenuActionLambda implements Function5 {

  public final int kind;

  public ContextMenuActionLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object g(Object p0, Object p1, Object p2, Object p3, Serializable p4) {
    Unit unit = Unit.INSTANCE;
    switch (this.kind) {
      case 0:
      case 1: {
        TextContextMenuSession session = (TextContextMenuSession) p0;
        TextContextMenuDataProvider provider = (TextContextMenuDataProvider) p1;
        Function0 onDismiss = (Function0) p2;
        Composer composer = (Composer) p3;
        int changed = (Integer) p4;
        int dirty = changed;
        // Each parameter owns a three-bit slot in the mask; when a slot's two low bits are clear
        // the composer is asked, and a true answer sets 4, 32 or 256, a false one 2, 16 or 128.
        // With changed 0 and all three true, dirty becomes 292.
        if ((changed & 6) == 0) {
          boolean sessionChanged = (changed & 8) == 0 ? composer.U(session) : composer.E(session);
          dirty = changed | (sessionChanged ? 4 : 2);
        }
        if ((changed & 0x30) == 0) {
          boolean providerChanged = (changed & 0x40) == 0 ? composer.U(provider) : composer.E(provider);
          dirty |= providerChanged ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
          dirty |= composer.E(onDismiss) ? 256 : 128;
        }
        // The dropdown runs when composer.s returns true; its second argument is false only when
        // the bits under 0x493 equal 1170, and the dropdown receives dirty with bit 0 and bits
        // above 9 cleared.
        if (composer.s(dirty & 1, (dirty & 0x493) != 1170)) {
          DefaultTextContextMenuDropdownProvider_androidKt.c(session, provider, onDismiss, composer, dirty & 0x3FE);
        } else {
          composer.L();
        }
        return unit;
      }
      default: {
        Context context = (Context) p0;
        ResolveInfo info = (ResolveInfo) p1;
        boolean readOnly = (Boolean) p2;
        CharSequence text = (CharSequence) p3;
        long range = ((TextRange) (Object) p4).a;
        // subSequence throws IndexOutOfBoundsException if the offsets from TextRange.g and
        // TextRange.f lie outside text or the first exceeds the second.
        String selection = text.subSequence(TextRange.g(range), TextRange.f(range)).toString();
        Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
            .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
        ActivityInfo activityInfo = info.activityInfo;
        // setClassName makes the intent explicit, so only the resolved activity receives the
        // selection.
        Intent target = intent.setClassName(activityInfo.packageName, activityInfo.name);
        target.putExtra("android.intent.extra.PROCESS_TEXT", selection);
        context.startActivity(target);
        return unit;
      }
    }
  }

}
