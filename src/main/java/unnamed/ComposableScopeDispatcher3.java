/*
 * Routes a single Function3 type to many content lambdas held by the singleton holders for the
 * custom settings dialogs, the custom settings screen and the edit-profile dialogs. The index
 * fixed at construction selects the target. Each branch casts the scope, the Composer and the
 * Integer, then returns whatever the target returns. Indices 0 to 6 and 20 upward cast the scope
 * to RowScope, while 7 to 19 cast it to LazyItemScope. A caller must therefore pair each index
 * with the matching scope type.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.profile.ComposableSingletons$EditProfileDialogsKt;
import com.mivavan.chat.app.ui.settings.ComposableSingletons$CustomSettingsDialogsKt;
import com.mivavan.chat.app.ui.settings.ComposableSingletons$CustomSettingsScreenKt;

import kotlin.jvm.functions.Function3;

public final class ComposableScopeDispatcher3 implements Function3 {
   /**
    * Indices 0 to 6 go to CustomSettingsDialogs, 7 to 19 to CustomSettingsScreen, and 20 to 28 to
    * EditProfileDialogs. Any other value, such as 29 or -1, goes to the default EditProfileDialogs
    * target.
    */
   public final int index;

   public ComposableScopeDispatcher3(int index) {
      this.index = index;
   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      switch (this.index) {
         case 0:
            return ComposableSingletons$CustomSettingsDialogsKt.c((RowScope)scope, (Composer)composer, (Integer)changed);
         case 1:
            return ComposableSingletons$CustomSettingsDialogsKt.g((RowScope)scope, (Composer)composer, (Integer)changed);
         case 2:
            return ComposableSingletons$CustomSettingsDialogsKt.f((RowScope)scope, (Composer)composer, (Integer)changed);
         case 3:
            return ComposableSingletons$CustomSettingsDialogsKt.b((RowScope)scope, (Composer)composer, (Integer)changed);
         case 4:
            return ComposableSingletons$CustomSettingsDialogsKt.k((RowScope)scope, (Composer)composer, (Integer)changed);
         case 5:
            return ComposableSingletons$CustomSettingsDialogsKt.d((RowScope)scope, (Composer)composer, (Integer)changed);
         case 6:
            return ComposableSingletons$CustomSettingsDialogsKt.e((RowScope)scope, (Composer)composer, (Integer)changed);
         case 7:
            // From here through index 19 the receiver is a LazyItemScope, the scope given to items
            // of a lazy list.
            return ComposableSingletons$CustomSettingsScreenKt.k((LazyItemScope)scope, (Composer)composer, (Integer)changed);
         case 8:
            return ComposableSingletons$CustomSettingsScreenKt.i((LazyItemScope)scope, (Composer)composer, (Integer)changed);
         case 9:
            return ComposableSingletons$CustomSettingsScreenKt.b((LazyItemScope)scope, (Composer)composer, (Integer)changed);
         case 10:
            return ComposableSingletons$CustomSettingsScreenKt.j((LazyItemScope)scope, (Composer)composer, (Integer)changed);
         case 11:
            return ComposableSingletons$CustomSettingsScreenKt.d((LazyItemScope)scope, (Composer)composer, (Integer)changed);
         case 12:
            return ComposableSingletons$CustomSettingsScreenKt.c((LazyItemScope)scope, (Composer)composer, (Integer)changed);
         case 13:
            return ComposableSingletons$CustomSettingsScreenKt.e((LazyItemScope)scope, (Composer)composer, (Integer)changed);
         case 14:
            return ComposableSingletons$CustomSettingsScreenKt.l((LazyItemScope)scope, (Composer)composer, (Integer)changed);
         case 15:
            return ComposableSingletons$CustomSettingsScreenKt.h((LazyItemScope)scope, (Composer)composer, (Integer)changed);
         case 16:
            return ComposableSingletons$CustomSettingsScreenKt.a((LazyItemScope)scope, (Composer)composer, (Integer)changed);
         case 17:
            return ComposableSingletons$CustomSettingsScreenKt.m((LazyItemScope)scope, (Composer)composer, (Integer)changed);
         case 18:
            return ComposableSingletons$CustomSettingsScreenKt.g((LazyItemScope)scope, (Composer)composer, (Integer)changed);
         case 19:
            return ComposableSingletons$CustomSettingsScreenKt.f((LazyItemScope)scope, (Composer)composer, (Integer)changed);
         case 20:
            // Index 20 starts the edit-profile block, where the receiver is a RowScope again.
            return ComposableSingletons$EditProfileDialogsKt.d((RowScope)scope, (Composer)composer, (Integer)changed);
         case 21:
            return ComposableSingletons$EditProfileDialogsKt.i((RowScope)scope, (Composer)composer, (Integer)changed);
         case 22:
            return ComposableSingletons$EditProfileDialogsKt.D((RowScope)scope, (Composer)composer, (Integer)changed);
         case 23:
            return ComposableSingletons$EditProfileDialogsKt.w((RowScope)scope, (Composer)composer, (Integer)changed);
         case 24:
            return ComposableSingletons$EditProfileDialogsKt.n((RowScope)scope, (Composer)composer, (Integer)changed);
         case 25:
            return ComposableSingletons$EditProfileDialogsKt.u((RowScope)scope, (Composer)composer, (Integer)changed);
         case 26:
            return ComposableSingletons$EditProfileDialogsKt.l0((RowScope)scope, (Composer)composer, (Integer)changed);
         case 27:
            return ComposableSingletons$EditProfileDialogsKt.r((RowScope)scope, (Composer)composer, (Integer)changed);
         case 28:
            return ComposableSingletons$EditProfileDialogsKt.e0((RowScope)scope, (Composer)composer, (Integer)changed);
         // Every index not listed above ends here, so an out-of-range index renders this target
         // rather than throwing.
         default:
            return ComposableSingletons$EditProfileDialogsKt.j((RowScope)scope, (Composer)composer, (Integer)changed);
      }
   }
}
