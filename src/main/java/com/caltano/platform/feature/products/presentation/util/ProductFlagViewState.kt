package com.caltano.platform.feature.products.presentation.util

import com.caltano.platform.feature.core.products.model.ProductFlag
import com.caltano.platform.framework.config.FlagIconConfiguration
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState

/**
 * A product's flag as a card shows it: styled by its name (an unknown name is a sale flag), with
 * the style's icon where the configuration enables it. No flag, or one with no text, shows nothing.
 */
fun ProductFlag?.mapToFlagViewState(
    configuration: SwiftlyFlagRadiusConfiguration,
    iconConfiguration: FlagIconConfiguration,
): SwiftlyFlagViewState? {
    if (this == null || displayText.isEmpty()) return null
    val (style, iconEnabled) = when (name) {
        "ProductCurrency" -> SwiftlyFlagStyle.ProductCurrency to iconConfiguration.productCurrencyFlagIconEnabled
        "ProductLoyalty" -> SwiftlyFlagStyle.ProductLoyalty to iconConfiguration.productLoyaltyFlagIconEnabled
        "ProductAttribute" -> SwiftlyFlagStyle.ProductAttribute to iconConfiguration.productAttributeFlagIconEnabled
        else -> SwiftlyFlagStyle.ProductSale to iconConfiguration.productSaleFlagIconEnabled
    }
    val icon = when (style) {
        SwiftlyFlagStyle.ProductCurrency -> SemanticIcon.ProductCurrency
        SwiftlyFlagStyle.ProductLoyalty -> SemanticIcon.ProductLoyalty
        SwiftlyFlagStyle.ProductAttribute -> SemanticIcon.ProductAttribute
        else -> SemanticIcon.ProductSale
    }
    return SwiftlyFlagViewState(
        text = displayText,
        icon = icon.takeIf { iconEnabled },
        style = style,
        radiusConfiguration = configuration,
    )
}
