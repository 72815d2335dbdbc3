/*
 * Holds the cart screen's model state: the framework's shared common state and child view state,
 * plus the shopping cart, store detail, the shopper's ways to shop and two flags. The framework
 * can swap only the shared parts through copyCommon, and the factory supplies the starting value.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.cart.model.ShoppingCart
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * storeDetail and shopperWaysToShop are nullable, and the factory starts both as null.
 */
data class CartModelState(

    override val commonState: CommonState,

    override val childrenViewState: CommonViewState,
    val shoppingCart: ShoppingCart,
    val storeDetail: StoreDetailV2?,
    val shopperWaysToShop: WaysToShop?,
    val showPrireTixDialog: Boolean,
    val navigatedToFulfillment: Boolean,

    ) : CompositeStateCommon {

    /**
     * Uses the data class copy, so every cart-specific field carries over and only the two shared
     * parts change; the interface fixes the return type as Any.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState,
    ): Any {
        return copy(commonState = common, childrenViewState = childrenViewState)
    }
}

/**
 * An empty cart, no store or way to shop yet, and the fulfillment dialog still to show.
 */
internal object CartModelStateFactory : ModelStateFactory {
    override fun initialModelState() = CartModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        shoppingCart = ShoppingCart.EMPTY,
        storeDetail = null,
        shopperWaysToShop = null,
        showPrireTixDialog = true,
        navigatedToFulfillment = false,
    )
}
