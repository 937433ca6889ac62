/*
 * Casts the single argument to String and returns the result of
 * EmojiHistoryStore$load$storedEmojis$1.mapStoredEmoji for it.
 */
package com.mivavan.chat.app.ui.common.emojipicker;

import kotlin.jvm.functions.Function1;

public final class StoredEmojiMapper implements Function1 {
   @Override
   public final Object invoke(Object value) {
      return EmojiHistoryStore$load$storedEmojis$1.mapStoredEmoji((String) value);
   }
}
