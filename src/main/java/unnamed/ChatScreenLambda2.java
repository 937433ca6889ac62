/*
 * Captures the arguments of a composable call so the Compose runtime can run it again: invoke
 * receives the Composer and a boxed Integer mask, then passes all six stored values followed by
 * those two to a function in ChatScreenKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda that re-invokes one of two composables in [ChatScreenKt], chosen by the kind
 * passed to the constructor.
 */
public final class ChatScreenLambda2 implements Function2 {

  public final int kind;
  public final Modifier modifier;
  public final Alignment.Horizontal horizontal;
  public final Function2 content;
  public final Function2 header;
  public final int changedFlags;
  public final int defaultFlags;

  /** @param discriminator 0 = restartAlignedSlots, anything else = restartAlignedContent. */
  public ChatScreenLambda2(
      Modifier modifier,
      Alignment.Horizontal horizontal,
      Function2 content,
      Function2 header,
      int changedFlags,
      int changedFlags1,
      int discriminator) {
    this.kind = discriminator;
    this.modifier = modifier;
    this.horizontal = horizontal;
    this.content = content;
    this.header = header;
    this.changedFlags = changedFlags;
    // The sixth constructor argument lands in defaultFlags; both stored masks are forwarded
    // untouched, unlike the mask given to invoke, which is unboxed on each call.
    this.defaultFlags = changedFlags1;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changed) {
    int changed1 = ((Integer) changed).intValue();
    switch (this.kind) {
      // Kind 0 leaves the switch through this empty block and reaches the restartAlignedSlots call
      // below; every other value, negative ones included, returns from the default branch.
      case 0 ->
          {
          }
      default -> {
        return ChatScreenKt.restartAlignedContent(
            this.modifier, this.horizontal, this.content, this.header, this.changedFlags, this.defaultFlags,
            (Composer) composer, changed1);
      }
    }
    return ChatScreenKt.restartAlignedSlots(
        this.modifier, this.horizontal, this.content, this.header, this.changedFlags, this.defaultFlags,
        (Composer) composer, changed1);
  }
}
