/*
 * Static accessors that return Android framework blend-mode and bitmap-config constants, cast
 * plain objects to the autofill manager and back-invoked dispatcher types, and read or write the
 * color mode of a Configuration. Each method is a single statement with no shared state, so they
 * can be called in any order.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.view.autofill.AutofillManager;
import android.window.OnBackInvokedDispatcher;

public final class BlendModeHelper {

  public static BlendMode srcOutMode() {
    return BlendMode.SRC_OUT;
  }

  /**
   * Returns the raw colorMode bit field as stored, with no masking, so callers must pick out the
   * wide-gamut or HDR bits themselves.
   */
  public static int getColorMode(Configuration configuration) {
    return configuration.colorMode;
  }

  /**
   * RGBA_F16 stores each channel as a half-precision float, giving 8 bytes per pixel.
   */
  public static Bitmap.Config rgbaF16Config() {
    return Bitmap.Config.RGBA_F16;
  }

  public static BlendMode saturationMode() {
    return BlendMode.SATURATION;
  }

  /**
   * The cast throws ClassCastException if obj is not an AutofillManager, and a null obj comes back
   * as null.
   */
  public static AutofillManager asAutofillManager(Object obj) {
    return (AutofillManager) obj;
  }

  /**
   * Same cast rule as the autofill accessor: a wrong type throws ClassCastException and null
   * passes through.
   */
  public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object obj) {
    return (OnBackInvokedDispatcher) obj;
  }

  public static Class autofillManagerClass() {
    return AutofillManager.class;
  }

  /**
   * Writes the field in place on the given instance, so every holder of that Configuration sees
   * the change; colorMode is not validated.
   */
  public static void setColorMode(Configuration configuration, int colorMode) {
    configuration.colorMode = colorMode;
  }

  /**
   * HARDWARE bitmaps keep their pixels in graphics memory only, so code cannot read or write those
   * pixels directly.
   */
  public static Bitmap.Config hardwareConfig() {
    return Bitmap.Config.HARDWARE;
  }

  public static BlendMode colorBlendMode() {
    return BlendMode.COLOR;
  }

  public static BlendMode dstOutMode() {
    return BlendMode.DST_OUT;
  }

  public static BlendMode srcAtopMode() {
    return BlendMode.SRC_ATOP;
  }

  public static BlendMode xorMode() {
    return BlendMode.XOR;
  }

  public static BlendMode plusMode() {
    return BlendMode.PLUS;
  }

  public static BlendMode modulateMode() {
    return BlendMode.MODULATE;
  }

  public static BlendMode screenMode() {
    return BlendMode.SCREEN;
  }

  public static BlendMode overlayMode() {
    return BlendMode.OVERLAY;
  }

  public static BlendMode darkenMode() {
    return BlendMode.DARKEN;
  }

  public static BlendMode lightenMode() {
    return BlendMode.LIGHTEN;
  }

  public static BlendMode colorDodgeMode() {
    return BlendMode.COLOR_DODGE;
  }

  public static BlendMode dstAtopMode() {
    return BlendMode.DST_ATOP;
  }

  public static BlendMode luminosityMode() {
    return BlendMode.LUMINOSITY;
  }

  public static BlendMode srcOverMode() {
    return BlendMode.SRC_OVER;
  }

  public static BlendMode dstMode() {
    return BlendMode.DST;
  }

  public static BlendMode dstOverMode() {
    return BlendMode.DST_OVER;
  }

  public static BlendMode srcInMode() {
    return BlendMode.SRC_IN;
  }

  public static BlendMode dstInMode() {
    return BlendMode.DST_IN;
  }
}
