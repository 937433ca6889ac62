/*
 * Wraps ignoreLong as a Kotlin Function1; invoke casts its argument to Long, so any other type
 * throws ClassCastException.
 */
package com.mivavan.chat.app.ui.talks;

import kotlin.jvm.functions.Function1;

public final class TalkListSearchFieldLambda implements Function1 {
  public TalkListSearchFieldLambda() {}

  @Override
  public final Object invoke(Object value) {
    return TalkListComponentsKt$TalkListSearchField$1$1.ignoreLong((Long) value);
  }
}
