package com.caltano.platform.feature.priretix.presentation

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/** The ways-to-shop screen starts with nothing chosen, an empty cart and no buttons until its arguments come. */
internal class PrireTixViewModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = PrireTixViewModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        selectedFulfillmentMethod = null,
        shopperWaysToShop = null,
        shopperStoreId = null,
        canCancel = false,
        isShoppingCartEmpty = true,
        showFlyersButton = false,
        showSkipButton = false,
        showWaysToShopButtons = false,
    )
}
