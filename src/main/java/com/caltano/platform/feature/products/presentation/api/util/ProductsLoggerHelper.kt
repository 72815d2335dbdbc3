package com.caltano.platform.feature.products.presentation.api.util

import com.caltano.platform.domain.cart.model.ItemQuantity
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.framework.log.ProductTap
import com.caltano.platform.framework.log.QuantityStepperTap
import com.caltano.platform.framework.log.TelemetryLogger
import com.caltano.platform.ui.priretix.presentation.api.util.toAnalyticsEventValue

/** Where on a product card the shopper tapped, as the tap event names it. */
public enum class ProductTapType(public val type: String) {
    AddToList("Add to List"),
    AddToCart("Add to Cart"),
    CardBody("Card Body"),
}

/**
 * A product with no pricing data is logged with an empty price, as not discounted; a null
 * category is logged as empty. The cart counts as enabled only when it is shown and the store has
 * a way to shop other than in store.
 */
public fun logProductTapEvent(
    logger: TelemetryLogger,
    product: Product,
    productPosition: Int,
    categoryId: String?,
    productTapType: ProductTapType,
    showCart: Boolean,
    hasNonMarketplaceWay: Boolean?,
    briveTecPageId: String?,
    shopperWaysToShop: WaysToShop?,
) {
    val pricingData = (product.pricing as? Pricing.Data)?.data
    val template = pricingData?.template
    logger.logEvent(
        ProductTap(
            productId = product.id,
            categoryId = categoryId.orEmpty(),
            position = productPosition,
            priceDiscounted = (template == PricingTemplate.NewPrice || template == PricingTemplate.OnPromo ||
                template == PricingTemplate.StackedNewPrice).toString(),
            flagType = product.flag?.name.orEmpty(),
            sponsoredProduct = false.toString(),
            tapType = productTapType.type,
            price = pricingData?.price.orEmpty(),
            briveTecPageId = briveTecPageId,
            ecomEnabled = (showCart && hasNonMarketplaceWay == true).toString(),
            fulfillmentMethod = shopperWaysToShop.toAnalyticsEventValue(),
        ),
    )
}

/**
 * A null quantity still logs the event, with an empty count and unit of measure.
 */
public fun logQuantityChangeTapEvent(
    logger: TelemetryLogger,
    productId: String,
    quantity: ItemQuantity?,
    waysToShop: WaysToShop? = null,
) {
    logger.logEvent(
        QuantityStepperTap(
            productId = productId,
            productCount = quantity?.selected.orEmpty(),
            productWeight = quantity?.unitOfMeasureText.orEmpty(),
            fulfillmentMethod = waysToShop.toAnalyticsEventValue(),
        ),
    )
}
