package com.caltano.salfs.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Delivery addresses (/shopping-cart/api/v1/addresses...): list, add, edit, delete and the one
 * default. An address needs a first line and a city, a two-letter state and a five-digit postal
 * code; otherwise the answer is 422, error code 2011, with the invalid components.
 */
class AddressHandler(data: Data) {
    private val addresses = data.byId("addresses", "addresses")
    private var nextId = addresses.size + 1

    fun register(router: Router) {
        val base = "/shopping-cart/api/v1/addresses"
        router.get(base) { req -> ok(buildJsonObject { put("records", json(addresses.values.filter { req.query["defaultOnly"] != "true" || it.isDefault() })) }) }
        router.post(base) { save(null, it.body as? JsonObject) }
        router.get("$base/default") { addresses.values.firstOrNull { it.isDefault() }?.let(::ok) ?: notFound("default address") }
        router.get("$base/{id}") { addresses[it.param("id")]?.let(::ok) ?: notFound("address ${it.param("id")}") }
        router.put("$base/{id}") { if (it.param("id") in addresses) save(it.param("id"), it.body as? JsonObject) else notFound("address ${it.param("id")}") }
        router.delete("$base/{id}") { if (addresses.remove(it.param("id")) != null) ok(JsonObject(emptyMap())) else notFound("address ${it.param("id")}") }
        router.put("$base/{id}/default") { req ->
            val id = req.param("id")
            if (id !in addresses) return@put notFound("address $id")
            addresses.replaceAll { key, a -> a.with("isDefault" to json(key == id)) }
            ok(addresses.getValue(id))
        }
    }

    private fun JsonObject.isDefault() = str("isDefault") == "true"

    /** Adds the address (id null) or replaces address [id]. */
    private fun save(existing: String?, body: JsonObject?): Response {
        val input = body ?: return badRequest("address is missing")
        val invalid = buildList {
            if (input.str("firstLine").isNullOrBlank()) add("first_line" to "missing")
            if (input.str("city").isNullOrBlank()) add("city" to "missing")
            if (!Regex("[A-Za-z]{2}").matches(input.str("state").orEmpty())) add("state" to "not a state code")
            if (!Regex("\\d{5}").matches(input.str("postalCode").orEmpty())) add("postal_code" to "not a postal code")
        }
        if (invalid.isNotEmpty()) return Response(422, buildJsonObject {
            put("errorCode", ADDRESS_NOT_VALID)
            put("status", "invalid")
            put("invalidComponents", json(invalid.map { (component, reason) ->
                buildJsonObject { put("component", component); put("reasonCode", component + "_invalid"); put("reason", reason) }
            }))
            put("suggestedAddresses", json(emptyList()))
        })
        val id = existing ?: "addr-${nextId++}"
        val address = buildJsonObject {
            put("id", id)
            put("alias", input.str("alias") ?: addresses[id]?.str("alias"))
            put("firstLine", input.str("firstLine")); put("city", input.str("city"))
            put("state", input.str("state")!!.uppercase()); put("postalCode", input.str("postalCode"))
            put("isDefault", addresses[id]?.isDefault() ?: addresses.isEmpty())
        }
        addresses[id] = address
        return ok(address)
    }

    private companion object {
        /** The error code the shopping-cart service gives an address that failed validation. */
        const val ADDRESS_NOT_VALID = "2011"
    }
}
