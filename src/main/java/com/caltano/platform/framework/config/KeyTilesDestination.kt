/*
 * Up to three key tile destinations for serialization; the first defaults to Coupons and is never
 * null, while the rest may be null.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
data class KeyTilesDestination(
    val first: KeyTileDestination = KeyTileDestination.Coupons,
    val second: KeyTileDestination? = null,
    val third: KeyTileDestination? = null,
)
