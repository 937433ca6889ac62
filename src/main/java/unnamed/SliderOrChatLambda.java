/*
 * A single Function2 serves either a chat component or one of two slider parts from Material 3
 * SliderDefaults, reusing its generic fields under different types for each mode. The chat
 * constructor always sets mode 0 and stores strings and a Function0. The slider constructor takes
 * its mode from kind. Mode 1 expects a SliderState target, and any other value expects a
 * MutableInteractionSource. invoke casts the fields back according to mode, so the slider
 * constructor must never receive kind 0, or its fields would be cast to String.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.mivavan.chat.app.ui.chat.ChatComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda whose mode selects the branch handled by {@link #invoke(Object, Object)}.
 */
public final class SliderOrChatLambda implements Function2 {
   /**
    * 0 selects the chat component branch. 1 and every other value select one of the two slider
    * branches.
    */
   public final int mode;
   public final Object defaults;
   public final Object target;
   public final Object modifier;
   public final Object colors;
   public final boolean enabled;
   public final long packedValue;

   /**
    * In the slider branches this mask is ORed with 1 before updateChangedFlags. In mode 0 it is
    * passed to ChatComponentsKt.r as it is.
    */
   public final int changedFlags;

   /** Slider lambda constructor. */
   public SliderOrChatLambda(
         SliderDefaults defaults,
         Object target,
         Modifier modifier,
         SliderColors colors,
         boolean enabled,
         long packedValue,
         int changedFlags,
         int kind
   ) {
      this.mode = kind;
      this.defaults = defaults;
      this.target = target;
      this.modifier = modifier;
      this.colors = colors;
      this.enabled = enabled;
      this.packedValue = packedValue;
      this.changedFlags = changedFlags;
      }

   /** Chat component lambda constructor. */
   public SliderOrChatLambda(
         String modifier,
         String colors,
         boolean enabled,
         String defaults,
         Function0 target,
         long packedValue,
         int changedFlags
   ) {
      // The fields are stored crosswise: the first string goes into defaults, the second into
      // target, the fourth argument into modifier and the Function0 into colors. invoke reads that
      // same layout back, so r receives the constructor's arguments in their original order.
      this.mode = 0;
      this.defaults = modifier;
      this.target = colors;
      this.enabled = enabled;
      this.modifier = defaults;
      this.colors = target;
      this.packedValue = packedValue;
      this.changedFlags = changedFlags;
      }

   @Override
   public Object invoke(Object param1, Object param2) {
      int kind = this.mode;
      Unit result = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            String title = (String)this.defaults;
            String subtitle = (String)this.target;
            String iconContentDescription = (String)this.modifier;
            Function0 iconTintProvider = (Function0)this.colors;
            Composer composer = (Composer)param1;
            // Unlike the slider branches, the caller's flags are passed to r alongside the stored
            // mask.
            int flags = (Integer)param2;
            return ChatComponentsKt.r(
                  title,
                  subtitle,
                  this.enabled,
                  iconContentDescription,
                  iconTintProvider,
                  this.packedValue,
                  this.changedFlags,
                  (Composer)composer,
                  flags
            );
         }
         case 1: {
            Composer composer = (Composer)param1;
            int flags = (Integer)param2;
            // Reads INSTANCE but does not use it. The call goes through the SliderDefaults object
            // stored at construction.
            SliderDefaults sliderDefaultsInstance = SliderDefaults.INSTANCE;
            SliderState state = (SliderState)this.target;
            Modifier sliderModifier = (Modifier)this.modifier;
            SliderColors sliderColors = (SliderColors)this.colors;
            boolean sliderEnabled = this.enabled;
            long value = this.packedValue;
            // Forces bit 0 on before updateChangedFlags: a stored mask of 6 becomes 7, and 7 stays
            // 7. The flags passed to invoke are unboxed but not forwarded.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            SliderDefaults sliderDefaults = (SliderDefaults)this.defaults;
            sliderDefaults.b(state, sliderModifier, sliderColors, sliderEnabled, value, composer, updatedFlags);
            return result;
         }
         // Reached for any mode other than 0 or 1. target must be a MutableInteractionSource here,
         // and the call goes to a rather than b.
         default: {
            Composer composer = (Composer)param1;
            int flags = (Integer)param2;
            SliderDefaults sliderDefaultsInstance = SliderDefaults.INSTANCE;
            MutableInteractionSource interactionSource = (MutableInteractionSource)this.target;
            Modifier sliderModifier = (Modifier)this.modifier;
            SliderColors sliderColors = (SliderColors)this.colors;
            boolean sliderEnabled = this.enabled;
            long value = this.packedValue;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            SliderDefaults sliderDefaults = (SliderDefaults)this.defaults;
            sliderDefaults.a(interactionSource, sliderModifier, sliderColors, sliderEnabled, value, composer, updatedFlags);
            return result;
         }
      }
   }
}
