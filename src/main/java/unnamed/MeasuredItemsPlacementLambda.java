/*
 * Placement block for lazy grid items (type 0) or lazy list items (any other type). It places each
 * measured item from the main list and then from the extra list into the given PlacementScope,
 * passing the lookahead flag through. Elements are cast to the grid or list item class, so a
 * mismatched element throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MeasuredItemsPlacementLambda implements Function1 {
  public final int type;
  public final MutableState state;
  public final ArrayList items;
  public final List extraItems;
  public final boolean lookahead;

  public MeasuredItemsPlacementLambda(MutableState mutableState, ArrayList arrayList, List list, boolean lookahead, int type) {
    this.type = type;
    state = mutableState;
    items = arrayList;
    extraItems = list;
    this.lookahead = lookahead;
  }

  @Override
  public final Object invoke(Object object) {
    MutableState mutableState = state;
    ArrayList arrayList = items;
    List list = extraItems;
    boolean isLookahead = lookahead;
    Unit unit = Unit.INSTANCE;
    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) object;
    switch (type) {
      case 0: {
        // Scope field a is set true around both loops and reset to false before returning. An
        // exception thrown by an item leaves it true.
        placementScope.a = true;
        // Sizes are read once before each loop, so elements appended during placement are not
        // placed.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
          ((LazyGridMeasuredItem) arrayList.get(i)).p(placementScope, isLookahead);
        }
        int extraSize = list.size();
        for (int i = 0; i < extraSize; i++) {
          ((LazyGridMeasuredItem) list.get(i)).p(placementScope, isLookahead);
        }
        placementScope.a = false;
        mutableState.getValue();
        return unit;
      }
      default: {
        placementScope.a = true;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
          ((LazyListMeasuredItem) arrayList.get(i)).g(placementScope, isLookahead);
        }
        int extraSize = list.size();
        for (int i = 0; i < extraSize; i++) {
          ((LazyListMeasuredItem) list.get(i)).g(placementScope, isLookahead);
        }
        placementScope.a = false;
        mutableState.getValue();
        return unit;
      }
    }
  }
}
