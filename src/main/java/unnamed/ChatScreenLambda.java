/*
 * Stores two chat messages, the chat UI actions, a colour palette, four booleans, a string and a
 * change mask, and replays them into one of four ChatScreenKt functions when Compose invokes it
 * with a Composer and an int. The kind field is set once in the constructor and picks the target.
 * Kinds 0, 1 and 2 each map to one fixed function, and every other value falls to the default
 * branch. Every branch passes the stored values in the same order, so the kind changes only which
 * function is called.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.ui.chat.ChatColorPalette;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.chat.ChatUiActions;

import kotlin.jvm.functions.Function2;

public final class ChatScreenLambda implements Function2 {
   /**
    * Read on each invoke and never changed. Any value other than 0, 1 or 2, negatives included,
    * reaches the default branch.
    */
   public final int kind;
   public final MessageChat firstMessage;
   public final MessageChat secondMessage;
   public final ChatUiActions actions;
   public final ChatColorPalette palette;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final String text;
   public final boolean thirdFlag;
   public final boolean fourthFlag;
   /**
    * Change mask taken at construction and forwarded untouched as the tenth argument. The int that
    * invoke receives is forwarded as a separate final argument.
    */
   public final int changed;

   /**
    * kind comes last in the parameter list but only chooses the branch. Every other parameter is
    * stored as given.
    */
   public ChatScreenLambda(
      MessageChat firstMessage,
      MessageChat secondMessage,
      ChatUiActions actions,
      ChatColorPalette palette,
      boolean firstFlag,
      boolean secondFlag,
      String text,
      boolean thirdFlag,
      boolean fourthFlag,
      int changed,
      int kind
   ) {
      this.kind = kind;
      this.firstMessage = firstMessage;
      this.secondMessage = secondMessage;
      this.actions = actions;
      this.palette = palette;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.text = text;
      this.thirdFlag = thirdFlag;
      this.fourthFlag = fourthFlag;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object first, Object second) {
      // Each branch casts first to Composer and unboxes second as an Integer. A value of another
      // type throws ClassCastException, and a null second throws NullPointerException.
      switch (this.kind) {
         case 0:
            Composer firstComposer = (Composer)first;
            int firstFlags = (Integer)second;
            return ChatScreenKt.L0(
                  this.firstMessage,
                  this.secondMessage,
                  this.actions,
                  this.palette,
                  this.firstFlag,
                  this.secondFlag,
                  this.text,
                  this.thirdFlag,
                  this.fourthFlag,
                  this.changed,
                  firstComposer,
                  firstFlags
            );
         case 1:
            Composer secondComposer = (Composer)first;
            int secondFlags = (Integer)second;
            return ChatScreenKt.R(
                  this.firstMessage,
                  this.secondMessage,
                  this.actions,
                  this.palette,
                  this.firstFlag,
                  this.secondFlag,
                  this.text,
                  this.thirdFlag,
                  this.fourthFlag,
                  this.changed,
                  secondComposer,
                  secondFlags
            );
         case 2:
            Composer thirdComposer = (Composer)first;
            int thirdFlags = (Integer)second;
            return ChatScreenKt.A0(
                  this.firstMessage,
                  this.secondMessage,
                  this.actions,
                  this.palette,
                  this.firstFlag,
                  this.secondFlag,
                  this.text,
                  this.thirdFlag,
                  this.fourthFlag,
                  this.changed,
                  thirdComposer,
                  thirdFlags
            );
         // Catches every kind outside 0 to 2, so an unexpected kind calls Y rather than failing.
         default:
            Composer defaultComposer = (Composer)first;
            int defaultFlags = (Integer)second;
            return ChatScreenKt.Y(
                  this.firstMessage,
                  this.secondMessage,
                  this.actions,
                  this.palette,
                  this.firstFlag,
                  this.secondFlag,
                  this.text,
                  this.thirdFlag,
                  this.fourthFlag,
                  this.changed,
                  defaultComposer,
                  defaultFlags
            );
      }
   }
}
