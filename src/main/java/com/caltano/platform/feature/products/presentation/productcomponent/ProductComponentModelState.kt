/*
 * Holds the state of a product component and how it starts. ProductComponentModelState keeps the
 * framework's CommonState next to the component's own data: its card type, products, category and
 * page ids, store, ways to shop, shopping list flags and cart items. copyCommon lets shared
 * framework code replace only the common part and keep the rest. The factory supplies the starting
 * value.
 */
package com.caltano.platform.feature.products.presentation.productcomponent

import com.caltano.platform.domain.cart.model.ShoppingCartItem
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewStateType
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon

/**
 * Each pair in shoppingListIdsWithCompletedState holds a shopping list id and a Boolean flag, so a
 * list id that appears twice gives two separate entries.
 */
data class ProductComponentModelState(
    override val commonState: CommonState,
    val productComponentType: ProductComponentViewStateType,
    val products: List<Product>,
    val categoryId: String?,
    val briveTecPageId: String?,
    val showCircularPromoInfo: Boolean,
    val storeDetail: StoreDetailV2?,
    val shopperWaysToShop: WaysToShop?,
    val shoppingListIdsWithCompletedState: List<Pair<String, Boolean>>,
    val shoppingCartItems: List<ShoppingCartItem>
) : StateCommon {
    /**
     * This uses the data-class copy, so every component field keeps its current value and only
     * commonState changes.
     */
    override fun copyCommon(commonState: CommonState): ProductComponentModelState = copy(
        commonState = commonState
    )
}

/** A component starts with no products, as vertical cards, with no store, account, list or cart read yet. */
class ProductComponentModelStateFactory : ModelStateFactory {
    /**
     * Each call builds a new CommonState, and categoryId and briveTecPageId also start as null.
     */
    override fun initialModelState(): ProductComponentModelState = ProductComponentModelState(
        commonState = CommonState(),
        productComponentType = ProductComponentViewStateType.VProductCard,
        products = emptyList(),
        categoryId = null,
        briveTecPageId = null,
        showCircularPromoInfo = false,
        storeDetail = null,
        shopperWaysToShop = null,
        shoppingListIdsWithCompletedState = emptyList(),
        shoppingCartItems = emptyList(),
    )
}
