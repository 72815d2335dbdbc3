/*
 * Defines store amenities as a serializable enum whose serialized name and toString both come from
 * value, with companion helpers that turn text into entries and entries into text.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
public enum class StoreAmenity(
    public val value: String,
) {
    @SerialName(value = "TBD")
    TBD("TBD"),
    ;

    override fun toString(): String = value

    public companion object {
        /** Finds the entry that is [value] itself or whose text matches it, ignoring case. */
        public fun decode(value: Any?): StoreAmenity? {
            if (value == null) return null
            val enumStr = value.toString().lowercase()
            return values().firstOrNull<StoreAmenity> {
                if (value === it) {
                    true
                } else {
                    // Both sides are lowercased, so "tbd" and "TBD" both decode to TBD; text with
                    // no match yields null.
                    it.toString().lowercase() == enumStr
                }
            }
        }

        public fun encode(value: Any?): String? {
            // Anything other than a StoreAmenity, including null, encodes to null.
            return (value as? StoreAmenity)?.toString()
        }
    }
}
