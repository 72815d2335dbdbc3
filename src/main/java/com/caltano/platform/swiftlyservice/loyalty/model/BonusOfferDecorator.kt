/*
 * Carries the decoration of a bonus offer as one of four strings, including None. Parsing ignores
 * case, and encoding emits the same text used as the serial name.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * string token to decorate the bonus offer if it should have any
 *
 * Values: None,Featured,ExpiringSoon,New
 */
@Serializable
public enum class BonusOfferDecorator(public val `value`: String) {
    @SerialName(value = "None")
    None("None"),

    @SerialName(value = "Featured")
    Featured("Featured"),

    @SerialName(value = "ExpiringSoon")
    ExpiringSoon("ExpiringSoon"),

    @SerialName(value = "New")
    New("New");

    override fun toString(): String = value

    public companion object {
        /**
         * Null input returns null before any matching; other values are compared through their
         * toString text.
         */
        public fun decode(value: Any?): BonusOfferDecorator? = value?.let {
            val normalized = value.toString().lowercase(Locale.ROOT)
            BonusOfferDecorator.values().firstNotNullOfOrNull { if (value === it || it.toString().lowercase(Locale.ROOT) == normalized) it else null }
        }

        /**
         * Any value that is not a BonusOfferDecorator, including a plain string, encodes to null.
         */
        public fun encode(value: Any?): String? = (value as? BonusOfferDecorator)?.toString()
    }
}
