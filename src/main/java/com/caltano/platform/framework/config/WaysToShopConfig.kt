/*
 * Serializable enum of three shopping modes, decoded by exact constant name.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
enum class WaysToShopConfig {
    InStore,
    Delivery,
    Pickup,
}
