/*
 * Wraps a content function and its changed flags so that one of fifteen screen theme functions can
 * be called later with a Composer and an Integer. classId, fixed at construction, picks the
 * target. Every target gets the same four arguments in the same order: content, the stored
 * changed, the composer and the caller's value. The stored changed and the caller's Integer stay
 * separate values and are never combined here.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.banned.AppBannedThemeKt;
import com.mivavan.chat.app.ui.blocked.BlockedListRouteKt;
import com.mivavan.chat.app.ui.chat.ChatThemeKt;
import com.mivavan.chat.app.ui.media.FileShareThemeKt;
import com.mivavan.chat.app.ui.media.SendGifThemeKt;
import com.mivavan.chat.app.ui.media.SendImageThemeKt;
import com.mivavan.chat.app.ui.media.SingleTouchImageThemeKt;
import com.mivavan.chat.app.ui.profile.EditProfileThemeKt;
import com.mivavan.chat.app.ui.purchase.RemoveAdsThemeKt;
import com.mivavan.chat.app.ui.register.RegisterThemeKt;
import com.mivavan.chat.app.ui.report.ReportProfileRouteKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsThemeKt;
import com.mivavan.chat.app.ui.splash.SplashThemeKt;
import com.mivavan.chat.app.ui.talks.BeforeTalkThemeKt;
import com.mivavan.chat.app.ui.talks.TalkListComponentsKt;

import kotlin.jvm.functions.Function2;

public final class ThemeLambda2 implements Function2 {
   public final int classId;
   public final Function2 content;
   public final int changed;

   /**
    * changed comes before classId and both are int, so swapping them still compiles but routes to
    * another theme with the wrong flags.
    */
   public ThemeLambda2(int changed, int classId, Function2 content) {
      this.classId = classId;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int classId = this.classId;
      int changed = this.changed;
      Function2 content = this.content;
      Composer composer = (Composer) first;
      // Unboxing happens before the switch, so a null second throws NullPointerException whatever
      // the classId.
      int intValue = (Integer) second;
      switch (classId) {
         // Each id from 0 to 13 reaches a different class, so the mapping has to be looked up
         // rather than inferred from neighbouring ids.
         case 0:
            return AppBannedThemeKt.recomposeTheme(content, changed, composer, intValue);
         case 1:
            return BeforeTalkThemeKt.updateBeforeTalkTheme(content, changed, composer, intValue);
         case 2:
            return BlockedListRouteKt.recomposeTheme(content, changed, composer, intValue);
         case 3:
            return ChatThemeKt.chatThemeContent(content, changed, composer, intValue);
         case 4:
            return CustomSettingsThemeKt.recomposeCustomSettingsTheme(content, changed, composer, intValue);
         case 5:
            return EditProfileThemeKt.themedContent(content, changed, composer, intValue);
         case 6:
            return FileShareThemeKt.fileShareThemeContent(content, changed, composer, intValue);
         case 7:
            return RegisterThemeKt.recomposeTheme(content, changed, composer, intValue);
         case 8:
            return RemoveAdsThemeKt.RemoveAdsThemeContent(content, changed, composer, intValue);
         case 9:
            return ReportProfileRouteKt.reportProfileThemeContent(content, changed, composer, intValue);
         case 10:
            return SendGifThemeKt.themeUpdate(content, changed, composer, intValue);
         case 11:
            return SendImageThemeKt.updateTheme(content, changed, composer, intValue);
         case 12:
            return SingleTouchImageThemeKt.recomposeTheme(content, changed, composer, intValue);
         case 13:
            return SplashThemeKt.recomposeTheme(content, changed, composer, intValue);
         // Every other classId, including negatives and values above 13, calls the talk list
         // themedContent.
         default:
            return TalkListComponentsKt.themedContent(content, changed, composer, intValue);
      }
   }
}
