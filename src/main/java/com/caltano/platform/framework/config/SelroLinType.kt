/*
 * Models the kinds of navigation tile a menu can show, as a sealed set. Plain singletons carry no
 * data, Shop carries only a URL, and the tile classes carry an optional label. Serialization goes
 * through SelroLinTypeSerializer rather than the plugin-generated serializer.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.SelroLinTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(SelroLinTypeSerializer::class)
public sealed class SelroLinType {
    /**
     * Null unless a tile class overrides it, so the singletons and Shop always report null here.
     */
    public open val text: String? = null

    public data object Coupons : SelroLinType()

    public data object Products : SelroLinType()

    public data object WeeklyAds : SelroLinType()

    public data object List : SelroLinType()

    @Deprecated("Use shopTile DEPRECATED")
    public data class Shop(val url: String) : SelroLinType()

    public data class WeeklyAdsTile(override val text: String?) : SelroLinType()

    public data class CouponsTile(override val text: String?) : SelroLinType()

    public data class ListTile(override val text: String?) : SelroLinType()

    public data class ProductsTile(override val text: String?) : SelroLinType()

    public data class ShopTile(override val text: String?, val url: String) : SelroLinType()
}
