/*
 * Enumerates the two facet kinds, each serialized under its own name; the companion converts
 * between entries and their string values.
 */
package com.caltano.platform.swiftlyservice.search.model

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class FacetType(val value: String) {

    @SerialName(value = "ValueFilter")
    ValueFilter(value = "ValueFilter"),
    @SerialName(value = "Flag")
    Flag(value = "Flag");

    /**
     * Returns value, which encode emits and decode compares against.
     */
    override fun toString(): String = value

    public companion object {
        /**
         * Any other input, including null, yields null.
         */
        public fun encode(value: Any?): String? = if (value is FacetType) "$value" else null

        // Matches the instance itself or its string form, ignoring case
        public fun decode(value: Any?): FacetType? = value?.let {
            // Locale.ROOT keeps lowercasing independent of the default locale.
            val normalized = "$it".lowercase(Locale.ROOT)
            values().firstOrNull { entry ->
                it == entry || normalized == "$entry".lowercase(Locale.ROOT)
            }
        }
    }

}
