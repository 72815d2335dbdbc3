package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * Online shopping: whether it is on, where checkout happens and which ways to shop are offered.
 * [waysToShopString] names them, delimited by commas, such as "InStore,Delivery".
 */
@Serializable
data class EcommConfiguration(
    val ecommEnabled: Boolean = false,
    val productCardV2Enabled: Boolean = false,
    val checkoutUrl: ExternalUrl? = null,
    val addNewAddressUrl: ExternalUrl? = null,
    val maxCartBadgeCount: Int = 99,
    val isBatchItemQuantityRequestsEnabled: Boolean = false,
    val itemQuantityChangeProcessDelayInMs: Int = 500,
    val checkoutUrlDeliveryModeArgument: String = "",
    val cartRedirectButtons: CartRedirectButtons = CartRedirectButtons(),
    val waysToShopString: String = WaysToShopConfig.InStore.name,
    val shopActionRequiresSelectedStore: Boolean = false,
) {
    val isEcommerceEnabled: Boolean
        get() = ecommEnabled

    /** The ways to shop that [waysToShopString] names; unknown names are skipped. */
    val waysToShop: List<WaysToShopConfig>
        get() = waysToShopString.split(',').mapNotNull { name ->
            WaysToShopConfig.entries.firstOrNull { it.name == name.trim() }
        }

    companion object {
        fun default(): EcommConfiguration = EcommConfiguration()
    }
}
