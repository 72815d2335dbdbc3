/*
 * Handles a view-all-products tap for the tapped offer in model state by closing the bottom sheet,
 * clearing that offer and raising an external event.
 */
package com.caltano.platform.ui.shoppinglist.screen

private class DefaultShoppingListViewModelToSwiftlyCircularCoreViewState8(
    private val receiver: DefaultShoppingListViewModel,
) : Function1<String, Unit> {

    override operator fun invoke(`it`: String) {
        when (val tappedOfferItem = (receiver.modelState as ShoppingListModelState).tappedOfferItem) {
            null -> null

            else -> when (val productIds = tappedOfferItem.productIds) {
                null -> null

                else -> {
                    // A null tapped offer, null product ids or an empty id list all leave state
                    // unchanged.
                    if (productIds.isNotEmpty()) {
                        receiver.dismissBottomSheet()
                        receiver.updateState { copy(tappedOfferItem = null) }
                        val selectedStoreId = (receiver.modelState as ShoppingListModelState).selectedStoreId
                        receiver.handleExternalEvent(ShoppingListExternalEvent.DidTapViewAllProducts(productIds, selectedStoreId))
                    }
                }
            }
        }
    }
}
