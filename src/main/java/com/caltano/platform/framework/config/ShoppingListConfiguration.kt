/*
 * Holds the shopping list switches: the list itself is on by default and its three options are
 * off. A builder sets only some of them and keeps the ShoppingListConfiguration() values for the
 * rest.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/** The shopping list and its options. */
@Serializable
data class ShoppingListConfiguration(
    val isShoppingListEnabled: Boolean = true,
    val isReorderEnabled: Boolean = false,
    val isQuantityStepperEnabled: Boolean = false,
    val isShoppingListCircularOfferEnabled: Boolean = false,
) {
    companion object {
        fun default(): ShoppingListConfiguration = ShoppingListConfiguration()
    }
}

/** Fills a [ShoppingListConfiguration]; a value left null keeps its default. */
class ShoppingListConfigurationBuilder {
    var isShoppingListEnabled: Boolean? = null
    var isReorderEnabled: Boolean? = null
    var isQuantityStepperEnabled: Boolean? = null
    var isShoppingListCircularOfferEnabled: Boolean? = null

    /**
     * Only null falls back to the default, so isShoppingListEnabled = false turns the list off. An
     * untouched builder yields a value equal to default().
     */
    fun build(): ShoppingListConfiguration = ShoppingListConfiguration().let { default ->
        ShoppingListConfiguration(
            isShoppingListEnabled = isShoppingListEnabled ?: default.isShoppingListEnabled,
            isReorderEnabled = isReorderEnabled ?: default.isReorderEnabled,
            isQuantityStepperEnabled = isQuantityStepperEnabled ?: default.isQuantityStepperEnabled,
            isShoppingListCircularOfferEnabled = isShoppingListCircularOfferEnabled
                ?: default.isShoppingListCircularOfferEnabled,
        )
    }
}
