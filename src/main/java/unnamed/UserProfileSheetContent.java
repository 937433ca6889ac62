/*
 * Composable lambda that draws one of two profile-sheet sections from the same captured list and
 * flags. Kind 0 draws the items section, and any other kind draws the tags section. The incoming
 * Composer and changed integer are passed through unchanged, and a null second argument fails when
 * it is unboxed.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.common.UserProfileSheetKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class UserProfileSheetContent implements Function2 {
  public final int kind;
  public final List items;
  public final int changedFlags;

  public UserProfileSheetContent(int changedFlags, int kind, List items) {
    this.kind = kind;
    this.items = items;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int kind = this.kind;
    return switch (kind) {
      case 0 -> UserProfileSheetKt.profileItemsSection(this.items, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
      default -> UserProfileSheetKt.profileTagsSection(this.items, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
    };
  }
}
