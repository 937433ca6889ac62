/*
 * Bridges the consent form's dismissal callback to a static handler in the consent-management
 * code. It passes along the component, completion listener and handler captured at construction,
 * plus the FormError the form reports, which is null when dismissal had no error.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
  public final com.applovin.impl.m0 component;
  public final com.applovin.impl.privacy.cmp.a_2.a_3 completionListener;
  public final com.applovin.impl.privacy.cmp.a_2 cmpHandler;

  public ConsentFormDismissListener(com.applovin.impl.privacy.cmp.a_2 cmpHandler, com.applovin.impl.m0 component, com.applovin.impl.privacy.cmp.a_2.a_3 completionListener) {
    this.component = component;
    this.completionListener = completionListener;
    this.cmpHandler = cmpHandler;
  }

  @Override
  public final void onConsentFormDismissed(FormError formError) {
    com.applovin.impl.privacy.cmp.a_2.g(this.component, this.completionListener, this.cmpHandler, formError);
  }
}
