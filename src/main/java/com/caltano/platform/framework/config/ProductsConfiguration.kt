/*
 * Holds product feature flags and settings, plus a builder for the flag-icon part alone.
 * FlagIconConfigurationBuilder treats a null var as "keep the default". It reads those defaults
 * from one FlagIconConfiguration() created in build().
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/** Products: prices, qualifying offers, categories, flags and search. */
@Serializable
data class ProductsConfiguration(
    val productPricingEnabled: Boolean = false,
    val qualifyingCouponsEnabled: Boolean = false,
    val qualifyingRebatesEnabled: Boolean = false,
    val productEligibilitiesEnabled: Boolean = false,
    val productCategoryMenuNodeId: String? = null,
    val productCategoryPreviewSize: Int = 0,
    val flagIconConfiguration: FlagIconConfiguration = FlagIconConfiguration(),
    val productSearchCategoryBatchingEnabled: Boolean = false,
    val interactiveContentEnabled: Boolean = false,
    val productFilteringEnabled: Boolean = false,
    val productPriceHighlightedEnabled: Boolean = false,
) {
    companion object {
        fun default(): ProductsConfiguration = ProductsConfiguration()
    }
}

/** Fills a [FlagIconConfiguration]; a value left null keeps its default. */
class FlagIconConfigurationBuilder {
    /**
     * These are Boolean? rather than Boolean, so null means unset. False is a real choice and
     * overrides a true default.
     */
    var productSaleFlagIconEnabled: Boolean? = null
    var productLoyaltyFlagIconEnabled: Boolean? = null
    var productCurrencyFlagIconEnabled: Boolean? = null
    var productAttributeFlagIconEnabled: Boolean? = null

    /**
     * Example: with only productSaleFlagIconEnabled = true set, the result has sale true and the
     * other three flags as FlagIconConfiguration() has them. Calling build() again gives a new,
     * equal value.
     */
    fun build(): FlagIconConfiguration = FlagIconConfiguration().let { default ->
        FlagIconConfiguration(
            productSaleFlagIconEnabled = productSaleFlagIconEnabled ?: default.productSaleFlagIconEnabled,
            productLoyaltyFlagIconEnabled = productLoyaltyFlagIconEnabled ?: default.productLoyaltyFlagIconEnabled,
            productCurrencyFlagIconEnabled = productCurrencyFlagIconEnabled ?: default.productCurrencyFlagIconEnabled,
            productAttributeFlagIconEnabled = productAttributeFlagIconEnabled ?: default.productAttributeFlagIconEnabled,
        )
    }
}
