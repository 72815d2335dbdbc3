// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): its JSON values,
// parsed with kotlinx.serialization.
package com.urbanairship.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.longOrNull

class JsonException(message: String) : Exception(message) {
    /** The second argument is not used. */
    constructor(message: String, unused: Int) : this(message)
}

/** A JSON value: null, a String, Boolean, Long, Double, a JsonMap or a list of JsonValue. */
class JsonValue private constructor(private val value: Any?) {
    fun getString(defaultValue: String): String? = value as? String ?: defaultValue

    fun requireString(): String = value as? String ?: throw JsonException("Expected a string: $this")

    fun getLong(defaultValue: Long): Long = (value as? Number)?.toLong() ?: defaultValue

    fun requireMap(): JsonMap = value as? JsonMap ?: throw JsonException("Expected a map: $this")

    /**
     * Gives the raw value's own text (a string without quotes, a map as key=value pairs), unlike
     * Airship's JsonValue, which prints JSON.
     */
    override fun toString(): String = value.toString()

    companion object {
        @JvmField
        val NULL = JsonValue(null)

        /** A null string gives NULL; text that is not JSON throws. */
        @JvmStatic
        @Throws(JsonException::class)
        fun parseString(json: String?): JsonValue {
            if (json == null) return NULL
            return try {
                wrap(Json.parseToJsonElement(json))
            } catch (e: IllegalArgumentException) {
                throw JsonException("Unable to parse string: ${e.message}")
            }
        }

        private fun wrap(element: JsonElement): JsonValue = when (element) {
            is JsonNull -> NULL
            is JsonObject -> JsonValue(JsonMap(element.mapValues { wrap(it.value) }))
            is JsonArray -> JsonValue(element.map(::wrap))
            is JsonPrimitive -> JsonValue(
                if (element.isString) element.content
                else element.booleanOrNull ?: element.longOrNull ?: element.content.toDouble(),
            )
        }
    }
}

class JsonMap(private val map: Map<String, JsonValue>) {
    operator fun get(key: String): JsonValue? = map[key]

    fun require(key: String): JsonValue = map[key] ?: throw JsonException("Missing required field: '$key'")

    /**
     * Prints Kotlin's map form, not JSON as Airship's JsonMap does.
     */
    override fun toString(): String = map.toString()
}
