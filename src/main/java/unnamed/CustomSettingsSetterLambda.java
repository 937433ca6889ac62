/*
 * Routes a single changed value to one of ten static handlers on CustomSettingsActivity, chosen by
 * mode. Every handler receives the captured activity first and the new value second. Modes 0 and 1
 * expect a String, 2 to 8 a Boolean, and every other mode an Integer, so each caller must pair its
 * mode with that value type.
 */
package unnamed;

import com.mivavan.chat.app.ui.settings.CustomSettingsActivity;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a changed setting value to the matching handler of {@link CustomSettingsActivity}.
 */
public final class CustomSettingsSetterLambda implements Function1 {
    public final int mode;
    public final CustomSettingsActivity activity;

    public CustomSettingsSetterLambda(CustomSettingsActivity customSettingsActivity, int mode) {
        this.mode = mode;
        this.activity = customSettingsActivity;
    }

    @Override
    public final Object invoke(Object contentPadding) {
        CustomSettingsActivity customSettingsActivity = activity;
        // Each case returns the handler's result directly, so this lambda's return value is
        // whatever that handler returns.
        switch (mode) {
            case 0:
                return CustomSettingsActivity.onFirstTextChanged(customSettingsActivity, (String) contentPadding);
            case 1:
                return CustomSettingsActivity.onSecondTextChanged(customSettingsActivity, (String) contentPadding);
            case 2:
                return CustomSettingsActivity.onFirstSwitchChanged(customSettingsActivity, (Boolean) contentPadding);
            case 3:
                return CustomSettingsActivity.onSecondSwitchChanged(customSettingsActivity, (Boolean) contentPadding);
            case 4:
                return CustomSettingsActivity.onThirdSwitchChanged(customSettingsActivity, (Boolean) contentPadding);
            case 5:
                return CustomSettingsActivity.onFourthSwitchChanged(customSettingsActivity, (Boolean) contentPadding);
            case 6:
                return CustomSettingsActivity.onFifthSwitchChanged(customSettingsActivity, (Boolean) contentPadding);
            case 7:
                return CustomSettingsActivity.onSixthSwitchChanged(customSettingsActivity, (Boolean) contentPadding);
            case 8:
                return CustomSettingsActivity.onSeventhSwitchChanged(customSettingsActivity, (Boolean) contentPadding);
            // Every mode above 8, and every negative mode, arrives here with an Integer cast.
            default:
                return CustomSettingsActivity.onNumberChanged(customSettingsActivity, (Integer) contentPadding);
        }
    }
}
