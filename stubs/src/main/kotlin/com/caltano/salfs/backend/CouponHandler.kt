package com.caltano.salfs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Loyalty coupon service (/loyalty/coupon/{tenantId}/...): lists, search, details, qualifying coupons
 * of a product and clipping; and the coupon categories (/taxonomy/api/v2/coupons/categories). Each customer's coupon states start as in coupons.json and change when
 * they clip; anonymous calls see every coupon unclaimed.
 */
class CouponHandler(private val data: Data) {
    private val file = data.file("coupons")
    val coupons = data.byId("coupons", "coupons")
    private val states = mutableMapOf<String, MutableMap<String, String>>()

    fun qualifyingProducts(couponId: String): List<String> = file.obj("qualifyingProducts").strings(couponId)

    private fun statesOf(customer: String) = states.getOrPut(customer) {
        coupons.mapValuesTo(mutableMapOf()) { it.value.str("state") ?: "UNCLAIMED" }
    }

    /** The coupon as [customer] sees it (null: anonymous). */
    fun view(coupon: JsonObject, customer: String?): JsonObject {
        val state = customer?.let { statesOf(it)[coupon.str("id")] } ?: "UNCLAIMED"
        val clipped = state == "CLAIMED" || state == "REDEEMED"
        return coupon.with("state" to json(state), "clippingId" to json(if (clipped) "clip-${coupon.str("id")}" else null))
    }

    /**
     * Filters by search terms (brand, description, summary), categories and state; offset and limit page the result.
     * The app's coupon lists send the chosen categories in the ibotta-coupon-types header, next to Ibotta's own types.
     */
    fun search(query: Map<String, String>, customer: String?, headers: Map<String, String> = emptyMap(), only: (String) -> Boolean = { true }): List<JsonObject> {
        val terms = query["searchTerms"] ?: query["couponSearchTerms"] ?: query["q"]
        val known = file.arr("categories").map { it.str("id") }
        val categories = (listOfNotNull(query["categoryId"] ?: query["category"]) +
            headers["ibotta-coupon-types"]?.split(',').orEmpty().filter { it in known }).toSet()
        val state = query["couponState"] ?: query["state"]
        val found = coupons.values.map { view(it, customer) }.filter { c ->
            val offer = c.obj("offer")
            only(c.str("state")!!) &&
                matches(terms, offer.str("brandName"), offer.str("description"), offer.str("summary")) &&
                (categories.isEmpty() || offer.obj("swiftlyCategorization").arr("categories").any { it.str("id") in categories }) &&
                (state == null || c.str("state") == state)
        }
        val offset = query["offset"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: found.size
        return found.drop(offset).take(limit)
    }

    /** The search service's flat form of a coupon: the offer's texts and categories sit on the coupon. */
    fun flat(coupon: JsonObject): JsonObject {
        val offer = coupon.obj("offer")!!
        return JsonObject(coupon - "offer" - "clippingId" - "storeExclusionStatus" - "expirationDateDisplayOverride").with(
            "brandName" to json(offer.str("brandName")),
            "description" to json(offer.str("description")),
            "expireDateString" to json(offer.str("expireDateString")),
            "categories" to offer.obj("swiftlyCategorization").arr("categories"),
        )
    }

    fun dto(list: List<JsonObject>): JsonObject = buildJsonObject {
        put("coupons", json(list))
        put("availableOrderings", file.getValue("orderings"))
        put("currentOrdering", file.arr("orderings").first())
    }

    fun register(router: Router) {
        val base = "/loyalty/coupon/{tenantId}"
        router.get("/taxonomy/api/v2/coupons/categories") { ok(file.getValue("categories")) }
        router.get("$base/list-all") { ok(dto(search(it.query, null, it.headers))) }
        router.get("$base/{couponId}") { one(it.param("couponId"), null) }
        router.post("$base/filter") { ok(dto(byIds(it, null))) }
        router.get("$base/product/{productId}") { ok(dto(forProduct(it.param("productId"), null))) }
        router.get("$base/customer/{customer}/list-all") { ok(dto(search(it.query, it.param("customer"), it.headers))) }
        router.get("$base/customer/{customer}/clipped") { ok(dto(search(it.query, it.param("customer"), only = { s -> s == "CLAIMED" }))) }
        router.get("$base/customer/{customer}/redeemed") { ok(dto(search(it.query, it.param("customer"), only = { s -> s == "REDEEMED" }))) }
        router.get("$base/customer/{customer}/{couponId}") { one(it.param("couponId"), it.param("customer")) }
        router.post("$base/customer/{customer}/filter") { ok(dto(byIds(it, it.param("customer")))) }
        router.get("$base/customer/{customer}/product/{productId}") { ok(dto(forProduct(it.param("productId"), it.param("customer")))) }
        router.put("$base/customer/{customer}/activate") { clip(it) }
    }

    private fun one(id: String, customer: String?) = coupons[id]?.let { ok(view(it, customer)) } ?: notFound("coupon $id")

    /** The ids come as a JSON array, as {"couponIds": [...]} or as the couponIds query parameter. */
    private fun byIds(request: Request, customer: String?): List<JsonObject> {
        val ids = (request.body as? JsonArray)?.map { it.jsonPrimitive.content }
            ?: request.body.strings("couponIds").ifEmpty { null }
            ?: request.query["couponIds"]?.split(',').orEmpty()
        return ids.mapNotNull { coupons[it] }.map { view(it, customer) }
    }

    private fun forProduct(productId: String, customer: String?) =
        coupons.values.filter { productId in qualifyingProducts(it.str("id")!!) }.map { view(it, customer) }

    /** Clips the coupon named by the couponId query parameter or body field; only an unclaimed coupon can be clipped. */
    private fun clip(request: Request): Response {
        val customer = request.param("customer")
        val id = request.query["couponId"] ?: request.body.str("couponId") ?: return badRequest("couponId is missing")
        if (id !in coupons) return notFound("coupon $id")
        val states = statesOf(customer)
        when (states[id]) {
            "CLAIMED" -> {}
            "UNCLAIMED" -> states[id] = "CLAIMED"
            else -> return Response(409, buildJsonObject { put("errorCode", "not_clippable"); put("errorMessage", "coupon $id is ${states[id]}") })
        }
        return ok(JsonObject(emptyMap()))
    }
}
