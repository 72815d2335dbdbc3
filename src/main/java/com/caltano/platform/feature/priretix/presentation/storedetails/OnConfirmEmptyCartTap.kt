package com.caltano.platform.feature.priretix.presentation.storedetails

/**
 * Handles the confirmation tap when user wants to proceed with selecting a store
 * despite having items in their cart. Updates the selected store with the current fulfillment method.
 */
internal suspend fun DefaultStoreDetailsViewModelV2.onConfirmEmptyCartTap() {
    // Store and method are read from the current state, so both must be set beforehand.
    val storeId = modelState.storeId
    val fulfillmentMethod = modelState.selectedFulfillmentMethod
    updateSelectedStore(storeId, fulfillmentMethod)
}
