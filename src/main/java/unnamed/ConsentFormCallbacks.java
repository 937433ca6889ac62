/*
 * Adapts three consent SDK callbacks to static methods of a_2, passing along the a_2 instance and
 * the listener captured at construction. A load failure goes to a_2.a, a load success to a_2.d,
 * and a consent-info update failure to a_2.h. No callback keeps state or checks its argument.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormCallbacks implements ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {

	public final com.applovin.impl.privacy.cmp.a_2 cmp;

	public final com.applovin.impl.privacy.cmp.a_2.a_3 listener;

	public ConsentFormCallbacks(com.applovin.impl.privacy.cmp.a_2 cmp, com.applovin.impl.privacy.cmp.a_2.a_3 listener) {
	    this.cmp = cmp;
	    this.listener = listener;
	}

	@Override
	public void onConsentFormLoadFailure(FormError error) {
	    com.applovin.impl.privacy.cmp.a_2.a(cmp, listener, error);
	}

	@Override
	public void onConsentFormLoadSuccess(ConsentForm form) {
	    com.applovin.impl.privacy.cmp.a_2.d(cmp, listener, form);
	}

	@Override
	public void onConsentInfoUpdateFailure(FormError error) {
	    com.applovin.impl.privacy.cmp.a_2.h(cmp, listener, error);
	}
}
