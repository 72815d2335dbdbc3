/*
 * Names the sort orders for bonus offer lists and maps each one between its JSON name, its wire
 * string and the enum constant.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: EXPIRATION_DATE,START_DATE,VALUE,FEATURED
 */
@Serializable
enum class BonusOffersOrdering(val value: String) {
    /**
     * Each SerialName equals the constructor value, so JSON and toString agree; changing one
     * without the other makes them diverge.
     */
    @SerialName("EXPIRATION_DATE")
    EXPIRATION_DATE("EXPIRATION_DATE"),
    @SerialName("START_DATE")
    START_DATE("START_DATE"),
    @SerialName("VALUE")
    VALUE("VALUE"),
    @SerialName("FEATURED")
    FEATURED("FEATURED");

    override fun toString(): String = value

    companion object {
        /** Case-insensitive lookup; null or an unmatched value gives null. */
        fun decode(value: Any?): BonusOffersOrdering? {
            if (value == null) return null
            val v = value.toString().lowercase()
            return entries.find { value == it || it.toString().lowercase() == v }
        }

        /**
         * Only an actual BonusOffersOrdering is encoded; passing the string VALUE gives null, not
         * VALUE.
         */
        fun encode(value: Any?): String? = if (value is BonusOffersOrdering) value.toString() else null
    }
}
