/*
 * Routes a Composer and an Integer to one of thirty stored composable content functions, chosen by
 * a classId fixed at construction. Each id maps to exactly one target, so an instance always calls
 * the same function. The Integer is cast but never unboxed, so it reaches the target as an object,
 * null included.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.common.emojipicker.ComposableSingletons$EmojiPickerKt;
import com.mivavan.chat.app.ui.media.ComposableSingletons$FileShareComponentsKt;
import com.mivavan.chat.app.ui.media.ComposableSingletons$SendGifScreenKt;
import com.mivavan.chat.app.ui.media.ComposableSingletons$SendImageScreenKt;
import com.mivavan.chat.app.ui.media.ComposableSingletons$SingleTouchImageScreenKt;
import com.mivavan.chat.app.ui.profile.ComposableSingletons$EditProfileDialogsKt;
import com.mivavan.chat.app.ui.register.ComposableSingletons$RegisterDialogsKt;
import com.mivavan.chat.app.ui.register.ComposableSingletons$RegisterScreenKt;
import com.mivavan.chat.app.ui.report.ComposableSingletons$ReportProfileComponentsKt;
import com.mivavan.chat.app.ui.splash.ComposableSingletons$SplashRouteKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda2 implements Function2 {
   /**
    * Values 0 to 28 hit explicit cases, and any other value, negatives included, falls to the
    * default splash call. Ids are positional, so renumbering a case changes which target existing
    * instances call.
    */
   public final int classId;

   public ComposableSingletonLambda2(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int classId = this.classId;
      // Both casts run before the switch. A first that is not a Composer, or a second that is not
      // an Integer, throws ClassCastException for every id.
      Composer composer = (Composer) first;
      Integer changed = (Integer) second;
      switch (classId) {
         // Ids 0 to 8 cover every EditProfileDialogs target, 9 to 11 the emoji picker, 12 to 14
         // file sharing, and 15 to 21 the register dialogs.
         case 0:
            return ComposableSingletons$EditProfileDialogsKt.discardChangesTitle(composer, changed);
         case 1:
            return ComposableSingletons$EditProfileDialogsKt.discardChangesContentText(composer, changed);
         case 2:
            return ComposableSingletons$EditProfileDialogsKt.relationshipIntentDialogTitle(composer, changed);
         case 3:
            return ComposableSingletons$EditProfileDialogsKt.nickTitle(composer, changed);
         case 4:
            return ComposableSingletons$EditProfileDialogsKt.languageDialogTitle(composer, changed);
         case 5:
            return ComposableSingletons$EditProfileDialogsKt.imATitle(composer, changed);
         case 6:
            return ComposableSingletons$EditProfileDialogsKt.zodiacDialogTitle(composer, changed);
         case 7:
            return ComposableSingletons$EditProfileDialogsKt.myAgeTitle(composer, changed);
         case 8:
            return ComposableSingletons$EditProfileDialogsKt.educationDialogTitle(composer, changed);
         case 9:
            return ComposableSingletons$EmojiPickerKt.renderBackspaceIcon(composer, changed);
         case 10:
            return ComposableSingletons$EmojiPickerKt.renderCloseIconAlt(composer, changed);
         case 11:
            return ComposableSingletons$EmojiPickerKt.renderCloseIcon(composer, changed);
         case 12:
            return ComposableSingletons$FileShareComponentsKt.searchTextContent(composer, changed);
         case 13:
            return ComposableSingletons$FileShareComponentsKt.searchIconContent(composer, changed);
         case 14:
            return ComposableSingletons$FileShareComponentsKt.closeIconContent(composer, changed);
         case 15:
            return ComposableSingletons$RegisterDialogsKt.firstDialogContent(composer, changed);
         case 16:
            return ComposableSingletons$RegisterDialogsKt.secondDialogContent(composer, changed);
         case 17:
            return ComposableSingletons$RegisterDialogsKt.thirdDialogContent(composer, changed);
         case 18:
            return ComposableSingletons$RegisterDialogsKt.fourthDialogContent(composer, changed);
         case 19:
            return ComposableSingletons$RegisterDialogsKt.fifthDialogContent(composer, changed);
         case 20:
            return ComposableSingletons$RegisterDialogsKt.sixthDialogContent(composer, changed);
         case 21:
            return ComposableSingletons$RegisterDialogsKt.seventhDialogContent(composer, changed);
         // Id 22 is the only RegisterScreen target, and ids 23 to 25 go to the report profile
         // components.
         case 22:
            return ComposableSingletons$RegisterScreenKt.screenContent(composer, changed);
         case 23:
            return ComposableSingletons$ReportProfileComponentsKt.firstComponentContent(composer, changed);
         case 24:
            return ComposableSingletons$ReportProfileComponentsKt.secondComponentContent(composer, changed);
         case 25:
            return ComposableSingletons$ReportProfileComponentsKt.thirdComponentContent(composer, changed);
         case 26:
            return ComposableSingletons$SendGifScreenKt.sendIconContent(composer, changed);
         // Ids 26 and 27 call methods with the same name, sendIconContent, on different classes,
         // so swapping them changes which screen's content runs without any compile error.
         case 27:
            return ComposableSingletons$SendImageScreenKt.sendIconContent(composer, changed);
         case 28:
            return ComposableSingletons$SingleTouchImageScreenKt.shareIconContent(composer, changed);
         // Reached for any classId outside 0 to 28, so an out-of-range id calls the splash target
         // instead of failing.
         default:
            return ComposableSingletons$SplashRouteKt.invoke(composer, changed);
      }
   }
}
