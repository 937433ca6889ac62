/*
 * Zero-argument callback that runs one of two static RemoveAdsActivity handlers, always passing
 * activity then otherActivity. Kind 0 runs the primary action; any other kind runs the secondary
 * one.
 */
package unnamed;

import com.mivavan.chat.app.ui.purchase.RemoveAdsActivity;

import kotlin.jvm.functions.Function0;

public final class RemoveAdsAction implements Function0 {
    public final int kind;
    public final RemoveAdsActivity activity;
    /**
     * Always passed second; the constructor does not stop both fields from holding the same
     * instance.
     */
    public final RemoveAdsActivity otherActivity;

    public RemoveAdsAction(RemoveAdsActivity activity, RemoveAdsActivity otherActivity, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.otherActivity = otherActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        RemoveAdsActivity otherActivity = this.otherActivity;
        RemoveAdsActivity activity = this.activity;
        switch (kind) {
            case 0:
                return RemoveAdsActivity.onRemoveAdsPrimaryAction(activity, otherActivity);
            default:
                return RemoveAdsActivity.onRemoveAdsSecondaryAction(activity, otherActivity);
        }
    }
}
