/*
 * Lets one Function1 class stand for twenty-nine EditProfileActivity callbacks, all bound to the
 * same activity and chosen by kind. invoke casts its single argument to the type the chosen static
 * method takes and returns whatever that method returns, so callers must pass a value of the
 * matching type.
 */
package unnamed;

import com.mivavan.chat.app.data.entity.CheckNickname;
import com.mivavan.chat.app.data.entity.User;
import com.mivavan.chat.app.ui.profile.EditProfileActivity;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class EditProfileDispatcher implements Function1 {
   public final int kind;
   /**
    * Passed as the first argument to every activity method, whatever the kind.
    */
   public final EditProfileActivity activity;

   /**
    * kind is fixed at construction, so one instance always routes to the same method.
    */
   public EditProfileDispatcher(EditProfileActivity editProfileActivity, int kind) {
      this.kind = kind;
      this.activity = editProfileActivity;
   }

   @Override
   public final Object invoke(Object value) {
      EditProfileActivity activity = this.activity;
      // Argument types by kind: Boolean for 0, 12 and 24; User for 3; List for 4, 7, 13 and 18;
      // String for 20, 21, 26 and 27; Locale for 22; Integer for 1, 2, 5, 6, 8, 9, 10, 11, 14, 15,
      // 16, 17, 19, 23 and 25. A mismatched value throws ClassCastException before any activity
      // code runs.
      switch (this.kind) {
         case 0:
            return EditProfileActivity.onFlagChanged(activity, (Boolean)value);
         case 1:
            return EditProfileActivity.onValueSelected(activity, (Integer)value);
         case 2:
            return EditProfileActivity.onOptionChosen(activity, (Integer)value);
         case 3:
            return EditProfileActivity.onUserLoaded(activity, (User)value);
         case 4:
            return EditProfileActivity.onItemsLoaded(activity, (List)value);
         case 5:
            return EditProfileActivity.onItemPicked(activity, (Integer)value);
         case 6:
            return EditProfileActivity.onIndexChanged(activity, (Integer)value);
         case 7:
            return EditProfileActivity.onOptionsLoaded(activity, (List)value);
         case 8:
            return EditProfileActivity.onChoiceMade(activity, (Integer)value);
         case 9:
            return EditProfileActivity.onPickerValueChanged(activity, (Integer)value);
         case 10:
            return EditProfileActivity.onDialogResult(activity, (Integer)value);
         case 11:
            return EditProfileActivity.onNumberSelected(activity, (Integer)value);
         case 12:
            return EditProfileActivity.onSwitchToggled(activity, (Boolean)value);
         case 13:
            return EditProfileActivity.onEntriesLoaded(activity, (List)value);
         case 14:
            return EditProfileActivity.onPositionSelected(activity, (Integer)value);
         case 15:
            return EditProfileActivity.onLevelChanged(activity, (Integer)value);
         case 16:
            return EditProfileActivity.onCountChanged(activity, (Integer)value);
         case 17:
            return EditProfileActivity.onAmountChanged(activity, (Integer)value);
         case 18:
            return EditProfileActivity.onListUpdated(activity, (List)value);
         case 19:
            return EditProfileActivity.onRangeValueChanged(activity, (Integer)value);
         case 20:
            return EditProfileActivity.onTextChanged(activity, (String)value);
         case 21:
            return EditProfileActivity.onTextSubmitted(activity, (String)value);
         case 22:
            return EditProfileActivity.onLocaleSelected(activity, (Locale)value);
         case 23:
            return EditProfileActivity.onEntrySelected(activity, (Integer)value);
         case 24:
            return EditProfileActivity.onCheckedChanged(activity, (Boolean)value);
         case 25:
            return EditProfileActivity.onSelectionChanged(activity, (Integer)value);
         case 26:
            return EditProfileActivity.onInputChanged(activity, (String)value);
         case 27:
            return EditProfileActivity.onValueEntered(activity, (String)value);
         // Kind 28 and any value outside 0 to 27, negatives included, reach onNicknameChecked,
         // which needs a CheckNickname.
         default:
            return EditProfileActivity.onNicknameChecked(activity, (CheckNickname)value);
      }
   }
}
