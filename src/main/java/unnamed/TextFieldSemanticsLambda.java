/*
 * A semantics callback for a CoreTextFieldSemanticsModifierNode, with kind selecting one of three
 * actions. Kind 0 receives FillableData, sets the two boolean states s.t and s.s to true, then
 * passes the data's string and the node's t to I2. Kind 1 appends field a of the current
 * TextLayoutResultProxy to the supplied list. Any other kind passes an AnnotatedString's text and
 * the node's t to I2. Kinds 0 and 2 always return true.
 */
package unnamed;

import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextFieldSemanticsLambda implements Function1 {
   public final int kind;
   public final CoreTextFieldSemanticsModifierNode node;

   public TextFieldSemanticsLambda(CoreTextFieldSemanticsModifierNode node, int kind) {
      this.kind = kind;
      this.node = node;
   }

   @Override
   public Object invoke(Object argument) {
      switch (this.kind) {
         case 0:
            CoreTextFieldSemanticsModifierNode fillNode = this.node;
            FillableData data = (FillableData)argument;
            fillNode.s.t.setValue(Boolean.TRUE);
            fillNode.s.s.setValue(Boolean.TRUE);
            // data.a() is cast to String, so a value of any other type throws ClassCastException.
            CoreTextFieldSemanticsModifierNode.I2(fillNode.s, (String)data.a(), fillNode.t);
            return Boolean.TRUE;
         case 1:
            List results = (List)argument;
            CoreTextFieldSemanticsModifierNode layoutNode = this.node;
            // Returns false and leaves the list unchanged when there is no layout proxy yet. d()
            // is called twice, once for the check and once for the read.
            if (layoutNode.s.d() != null) {
               TextLayoutResultProxy proxy = layoutNode.s.d();
               proxy.getClass();
               results.add(proxy.a);
               return true;
            }

            return false;
         default:
            CoreTextFieldSemanticsModifierNode textNode = this.node;
            CoreTextFieldSemanticsModifierNode.I2(textNode.s, ((AnnotatedString)argument).b, textNode.t);
            return Boolean.TRUE;
      }
   }
}
