/*
 * Names the address fields as enum constants, with helpers that convert between constants and
 * their string values.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

@Serializable
enum class AddressComponent(val value: String) {
    first_line("first_line"),
    city("city"),
    state("state"),
    postal_code("postal_code");

    override fun toString(): String = value

    companion object {
        /**
         * Returns the constant's value string, or null for anything that is not an
         * AddressComponent.
         */
        fun encode(value: kotlin.Any?): kotlin.String? = if (value is AddressComponent) "$value" else null

        /**
         * Matches either the same constant or a case-insensitive string, so "CITY" gives city;
         * null or unmatched input gives null.
         */
        fun decode(value: kotlin.Any?): AddressComponent? = value?.let {
            val sut = it.toString().lowercase()
            values().firstOrNull {
                it == value ||
                it.toString().lowercase() == sut
            }
        }
    }
}
