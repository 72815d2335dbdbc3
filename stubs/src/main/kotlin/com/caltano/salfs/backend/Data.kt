/*
 * Loads each named JSON resource into memory once and reads it leniently: str, obj and arr give
 * null or an empty array for a missing key or a wrong type, and str treats a JSON null as missing.
 */
package com.caltano.salfs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The backend's whole state, read from resources/backend/NAME.json at start and changed only in memory. */
class Data private constructor(private val files: Map<String, JsonObject>) {
    fun file(name: String): JsonObject = files.getValue(name)

    /** The objects of a file's top-level array [key], by their [idKey] field, in file order. */
    fun byId(name: String, key: String, idKey: String = "id"): MutableMap<String, JsonObject> =
        file(name).getValue(key).jsonArray.map { it.jsonObject }.associateByTo(LinkedHashMap()) { it.str(idKey)!! }

    companion object {
        private val names = listOf(
            "account", "metadata", "stores", "products", "categories", "coupons", "shoppinglists", "rebates", "rewards", "content", "addresses",
        )

        fun load(): Data = Data(names.associateWith { name ->
            val text = Data::class.java.getResource("/backend/$name.json")!!.readText()
            Backend.json.parseToJsonElement(text).jsonObject
        })
    }
}

internal fun JsonElement?.str(key: String): String? =
    (this as? JsonObject)?.get(key)?.let { (it as? JsonPrimitive)?.takeIf { p -> p.isString || p.content != "null" }?.content }

internal fun JsonElement?.obj(key: String): JsonObject? = (this as? JsonObject)?.get(key) as? JsonObject

internal fun JsonElement?.arr(key: String): JsonArray = ((this as? JsonObject)?.get(key) as? JsonArray) ?: JsonArray(emptyList())

internal fun JsonElement?.strings(key: String): List<String> = arr(key).map { it.jsonPrimitive.content }

internal fun json(value: String?): JsonElement = JsonPrimitive(value)

internal fun json(value: Number?): JsonElement = JsonPrimitive(value)

internal fun json(value: Boolean?): JsonElement = JsonPrimitive(value)

internal fun json(values: List<JsonElement>): JsonArray = JsonArray(values)

/** Case-insensitive "does any of these texts contain the query", the search rule used throughout. */
internal fun matches(query: String?, vararg texts: String?): Boolean =
    query.isNullOrBlank() || texts.any { it != null && it.contains(query.trim(), ignoreCase = true) }
