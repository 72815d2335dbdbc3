/*
 * Removes a product from the default shopping list by first looking up its shopping list item id,
 * then deleting that item.
 */
package com.caltano.platform.feature.products.presentation.productcomponent

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId

private suspend fun DefaultProductComponentViewModel.removeProductFromList(productId: String) {
    val shoppingListItemId = shoppingListInteractor.getProductShoppingListItemId(productId).orEmpty()
    shoppingListInteractor.delete(ShoppingListId.DEFAULT, shoppingListItemId)
}
