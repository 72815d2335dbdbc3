/*
 * Lists price error kinds, each serialized under and printed as its own name, with companion
 * helpers that convert loosely typed values to and from entries.
 */
package com.caltano.platform.swiftlyservice.productcatalog.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PriceErrorType(val value: String) {

    @SerialName("Error")
    Error("Error"),

    @SerialName("StoreNotSelected")
    StoreNotSelected("StoreNotSelected"),

    @SerialName("UnavailableAtStore")
    UnavailableAtStore("UnavailableAtStore");

    override fun toString(): String = value

    companion object {
        /**
         * Anything that is not an entry, including a matching string, encodes to null.
         */
        fun encode(value: Any?): String? = (value as? PriceErrorType)?.toString()

        // Matches either the same entry or an entry whose text equals the input, ignoring case
        fun decode(value: Any?): PriceErrorType? {
            if (value == null) return null

            // Input "storenotselected" therefore matches StoreNotSelected; a value matching no
            // entry returns null.
            val stringRepresentation = value.toString().lowercase()
            return entries.firstOrNull {
                value == it || it.toString().lowercase() == stringRepresentation
            }
        }
    }
}
