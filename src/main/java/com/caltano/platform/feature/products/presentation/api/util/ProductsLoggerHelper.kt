package com.caltano.platform.feature.products.presentation.api.util

import com.caltano.platform.domain.cart.model.ItemQuantity
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ProductTap
import com.caltano.platform.framework.log.QuantityStepperTap
import com.caltano.platform.ui.priretix.presentation.api.util.toAnalyticsEventValue

/**
 * Missing pricing data is logged as out of stock, and a null metadataId is logged as an empty tile
 * type.
 */
public fun DefaultSwiftlyLogger.logProductTapEvent(
    product: Product,
    position: Int,
    metadataId: String?,
    tapType: ProductTapType,
    isSponsored: Boolean = false,
    isCartEnable: Boolean? = false,
    screenName: String?,
    waysToShop: WaysToShop? = null,
) {
    // Sponsored is reported only when the cart is enabled, and a null isCartEnable counts as
    // disabled. All flags are sent as strings.
    logEvent(
        ProductTap(
            productId = product.productId,
            tileType = metadataId.orEmpty(),
            position = position,
            stockStatus = ((product.pricing as? Pricing.Data)?.let {
                // Inventory states at ordinals 0, 1 and 3 count as in stock
                val isInStock = when (it.data.inventoryStatus.ordinal) {
                    0, 1, 3 -> true
                    // Any ordinal outside 0 to 4 throws here, so adding or reordering inventory
                    // states changes this mapping.
                    2, 4 -> false
                    else -> throw NoWhenBranchMatchedException()
                }
                isInStock
            } ?: false).toString(),
            eventLabel = product.flag?.name.orEmpty(),
            isPharmacy = false.toString(),
            ctaType = tapType.type,
            category = (product.pricing as? Pricing.Data)?.data?.name.orEmpty(),
            screenName = screenName,
            isSponsored = (isSponsored && isCartEnable == true).toString(),
            fulfillmentType = waysToShop.toAnalyticsEventValue()
        )
    )
}

/**
 * A null quantity still logs the event, with an empty selected quantity and unit of measure.
 */
public fun DefaultSwiftlyLogger.logQuantityChangeTapEvent(
    productId: String,
    quantity: ItemQuantity?,
    waysToShop: WaysToShop? = null,
) {
    logEvent(
        QuantityStepperTap(
            productId = productId,
            selectedQuantity = quantity?.selected.orEmpty(),
            unitOfMeasure = quantity?.unitOfMeasureText.orEmpty(),
            fulfillmentType = waysToShop.toAnalyticsEventValue()
        )
    )
}
