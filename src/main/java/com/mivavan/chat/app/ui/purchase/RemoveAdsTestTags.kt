/*
 * Holds the string tags that RemoveAdsScreen attaches through Modifier.testTag, so Compose UI
 * tests can find the screen, spinner, error column and retry button; every value starts with
 * remove_ads:.
 */
package com.mivavan.chat.app.ui.purchase

/**
 * Compose test tags for the Remove Ads UI.
 */
object RemoveAdsTestTags {
    const val SCREEN: String = "remove_ads:screen"
    const val HERO: String = "remove_ads:hero"
    const val PRICING_CONTENT: String = "remove_ads:pricing_content"
    const val LOADING: String = "remove_ads:loading"
    const val ERROR_CONTENT: String = "remove_ads:error_content"
    const val RETRY_BUTTON: String = "remove_ads:retry_button"
    const val SUBSCRIBED_STATE: String = "remove_ads:subscribed_state"
    const val SUBSCRIBE_BUTTON: String = "remove_ads:subscribe_button"
}
