/*
 * Updates the shopper's store and way to shop. The account is fetched first, and if that fetch
 * fails nothing else happens. Otherwise the account attributes are copied with the new store id
 * and a way-to-shop id matched against the store's available ways. The update result is then
 * routed to the success or error handler.
 */
package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.ui.priretix.presentation.api.util.toAvailableWayToShop

internal suspend fun DefaultStoreDetailsViewModelV2.updateSelectedStore(
    storeId: String?,
    fulfillmentMethod: FulfillmentMethod?,
) {
    dependencies.accountInteractor.getShopperAccount().fold({}, { account ->
        updateSelectedStoreAccount(storeId, fulfillmentMethod, account)
    })
}

private suspend fun DefaultStoreDetailsViewModelV2.updateSelectedStoreAccount(
    storeId: String?,
    fulfillmentMethod: FulfillmentMethod?,
    account: ShopperAccount,
) {
    with(account.attributes) {
        // This is null when no fulfillment method is given, so wayToShop is then written as null.
        val waysToShop = fulfillmentMethod?.toAvailableWayToShop(
            modelState.storeDetails?.waysToShop,
        )

        val accountAttribute =
            copy(
                storeId = storeId,
                wayToShop = waysToShop?.id,
            )

        shopperAccountInteractor.updateShopperAccount(accountAttribute)
            .doOnSuccess {
                handleStoreUpdateSuccess(it, fulfillmentMethod, storeId, account)
            }
            .doOnError { handleStoreUpdateError(it) }
    }
}
