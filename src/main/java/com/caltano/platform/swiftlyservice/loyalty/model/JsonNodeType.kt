/*
 * Lists JSON node kinds, each holding a string value that matches its serialized name and is
 * returned by toString. The companion's encode and decode convert between enum entries and that
 * text.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
enum class JsonNodeType(val value: String) {
    @SerialName(value = "ARRAY")
    ARRAY("ARRAY"),
    @SerialName(value = "BINARY")
    BINARY("BINARY"),
    @SerialName(value = "BOOLEAN")
    BOOLEAN("BOOLEAN"),
    @SerialName(value = "MISSING")
    MISSING("MISSING"),
    @SerialName(value = "NULL")
    NULL("NULL"),
    @SerialName(value = "NUMBER")
    NUMBER("NUMBER"),
    @SerialName(value = "OBJECT")
    OBJECT("OBJECT"),
    @SerialName(value = "POJO")
    POJO("POJO"),
    @SerialName(value = "STRING")
    STRING("STRING");

    /**
     * decode compares against this value, so changing it also changes which strings decode.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Any input that is not an entry, including a matching string, yields null.
         */
        fun encode(value: Any?): String? {
            if (value is JsonNodeType) {
                return value.toString()
            }
            return null
        }

        // Matches either the same instance or its value, ignoring case
        fun decode(value: Any?): JsonNodeType? {
            if (value == null) {
                return null
            }
            // Any input is turned into text first, so "Array" becomes "array" and matches ARRAY;
            // text matching no entry returns null.
            val stringValue = value.toString().lowercase(Locale.ROOT)
            return JsonNodeType.entries.find { entry ->
                value == entry || entry.toString().lowercase(Locale.ROOT) == stringValue
            }
        }
    }
}
