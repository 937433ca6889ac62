/*
 * Contract that a component fulfils to inject fields into a RemoveAdsActivity.
 */
package com.mivavan.chat.app.ui.purchase;

public interface RemoveAdsActivity_GeneratedInjector {
  void injectRemoveAdsActivity(RemoveAdsActivity removeAdsActivity);
}
