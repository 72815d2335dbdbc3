/*
 * A no-argument callback that captures a view model, a cart id and a WaysToShop value. When
 * invoked, it asks the view model to empty that cart and returns Unit, as a Kotlin Function0
 * requires.
 */
package com.caltano.platform.feature.priretix.presentation;

import com.caltano.platform.domain.priretix.model.WaysToShop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyShoppingCartAction implements Function0<Unit> {
    public final DefaultPrireTixViewModel viewModel;
    public final String cartId;
    public final WaysToShop waysToShop;

    public EmptyShoppingCartAction(DefaultPrireTixViewModel viewModel, String cartId, WaysToShop waysToShop) {
        this.viewModel = viewModel;
        this.cartId = cartId;
        this.waysToShop = waysToShop;
    }

    @Override
    public final Unit invoke() {
        // The arguments are passed as waysToShop then cartId, the reverse of the constructor
        // order.
        this.viewModel.emptyShoppingCart(this.waysToShop, this.cartId);
        return Unit.INSTANCE;
    }
}
