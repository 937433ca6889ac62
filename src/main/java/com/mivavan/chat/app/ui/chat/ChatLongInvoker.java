/*
 * One Function1 class serves five single-argument callbacks. Each instance fixes its kind when
 * built, and invoke casts the argument to Long and passes it to the static body that kind selects.
 */
package com.mivavan.chat.app.ui.chat;

import kotlin.jvm.functions.Function1;

/**
 * Shared callback taking a {@link Long}; {@code kind} selects which lambda body runs.
 */
public final class ChatLongInvoker implements Function1 {
  public final int kind;

  public ChatLongInvoker(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object o) {
    // A non-Long argument throws ClassCastException here, before any body runs.
    Long p1 = (Long) o;
    switch (kind) {
      case 0: return ChatRouteKt$ChatRoute$14$1.applyValue(p1);
      case 1: return ChatRouteKt$ChatRoute$16$1.applyValue(p1);
      case 2: return ChatRouteKt$ChatRoute$8$1$1.onFrameTick(p1);
      case 3: return ChatScreenKt$ChatComposer$5$1.onFrame(p1);
      // Any kind outside 0 to 3, negatives included, ends up here.
      default: return ChatScreenKt$ChatComposer$7$1$1$1$2$1$1$4.onFrame(p1);
    }
  }
}
