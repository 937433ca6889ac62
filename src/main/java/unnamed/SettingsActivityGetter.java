/*
 * Hands the stored settings activity to one of eleven static callbacks, chosen by kind, and
 * returns that callback's result. Kinds 0 to 9 map to the callback with the same number. Any other
 * kind, including negative values, goes to settingsCallback10. The callback is looked up on each
 * invoke, not stored.
 */
package unnamed;

import com.mivavan.chat.app.ui.settings.CustomSettingsActivity;

import kotlin.jvm.functions.Function0;

public final class SettingsActivityGetter implements Function0 {
    /**
     * Fixed at construction, so one instance serves a single callback; a different callback needs
     * a new instance with another kind.
     */
    public final int kind;
    public final CustomSettingsActivity activity;

    public SettingsActivityGetter(CustomSettingsActivity customSettingsActivity, int i) {
        this.kind = i;
        this.activity = customSettingsActivity;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CustomSettingsActivity.settingsCallback0(this.activity);
            case 1:
                return CustomSettingsActivity.settingsCallback1(this.activity);
            case 2:
                return CustomSettingsActivity.settingsCallback2(this.activity);
            case 3:
                return CustomSettingsActivity.settingsCallback3(this.activity);
            case 4:
                return CustomSettingsActivity.settingsCallback4(this.activity);
            case 5:
                return CustomSettingsActivity.settingsCallback5(this.activity);
            case 6:
                return CustomSettingsActivity.settingsCallback6(this.activity);
            case 7:
                return CustomSettingsActivity.settingsCallback7(this.activity);
            case 8:
                return CustomSettingsActivity.settingsCallback8(this.activity);
            case 9:
                return CustomSettingsActivity.settingsCallback9(this.activity);
            default:
                return CustomSettingsActivity.settingsCallback10(this.activity);
        }
    }
}
