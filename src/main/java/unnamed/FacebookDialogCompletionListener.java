/*
 * Finishes the hosting activity of a FacebookDialogFragment once its web dialog completes, and
 * sets a result for whoever started that activity. The selector picks between two ways to build
 * that result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogFragment;
import com.facebook.internal.NativeProtocol;
import com.facebook.internal.WebDialog;

public final class FacebookDialogCompletionListener implements WebDialog.OnCompleteListener {
    public final FacebookDialogFragment fragment;
    public final int $switch_field;

    @Override
    public final void a(Bundle bundle, FacebookException facebookException) {
        switch ($switch_field) {
            // The result code is -1 (RESULT_OK) on success and 0 (RESULT_CANCELED) when an
            // exception is passed; NativeProtocol.g builds the reply from the launch intent, the
            // bundle and the exception.
            case 0:
                FacebookDialogFragment dialogFragment = this.fragment;
                Activity activity = dialogFragment.getActivity();
                // A fragment that is no longer attached to an activity has nothing to finish, so
                // the callback is ignored.
                if (activity != null) {
                    Intent intent = activity.getIntent();
                    activity.setResult(facebookException == null ? -1 : 0, NativeProtocol.g(intent, bundle, facebookException));
                    activity.finish();
                    break;
                }
                break;
            default:
                FacebookDialogFragment dialogFragment2 = this.fragment;
                Activity activity2 = dialogFragment2.getActivity();
                if (activity2 != null) {
                    Intent intent2 = new Intent();
                    // A null bundle is replaced by an empty one so putExtras always gets an
                    // object; this branch reports -1 even when an exception was passed.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    intent2.putExtras(bundle);
                    activity2.setResult(-1, intent2);
                    activity2.finish();
                    break;
                }
                break;
        }
    }

    public FacebookDialogCompletionListener(FacebookDialogFragment facebookDialogFragment, int i) {
        this.$switch_field = i;
        this.fragment = facebookDialogFragment;
    }
}
