/*
 * One callback object serves a CustomSettingsActivity for both activity results and consent
 * events; each method forwards to a static handler of the captured activity. Only onActivityResult
 * reads type. The three consent listener methods call the same handler whatever type holds, so any
 * instance works for them.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.mivavan.chat.app.ui.settings.CustomSettingsActivity;

import java.util.Map;

/**
 * Adaptador para manipular os callbacks de resultados de activities e eventos do formulário de consentimento no CustomSettingsActivity.
 */
public final class SettingsResultHandler implements ActivityResultCallback, UserMessagingPlatform.OnConsentFormLoadSuccessListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int type;
    public final CustomSettingsActivity activity;

    public SettingsResultHandler(CustomSettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // The result's runtime type must match the branch: a Map for 0, an ActivityResult for 1,
        // and a Uri for any other type. A mismatch throws ClassCastException, while a null result
        // passes the cast as null.
        switch (this.type) {
            case 0:
                CustomSettingsActivity.onPermissionsResult(this.activity, (Map) result);
                return;
            case 1:
                CustomSettingsActivity.onRewardedAdActivityResult(this.activity, (ActivityResult) result);
                return;
            default:
                CustomSettingsActivity.onUriPicked(this.activity, (Uri) result);
                return;
        }
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        CustomSettingsActivity.onConsentFormLoaded(this.activity, consentForm);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        CustomSettingsActivity.onConsentInfoUpdateFailed(this.activity, formError);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        CustomSettingsActivity.onConsentInfoUpdated(this.activity);
    }
}
