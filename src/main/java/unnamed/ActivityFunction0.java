/*
 * Adapts static click and dismiss handlers of EditProfileActivity to the no-argument Function0
 * interface, so one class can stand in for thirty separate callbacks. Each instance is bound to
 * one activity and one selector at construction, and invoke forwards to the handler that the
 * selector picks and returns whatever that handler returns. Both fields are final, so the choice
 * of handler never changes once the object is built.
 */
package unnamed;

import com.mivavan.chat.app.ui.profile.EditProfileActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityFunction0 implements Function0 {
    /**
     * Selects the handler: each value from 0 to 28 maps to one named handler, and any other value,
     * including 29 or a negative number, falls through to the delete-account handler.
     */
    public final int $switch_field;

    /**
     * Passed as the only argument to every handler; a null here is handed on unchanged, and what
     * happens then depends on the handler.
     */
    public final EditProfileActivity activity;

    /**
     * The switch runs on each call, so invoking the same instance twice calls its handler twice
     * with the same activity.
     */
    @Override
    public final Object invoke() {
        switch ($switch_field) {
            case 0 -> {
                return EditProfileActivity.onBackClick(activity);
            }
            case 1 -> {
                return EditProfileActivity.onSaveClick(activity);
            }
            case 2 -> {
                return EditProfileActivity.onPhotoClick(activity);
            }
            case 3 -> {
                return EditProfileActivity.onRemovePhotoClick(activity);
            }
            case 4 -> {
                return EditProfileActivity.onCameraClick(activity);
            }
            case 5 -> {
                return EditProfileActivity.onGalleryClick(activity);
            }
            case 6 -> {
                return EditProfileActivity.onNameClick(activity);
            }
            case 7 -> {
                return EditProfileActivity.onAgeClick(activity);
            }
            case 8 -> {
                return EditProfileActivity.onGenderClick(activity);
            }
            case 9 -> {
                return EditProfileActivity.onCountryClick(activity);
            }
            case 10 -> {
                return EditProfileActivity.onCityClick(activity);
            }
            case 11 -> {
                return EditProfileActivity.onAboutClick(activity);
            }
            case 12 -> {
                return EditProfileActivity.onInterestsClick(activity);
            }
            case 13 -> {
                return EditProfileActivity.onLanguageClick(activity);
            }
            case 14 -> {
                return EditProfileActivity.onDismissPhotoDialog(activity);
            }
            case 15 -> {
                return EditProfileActivity.onDismissNameDialog(activity);
            }
            case 16 -> {
                return EditProfileActivity.onDismissAgeDialog(activity);
            }
            case 17 -> {
                return EditProfileActivity.onDismissGenderDialog(activity);
            }
            case 18 -> {
                return EditProfileActivity.onDismissCountryDialog(activity);
            }
            case 19 -> {
                return EditProfileActivity.onDismissCityDialog(activity);
            }
            case 20 -> {
                return EditProfileActivity.onDismissAboutDialog(activity);
            }
            case 21 -> {
                return EditProfileActivity.onDismissInterestsDialog(activity);
            }
            case 22 -> {
                return EditProfileActivity.onDismissLanguageDialog(activity);
            }
            case 23 -> {
                return EditProfileActivity.onDismissDiscardDialog(activity);
            }
            case 24 -> {
                return EditProfileActivity.onDiscardConfirm(activity);
            }
            case 25 -> {
                return EditProfileActivity.onRetryClick(activity);
            }
            case 26 -> {
                return EditProfileActivity.onErrorShown(activity);
            }
            case 27 -> {
                return EditProfileActivity.onPermissionDenied(activity);
            }
            case 28 -> {
                return EditProfileActivity.onPermissionSettingsClick(activity);
            }
            // Catch-all branch: 29 reaches the delete-account action here, but so does an
            // out-of-range selector such as 35, with no failure.
            default -> {
                return EditProfileActivity.onDeleteAccountClick(activity);
            }
        }
    }

    /**
     * The activity comes first and the selector second; a wrong index still compiles and binds a
     * different handler, for example 1 gives save instead of back.
     */
    public ActivityFunction0(EditProfileActivity editProfileActivity, int i) {
        this.$switch_field = i;
        this.activity = editProfileActivity;
    }
}
