/*
 * Casts its one argument to Long and passes it on to mapValue, returning that result.
 */
package com.mivavan.chat.app.ui.settings;

import kotlin.jvm.functions.Function1;

public final class CustomSettingsRouteFunction implements Function1 {
   @Override
   public final Object invoke(Object it) {
      return CustomSettingsRouteKt$CustomSettingsRoute$1$9$1.mapValue((Long) it);
   }
}
