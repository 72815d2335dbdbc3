/*
 * Enumerates content kinds; each entry's serial name, value and toString are the same string, so
 * encode and decode round-trip through it.
 */
package com.caltano.platform.swiftlyservice.homepage.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Suppress("EnumEntryName")
public enum class ContentType(val value: String) {
    @SerialName("ProductPreview")
    ProductPreview("ProductPreview"),

    @SerialName("CouponPreview")
    CouponPreview("CouponPreview"),

    @SerialName("TopCategories")
    TopCategories("TopCategories"),

    @SerialName("OnSaleForYou")
    OnSaleForYou("OnSaleForYou"),

    @SerialName("SponsoredProductPreview")
    SponsoredProductPreview("SponsoredProductPreview"),

    @SerialName("Ad")
    Ad("Ad"),

    @SerialName("TeaserBlock")
    TeaserBlock("TeaserBlock"),

    @SerialName("InteractiveContent")
    InteractiveContent("InteractiveContent"),

    @SerialName("Error")
    Error("Error");

    /**
     * Returns the wire string, which encode emits and decode compares against.
     */
    override fun toString(): String {
        return value
    }

    public companion object {
        /**
         * Yields null for anything that is not a ContentType, including a string that names an
         * entry.
         */
        public inline fun encode(value: Any?): String? = when {
            value is ContentType -> value.toString()
            else -> null
        }

        // Matches an entry by identity or by case-insensitive string value
        public inline fun decode(value: Any?): ContentType? = when {
            value != null -> {
                // Lowercasing both sides lets "couponpreview" or "COUPONPREVIEW" resolve to
                // CouponPreview, while an unmatched value falls through firstOrNull to null.
                val compareValue = value.toString().lowercase()
                ContentType.values().firstOrNull { v ->
                    value == v || compareValue == v.toString().lowercase()
                }
            }
            else -> null
        }
    }
}
