/*
 * Captures every argument of the edit-profile UI and replays them when the Compose runtime calls
 * back with a Composer and an int, so one class can restart either the route or the screen
 * function. variant picks the target: 0 calls the route function and any other value calls the
 * screen function. Both calls pass the same captured values in the same order, followed by the
 * composer and the int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.profile.EditProfileRouteKt;
import com.mivavan.chat.app.ui.profile.EditProfileScreenKt;
import com.mivavan.chat.app.ui.profile.EditProfileUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditProfileComposable implements Function2 {
   /**
    * All captured values are final and set once at construction, so every replay sees the
    * arguments of the original call.
    */
   public final EditProfileUiState uiState;
   public final boolean enabled;
   public final Function0 onBack;
   public final Function0 onSave;
   public final Function0 onPickPhoto;
   public final Function0 onNameChange;
   public final Function0 onBioChange;
   public final Function0 onAgeChange;
   public final Function0 onGenderChange;
   public final Function0 onLocationChange;
   public final Function0 onInterestsClick;
   public final Function0 onDismiss;
   public final Function0 onConfirm;
   public final Function0 onRetry;
   public final Function0 onCancel;
   public final Function0 onPrivacy;
   public final Function0 onTerms;
   public final Function0 onDelete;
   public final Function0 onShare;
   public final Function0 onReport;
   public final Function0 onRefresh;
   public final Function1 onFieldChange;
   public final Function0 onEditAvatar;
   public final Function0 onAddPhoto;
   public final Function0 onRemovePhoto;
   public final Function0 onOpenSettings;
   public final Function0 onSubmit;
   public final Function0 onDone;
   public final Function1 onTextChange;
   public final Function1 onOptionSelect;
   /**
    * These three ints are forwarded after the last callback, ahead of the composer and int
    * arguments.
    */
   public final int paddingStart;
   public final int paddingTop;
   public final int paddingEnd;
   /**
    * 0 selects the route function; every other value, negatives included, selects the screen
    * function.
    */
   public final int variant;

   /**
    * Parameter order matches the argument order of both target calls, so adding or reordering a
    * value means changing this constructor and both calls in invoke together.
    */
   public EditProfileComposable(EditProfileUiState uiState, boolean enabled, Function0 onBack, Function0 onSave, Function0 onPickPhoto, Function0 onNameChange, Function0 onBioChange, Function0 onAgeChange, Function0 onGenderChange, Function0 onLocationChange, Function0 onInterestsClick, Function0 onDismiss, Function0 onConfirm, Function0 onRetry, Function0 onCancel, Function0 onPrivacy, Function0 onTerms, Function0 onDelete, Function0 onShare, Function0 onReport, Function0 onRefresh, Function1 onFieldChange, Function0 onEditAvatar, Function0 onAddPhoto, Function0 onRemovePhoto, Function0 onOpenSettings, Function0 onSubmit, Function0 onDone, Function1 onTextChange, Function1 onOptionSelect, int paddingStart, int paddingTop, int paddingEnd, int variant) {
      this.variant = variant;
      this.uiState = uiState;
      this.enabled = enabled;
      this.onBack = onBack;
      this.onSave = onSave;
      this.onPickPhoto = onPickPhoto;
      this.onNameChange = onNameChange;
      this.onBioChange = onBioChange;
      this.onAgeChange = onAgeChange;
      this.onGenderChange = onGenderChange;
      this.onLocationChange = onLocationChange;
      this.onInterestsClick = onInterestsClick;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.onRetry = onRetry;
      this.onCancel = onCancel;
      this.onPrivacy = onPrivacy;
      this.onTerms = onTerms;
      this.onDelete = onDelete;
      this.onShare = onShare;
      this.onReport = onReport;
      this.onRefresh = onRefresh;
      this.onFieldChange = onFieldChange;
      this.onEditAvatar = onEditAvatar;
      this.onAddPhoto = onAddPhoto;
      this.onRemovePhoto = onRemovePhoto;
      this.onOpenSettings = onOpenSettings;
      this.onSubmit = onSubmit;
      this.onDone = onDone;
      this.onTextChange = onTextChange;
      this.onOptionSelect = onOptionSelect;
      this.paddingStart = paddingStart;
      this.paddingTop = paddingTop;
      this.paddingEnd = paddingEnd;
   }

   @Override
   public final Object invoke(Object arg, Object arg1) {
      // arg is the Composer and arg1 a boxed Integer; a null arg1 throws NullPointerException when
      // unboxed.
      switch (this.variant) {
         case 0:
            Composer routeComposer = (Composer)arg;
            int routeChanged = (Integer)arg1;
            // The route call gets the captured values unchanged, with the Composer and int last.
            return EditProfileRouteKt.recomposeEditProfileRoute(this.uiState, this.enabled, this.onBack, this.onSave, this.onPickPhoto, this.onNameChange, this.onBioChange, this.onAgeChange, this.onGenderChange, this.onLocationChange, this.onInterestsClick, this.onDismiss, this.onConfirm, this.onRetry, this.onCancel, this.onPrivacy, this.onTerms, this.onDelete, this.onShare, this.onReport, this.onRefresh, this.onFieldChange, this.onEditAvatar, this.onAddPhoto, this.onRemovePhoto, this.onOpenSettings, this.onSubmit, this.onDone, this.onTextChange, this.onOptionSelect, this.paddingStart, this.paddingTop, this.paddingEnd, routeComposer, routeChanged);
         default:
            Composer screenComposer = (Composer)arg;
            int screenChanged = (Integer)arg1;
            // Same argument list as the route branch; only the target function differs.
            return EditProfileScreenKt.recomposeEditProfileScreen(this.uiState, this.enabled, this.onBack, this.onSave, this.onPickPhoto, this.onNameChange, this.onBioChange, this.onAgeChange, this.onGenderChange, this.onLocationChange, this.onInterestsClick, this.onDismiss, this.onConfirm, this.onRetry, this.onCancel, this.onPrivacy, this.onTerms, this.onDelete, this.onShare, this.onReport, this.onRefresh, this.onFieldChange, this.onEditAvatar, this.onAddPhoto, this.onRemovePhoto, this.onOpenSettings, this.onSubmit, this.onDone, this.onTextChange, this.onOptionSelect, this.paddingStart, this.paddingTop, this.paddingEnd, screenComposer, screenChanged);
      }
   }
}
