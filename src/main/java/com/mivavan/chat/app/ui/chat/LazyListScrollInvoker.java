package com.mivavan.chat.app.ui.chat;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback over a {@link LazyListState} and an index; {@code kind} selects the lambda body.
 */
public final class LazyListScrollInvoker implements Function0 {
  public final int kind;
  public final LazyListState listState;
  public final int key;

  /**
   * kind is the last argument here but the first field, so callers pass the state, then the key,
   * then the kind.
   */
  public LazyListScrollInvoker(LazyListState listState, int key, int kind) {
    this.kind = kind;
    this.listState = listState;
    this.key = key;
  }

  @Override
  public final Object invoke() {
    // Only kind 0 reads the list state; every other value goes to the viewport snapshot branch.
    switch (kind) {
      case 0: return ChatRouteKt$ChatRoute$6$1.readListState(listState, key);
      default: return ChatRouteKt$ChatRoute$7$1.viewportSnapshot(listState, key);
    }
  }
}
