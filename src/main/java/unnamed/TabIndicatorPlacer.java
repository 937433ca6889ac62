/*
 * Places a tab's text and icon inside a tab of known width and height during layout. When only one
 * of the two is present, it is placed at x 0 and centered on the tab height. When both are
 * present, the text is centered horizontally near the bottom and the icon above it, using the
 * baselines captured at measure time.
 */
package unnamed;

import androidx.compose.material3.TabKt;
import androidx.compose.material3.tokens.PrimaryNavigationTabTokens;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabIndicatorPlacer implements Function1 {
  public final Placeable textPlaceable;
  public final Placeable iconPlaceable;
  public final MeasureScope measureScope;
  public final int tabWidth;
  public final int tabHeight;
  public final Integer firstBaseline;
  public final Integer lastBaseline;

  public TabIndicatorPlacer(Placeable textPlaceable, Placeable iconPlaceable, MeasureScope measureScope, int tabWidth, int tabHeight, Integer firstBaseline, Integer lastBaseline) {
    this.textPlaceable = textPlaceable;
    this.iconPlaceable = iconPlaceable;
    this.measureScope = measureScope;
    this.tabWidth = tabWidth;
    this.tabHeight = tabHeight;
    this.firstBaseline = firstBaseline;
    this.lastBaseline = lastBaseline;
  }

  @Override
  public final Object invoke(Object obj) {
    float baselineOffset;
    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
    Placeable text = this.textPlaceable;
    Placeable icon = this.iconPlaceable;
    int height = this.tabHeight;
    // If both are null, nothing is placed.
    if (text == null || icon == null) {
      // Only one of text and icon is present: center it vertically
      if (text != null) {
        float unusedPadding = TabKt.a;
        Placeable.PlacementScope.n(placementScope, text, 0, (height - text.b) / 2);
      } else if (icon != null) {
        float unusedPadding = TabKt.a;
        Placeable.PlacementScope.n(placementScope, icon, 0, (height - icon.b) / 2);
      }
    } else {
      Integer first = this.firstBaseline;
      int firstValue = first.intValue();
      Integer last = this.lastBaseline;
      int lastValue = last.intValue();
      // Equal first and last baselines mean the text has one line, which selects a different
      // offset constant than multi-line text.
      if (firstValue == lastValue) {
        baselineOffset = TabKt.c;
      } else {
        baselineOffset = TabKt.d;
      }
      MeasureScope measureScope = this.measureScope;
      int baselinePx = measureScope.O0(baselineOffset);
      // The text's bottom offset is the token spacing plus the chosen baseline offset, both
      // converted to pixels.
      int textOffset = measureScope.O0(PrimaryNavigationTabTokens.b) + baselinePx;
      int iconOffset = (icon.b + measureScope.V1(TabKt.e)) - firstValue;
      int width = this.tabWidth;
      int textX = (width - text.a) / 2;
      // For example, height 72, lastValue 20 and textOffset 14 give textY 38. The icon is then
      // placed iconOffset pixels above that.
      int textY = (height - lastValue) - textOffset;
      Placeable.PlacementScope.n(placementScope, text, textX, textY);
      // The icon is centered horizontally by the same rule as the text, using its own a.
      Placeable.PlacementScope.n(placementScope, icon, (width - icon.a) / 2, textY - iconOffset);
    }
    return Unit.a;
  }
}
