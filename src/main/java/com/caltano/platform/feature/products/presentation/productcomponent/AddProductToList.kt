/*
 * Adds a product to the default shopping list using the caller's attributes and the component's
 * current page id. Only a successful add reaches the success handler, which receives the product
 * itself.
 */
package com.caltano.platform.feature.products.presentation.productcomponent

import com.caltano.platform.domain.shoppinglist.model.ProductAttributes
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.feature.core.products.model.Product

private suspend fun DefaultProductComponentViewModel.addProductToList(
    params: ProductAttributes,
    product: Product,
) {
    shoppingListInteractor.add(
        ShoppingListId.DEFAULT,
        params,
        modelState.briveTecPageId
    ).doOnSuccess {
        this.onAddProductToListSuccess(product)
    }
}
