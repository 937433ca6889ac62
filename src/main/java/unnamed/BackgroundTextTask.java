/*
 * Holds six untyped arguments and a kind code as a Runnable, so a call can be posted and run later
 * against one of five targets. Kind 0 measures text intrinsics inside its own mutable snapshot,
 * within a trace section. Kinds 1 to 4 cast the six values to the parameter types of an
 * ad-mediation entry point and forward them. The caller must pass the objects in the order and
 * with the types that the chosen kind casts to.
 */
package unnamed;

import android.app.Activity;
import android.os.Trace;
import android.view.ViewGroup;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.Lifecycle;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;

import java.util.List;

import kotlin.collections.EmptyList;

public final class BackgroundTextTask implements Runnable {
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;
  public final Object sixth;
  /**
   * Selects the branch in run. Kinds 0 to 3 each have their own case, and every other value takes
   * the signal-collection branch.
   */
  public final int kind;

  public BackgroundTextTask(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object sixth = this.sixth;
    Object fifth = this.fifth;
    Object fourth = this.fourth;
    Object third = this.third;
    Object second = this.second;
    Object first = this.first;
    switch (kind) {
      case 0: {
        TextStyle textStyle = (TextStyle) first;
        LayoutDirection layoutDirection = (LayoutDirection) second;
        List placeholders = (List) third;
        AnnotatedString annotatedString = (AnnotatedString) fourth;
        Density density = (Density) fifth;
        FontFamily.Resolver resolver = (FontFamily.Resolver) sixth;
        StaticProvidableCompositionLocal unusedLocal = BasicText_androidKt.a;
        // The section is closed in the outer finally, so it ends even when measurement throws.
        Trace.beginSection("BackgroundTextMeasurement");
        try {
          MutableSnapshot snapshot = Snapshot.Companion.g(null, null);
          try {
            // This result is handed to Snapshot.q in the inner finally, so that call runs whether
            // or not building the intrinsics throws.
            Snapshot previous = snapshot.j();
            try {
              TextStyle resolvedStyle = TextStyleKt.a(textStyle, layoutDirection);
              MultiParagraphIntrinsics intrinsics = new MultiParagraphIntrinsics(annotatedString, resolvedStyle,
                  placeholders == null ? EmptyList.a : placeholders, density, resolver);
              intrinsics.b();
              intrinsics.c();
            } finally {
              Snapshot.q(previous);
            }
          } catch (Throwable th) {
            snapshot.c();
            throw th;
          }
          // Reached only after measurement succeeded. c is also called here, so each path calls it
          // exactly once.
          snapshot.w().a();
          snapshot.c();
        } finally {
          Trace.endSection();
        }
        return;
      }
      // Each remaining case casts the six fields by position. A value of the wrong type in any
      // slot makes the cast throw ClassCastException before the target is called.
      case 1:
        MaxFullscreenAdImpl.q((MaxFullscreenAdImpl) first, (String) second, (String) third, (Activity) fourth, (ViewGroup) fifth,
            (Lifecycle) sixth);
        return;
      case 2:
        MediationServiceImpl.f((MediationServiceImpl) first, (com.applovin.impl.x4) second,
            (com.applovin.impl.mediation.h) third, (MaxAdapterParametersImpl) fourth, (com.applovin.impl.i5) fifth,
            (Activity) sixth);
        return;
      case 3:
        com.applovin.impl.mediation.ads.a_2.b((String) first, (String) second, (MaxAdFormat) third, (String) fourth,
            (com.applovin.impl.sdk.l) fifth, (String) sixth);
        return;
      default:
        com.applovin.impl.mediation.h.s((com.applovin.impl.mediation.h) first, (MaxSignalProvider) second,
            (MaxAdapterSignalCollectionParameters) third, (Activity) fourth, (com.applovin.impl.i5) fifth,
            (com.applovin.impl.x4) sixth);
        return;
    }
  }
}
