/*
 * Deprecated home page settings; when omitted from input, key tiles default to Coupons and the
 * shop key tile URL to null.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("no longer used")
data class HomePageConfiguration(
    val keyTilesDestination: KeyTilesDestination = KeyTilesDestination(KeyTileDestination.Coupons),
    val shopKeyTileUrl: String? = null,
)
