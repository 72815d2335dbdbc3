/*
 * Converts the offer flag to and from its string; decode ignores case, and encode accepts only
 * OfferV2Flag instances.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
@Suppress("EnumEntryName")
enum class OfferV2Flag(val value: String) {
    FEATURED("FEATURED");

    override fun toString(): String = value

    companion object {
        fun decode(value: Any?): OfferV2Flag? =
            value?.let { v ->
                val normalized = v.toString().lowercase(Locale.ROOT)
                // Matches the entry itself or equal lowercased text, so "featured" gives FEATURED;
                // no match gives null.
                OfferV2Flag.values().find { it == v || it.toString().lowercase(Locale.ROOT) == normalized }
            }
        fun encode(value: Any?): String? = value?.let { if (it is OfferV2Flag) it.value else null }
    }
}
