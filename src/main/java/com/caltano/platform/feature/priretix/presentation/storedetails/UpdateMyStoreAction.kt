/*
 * Saves the shown store and its selected fulfillment method through updateSelectedStore.
 */
package com.caltano.platform.feature.priretix.presentation.storedetails

internal suspend fun DefaultStoreDetailsViewModelV2.updateMyStoreAction() {
    updateSelectedStore(
        storeId = modelState.storeId,
        fulfillmentMethod = modelState.selectedFulfillmentMethod,
    )
}
