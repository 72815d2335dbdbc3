package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * A cart line: the product's title and image, its prices, the quantity stepper and an optional
 * divider below.
 */
@Serializable
data class SwiftlyCartItemViewState(
    override val id: String = "",
    val cartTitle: String,
    val imageViewState: SwiftlyImageViewState,
    val priceTemplate: PriceTemplate,
    val stepperViewState: SwiftlyStepperViewState,
    val dividerViewState: SwiftlyDividerViewState? = null,
    val skeleton: Boolean = false,
    val onClick: () -> Unit = {},
) : ViewState {
    /**
     * The list price, and when a discount applies, the discounted price, its title and the
     * savings.
     */
    @Serializable
    data class PriceTemplate(
        val totalListPrice: String,
        val discountPrice: String?,
        val discountTitle: String?,
        val savings: String?,
    )
}
