/*
 * Adapts UserUseCase to BillingUserStore by passing on the raw purchase of a no-ads item, or null
 * when the item is null.
 */
package com.mivavan.chat.app.data.usecase

internal class UserUseCaseBillingUserStore(
    private val userUseCase: UserUseCase
) : BillingUserStore {
    override fun noAds(noAds: BillingPurchaseItem?) {
        userUseCase.noAds(noAds?.rawPurchase())
    }
}
