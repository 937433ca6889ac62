/*
 * Forwards a gesture position to the zoomable image's onGesture handler and returns whatever that
 * handler returns. Along with the position it passes the viewport width and height and the scale
 * and offset state captured at construction.
 */
package com.mivavan.chat.app.ui.media;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class ZoomGestureCallback implements Function1 {
   public final MutableState offset;
   public final MutableFloatState scale;
   public final float viewportHeight;
   public final float viewportWidth;

   public ZoomGestureCallback(float viewportWidth, float viewportHeight, MutableFloatState scale, MutableState offset) {
      this.viewportWidth = viewportWidth;
      this.viewportHeight = viewportHeight;
      this.scale = scale;
      this.offset = offset;
   }

   @Override
   public final Object invoke(Object value) {
      MutableState offset = this.offset;
      // The argument must be an Offset; any other type throws ClassCastException here.
      Offset position = (Offset)value;
      return SingleTouchImageComponentsKt$ZoomableImage$5$1.onGesture(
         this.viewportWidth, this.viewportHeight, this.scale, offset, position
      );
   }
}
