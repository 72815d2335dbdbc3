/*
 * Holds the state of the product details screen and how it starts. ProductDetailsScreenModelState
 * is a CompositeStateCommon, so it keeps the screen's own CommonState and the children's
 * CommonViewState next to product, store, attribute and eligibility data. copyCommon replaces
 * those two parts together. The factory reads ProductsConfiguration once per call to set whether
 * the eligibility section is on.
 */
package com.caltano.platform.feature.products.presentation.productdetailsscreen

import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.config.ProductsConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyIxmeTorViewState

/**
 * productId is always present, while product, storeId and ixmeTorViewState may be null.
 */
data class ProductDetailsScreenModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val eligibilitiesSectionEnabled: Boolean,
    val storeLocatorEnabled: Boolean,
    val productId: String,
    val product: Product?,
    val storeId: String?,
    val screenAttributes: Map<String, String>,
    val ixmeTorViewState: SwiftlyIxmeTorViewState?,
    val showEligiblePrograms: Boolean = false,
) : CompositeStateCommon {
    /**
     * Both parts are swapped in one copy, and every screen field, including showEligiblePrograms,
     * keeps its current value.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): ProductDetailsScreenModelState = copy(
        commonState = common,
        childrenViewState = childrenViewState,
    )
}

/**
 * No product yet; the eligibility section follows the products configuration.
 */
internal class ProductDetailsScreenModelStateFactory(private val productsConfiguration: ProductsConfiguration) : ModelStateFactory {
    /**
     * productId starts as an empty string and storeLocatorEnabled starts true. The constructor
     * default leaves showEligiblePrograms false.
     */
    override fun initialModelState() = ProductDetailsScreenModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        eligibilitiesSectionEnabled = productsConfiguration.productEligibilitiesEnabled,
        storeLocatorEnabled = true,
        productId = "",
        product = null,
        storeId = null,
        screenAttributes = emptyMap(),
        ixmeTorViewState = null,
    )
}
