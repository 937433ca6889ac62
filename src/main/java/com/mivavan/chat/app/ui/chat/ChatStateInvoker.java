/*
 * One Function0 class serves five zero-argument callbacks over a single captured target. The kind
 * set when the object is built decides both which static body invoke calls and how target is cast
 * before the call.
 */
package com.mivavan.chat.app.ui.chat;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * Shared zero-argument callback; {@code kind} selects which lambda body runs on {@code target}.
 */
public final class ChatStateInvoker implements Function0 {
  public final int kind;
  /**
   * Its type must suit kind: a State for kinds 0 to 3 and a TextFieldState for any other kind. A
   * mismatch is not caught at construction and only throws ClassCastException when invoke runs.
   */
  public final Object target;

  public ChatStateInvoker(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: return ChatRouteKt$ChatRoute$13$1.readState((State) target);
      case 1: return ChatRouteKt$ChatRoute$14$1.readState((State) target);
      case 2: return ChatRouteKt$ChatRoute$16$1.readState((State) target);
      case 3: return ChatRouteKt$ChatRoute$19$1$1.readState((State) target);
      // Every kind other than 0 to 3 reaches this branch, so target must be a TextFieldState.
      default: return ChatScreenKt$ChatComposer$2$1.textOf((TextFieldState) target);
    }
  }
}
