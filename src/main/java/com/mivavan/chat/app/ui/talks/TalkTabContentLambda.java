/*
 * Fixes a LazyListState and a case number at construction; each invoke passes that state to one of
 * two list-reading calls.
 */
package com.mivavan.chat.app.ui.talks;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

// Shared holder for two TalkTabContent lambdas; caseIndex picks which one runs.
public final class TalkTabContentLambda implements Function0 {
  public final LazyListState listState;

  public final int caseIndex;

  /**
   * The case number is stored as given, with no range check.
   */
  public TalkTabContentLambda(LazyListState listState, int i) {
    this.caseIndex = i;
    this.listState = listState;
  }

  @Override
  public final Object invoke() {
    int i = this.caseIndex;
    LazyListState _this = this.listState;
    // Only 0 selects visibleItems; any other value, for example 1 or -3, falls through to
    // visibleIndexRange.
    switch (i) {
      case 0 -> {
        return TalkListRowsKt$TalkTabContent$3$1.visibleItems(_this);
      }
    }
    return TalkListRowsKt$TalkTabContent$4$1.visibleIndexRange(_this);
  }
}
