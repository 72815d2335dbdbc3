package com.caltano.salfs.backend

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Store service (/store/api/v2/stores...): search by text and distance, and one store's details;
 * and the consumer service's store lookup (/api/public/{bannerId}/stores/{number}).
 */
class StoreHandler(private val data: Data) {
    private val stores get() = data.byId("stores", "stores", "storeId")

    fun register(router: Router) {
        router.get("/store/api/v2/stores") { search(it) }
        router.get("/store/api/v2/stores/{storeId}") { stores[it.param("storeId")]?.let(::ok) ?: notFound("store ${it.param("storeId")}") }
        router.get("/api/public/{bannerId}/stores/{number}") {
            stores[it.param("number")]?.let { s -> ok(consumer(it.param("bannerId"), s)) } ?: notFound("store ${it.param("number")}")
        }
    }

    /** The consumer service's view of a store: its number is the store id, its hours one window a weekday (1 = Monday). */
    private fun consumer(bannerId: String, store: JsonObject) = buildJsonObject {
        put("_links", buildJsonObject { put("self", buildJsonObject { put("href", "/api/public/$bannerId/stores/${store.str("storeId")}") }) })
        put("details", buildJsonObject {
            put("id", store.str("storeId")); put("number", store.str("storeId")); put("displayName", store.str("displayName"))
            put("location", store.getValue("location")); put("phoneNumbers", store.getValue("phoneNumbers"))
            put("hours", json(store.obj("hours").arr("weekly").mapIndexedNotNull { day, h ->
                h.obj("daily").obj("open")?.let { open -> buildJsonObject { put("hours", open); put("day", day + 1) } }
            }))
            put("amenities", store.getValue("amenities")); put("waysToShop", store.getValue("waysToShop"))
            put("ecommerceEnabled", store.strings("waysToShop").any { it != "IN_STORE" })
        })
    }

    /**
     * query is either ways to shop joined by commas (what the app sends: a store offering any of
     * them matches) or a text matched against name, address, city or ZIP; currentLocation
     * ("lat,long") sorts nearest first; limit cuts the list.
     */
    private fun search(request: Request): Response {
        val query = request.query["query"]
        val waysToShop = query?.split(',')?.map { it.trim() }?.takeIf { ways -> ways.all { it in WAYS_TO_SHOP } }
        var found = stores.values.filter { s ->
            val loc = s.obj("location")
            if (waysToShop != null) s.strings("waysToShop").any { it in waysToShop }
            else matches(query, s.str("displayName"), loc.str("address1"), loc.str("city"), loc.str("postalCode"))
        }
        request.query["currentLocation"]?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }?.let { (lat, long) ->
            found = found.sortedBy { distanceMiles(lat, long, it) }
        }
        request.query["limit"]?.toIntOrNull()?.let { found = found.take(it) }
        return ok(buildJsonObject { put("stores", json(found)) })
    }

    companion object {
        private val WAYS_TO_SHOP = setOf("IN_STORE", "DELIVERY", "PICKUP_CURBSIDE", "PICKUP_IN_STORE", "MADE_TO_ORDER")

        /** Flat-earth distance, close enough between stores of one region. */
        fun distanceMiles(lat: Double, long: Double, store: JsonObject): Double {
            val loc = store.obj("location")!!
            val dLat = loc.getValue("latitude").jsonPrimitive.double - lat
            val dLong = (loc.getValue("longitude").jsonPrimitive.double - long) * cos(Math.toRadians(lat))
            return sqrt(dLat.pow(2) + dLong.pow(2)) * 69.0
        }
    }
}
