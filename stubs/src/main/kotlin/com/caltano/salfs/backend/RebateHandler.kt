package com.caltano.salfs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Rebates (cash back) and bonus offers: /rebates/active..., /rebates/clipped..., /rebates/wallet...,
 * /rebates/activity..., /cashout..., /loyalty-v2/rebates..., /loyalty-v2/claims... and
 * /loyalty-v2/bonus-offers.... Each customer's rebate statuses start as in rebates.json and change
 * when they clip; the cash-back balance drops to zero when they cash out.
 */
class RebateHandler(private val data: Data) {
    private val file = data.file("rebates")
    private val rebates = data.byId("rebates", "rebates", "rebateId")
    private val bonusOffers = data.byId("rebates", "bonusOffers", "bonusOfferId")
    private val statuses = mutableMapOf<String, MutableMap<String, String>>()
    private val cashback = mutableMapOf<String, Int>()
    private val claims = mutableListOf<JsonObject>()

    private fun statusesOf(customer: String) = statuses.getOrPut(customer) { rebates.mapValuesTo(mutableMapOf()) { it.value.str("status")!! } }

    private fun view(rebate: JsonObject, customer: String?) =
        rebate.with("status" to json(customer?.let { statusesOf(it)[rebate.str("rebateId")] } ?: "Available"))

    private fun usStateOfStore(storeId: String) =
        data.file("stores").arr("stores").firstOrNull { it.str("storeId") == storeId }?.obj("location").str("state")

    /** query filters titles, brands and descriptions; status (repeatable) filters the customer's statuses; limit cuts. */
    private fun list(request: Request, customer: String?, keep: (JsonObject) -> Boolean = { true }): Response {
        val wanted = request.query["status"]?.split(',')?.filter { it.isNotEmpty() }
        val ids = request.query["ids"]?.split(',')
        val found = rebates.values.map { view(it, customer) }.filter { r ->
            keep(r) && (ids == null || r.str("rebateId") in ids) &&
                matches(request.query["query"], r.str("title"), r.str("brand"), r.str("shortDescription")) &&
                (wanted.isNullOrEmpty() || r.str("status") in wanted)
        }
        return ok(buildJsonObject { put("activeRebates", json(found.take(request.query["limit"]?.toIntOrNull() ?: found.size))) })
    }

    private fun inState(state: String) = { r: JsonObject -> state in file.obj("eligibleStates").strings(r.str("rebateId")!!) }

    fun register(router: Router) {
        val active = "/rebates/active/{tenant}"
        router.get(active) { list(it, null) }
        router.get("$active/list") { list(it, null) }
        router.get("$active/{rebateId}") { one(it.param("rebateId"), null) }
        router.get("$active/{rebateId}/{customerId}") { one(it.param("rebateId"), it.param("customerId")) }
        router.get("$active/customer/{customer}") { list(it, it.param("customer")) }
        router.get("$active/customer/{customer}/list") { list(it, it.param("customer")) }
        router.get("$active/state/{usstate}") { list(it, null, inState(it.param("usstate"))) }
        router.get("$active/state/{usstate}/customer/{customer}") { list(it, it.param("customer"), inState(it.param("usstate"))) }
        router.get("$active/store/{storeId}") { req ->
            usStateOfStore(req.param("storeId"))?.let { list(req, null, inState(it)) } ?: notFound("store ${req.param("storeId")}")
        }
        router.get("$active/location/{lat}/{long}/list") { list(it, null) }
        router.get("/loyalty-v2/rebates/active/{bannerId}/item-code/{itemCode}") { req ->
            list(req, req.query["customerId"], { req.param("itemCode") in file.obj("qualifyingItems").strings(it.str("rebateId")!!) })
        }
        router.post("/rebates/clipped/{tenant}/customer/{customer}") { clip(it) }
        router.get("/rebates/wallet/{bannerId}/customer/{id}") { ok(wallet(it.param("id"))) }
        router.get("/rebates/activity/{bannerId}/customer/{customerId}/type/{activityType}/id/{id}") { req ->
            file.obj("wallet").arr("recentActivity").firstOrNull { it.str("id") == req.param("id") }?.let(::ok) ?: notFound("activity ${req.param("id")}")
        }
        router.post("/cashout/{tenant}/customer/{customer}") { cashOut(it) }
        router.post("/loyalty-v2/claims/{bannerId}/customer/{customer}") { claim(it) }

        val bonus = "/loyalty-v2/bonus-offers"
        router.get("$bonus/active/{bannerId}") { ok(bonusList(it.param("bannerId"), bonusOffers.values.filter { b -> b.str("status") != "FullyRedeemed" })) }
        router.get("$bonus/active/{bannerId}/filter") { req ->
            ok(bonusList(req.param("bannerId"), bonusOffers.values.filter { b ->
                b.str("status") != "FullyRedeemed" &&
                    matches(req.query["title"], b.str("title")) && matches(req.query["brand"], b.str("brand")) &&
                    (req.query["isFeatured"] != "true" || b.str("decorator") == "Featured")
            }))
        }
        router.get("$bonus/active/{bannerId}/{bonusOfferId}") { bonusOffers[it.param("bonusOfferId")]?.let(::ok) ?: notFound("bonus offer ${it.param("bonusOfferId")}") }
        router.get("$bonus/redeemed/{bannerId}/customer/{customer}") {
            ok(bonusList(it.param("bannerId"), bonusOffers.values.filter { b -> b.str("status") == "FullyRedeemed" }))
        }
    }

    private fun bonusList(bannerId: String, offers: List<JsonObject>) = buildJsonObject {
        put("bannerId", bannerId)
        put("activeBonusOffers", json(offers))
    }

    private fun one(id: String, customer: String?) = rebates[id]?.let { ok(view(it, customer)) } ?: notFound("rebate $id")

    /** The rebate ids come in the rebateIds query parameter (or as a JSON array body). */
    private fun clip(request: Request): Response {
        val ids = request.query["rebateIds"]?.split(',')?.filter { it.isNotEmpty() }
            ?: (request.body as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
        if (ids.isEmpty()) return badRequest("no rebate id")
        val states = statusesOf(request.param("customer"))
        ids.firstOrNull { it !in rebates }?.let { return notFound("rebate $it") }
        ids.forEach { if (states[it] == "Available") states[it] = "Clipped" }
        return ok(JsonObject(emptyMap()))
    }

    fun wallet(customer: String): JsonObject {
        val w = file.obj("wallet")!!
        val cents = cashback.getOrPut(customer) { w.getValue("cashbackInCents").jsonPrimitive.int }
        val expiring = w.arr("expiringSoon").sumOf { (CartHandler.amount(it.str("cashbackAmount")) * 100.toBigDecimal()).toInt() }
        val lifetime = w.getValue("lifetimeInCents").jsonPrimitive.int
        return buildJsonObject {
            put("cashbackDisplay", dollars(cents))
            put("expiringSoonDisplay", dollars(expiring))
            put("expiringSoon", w.arr("expiringSoon"))
            put("lifetimeRebateDisplay", buildJsonObject { put("lifetimeCashbackDisplay", dollars(lifetime)); put("lifetimeCashbackInCents", lifetime) })
            put("recentActivity", w.arr("recentActivity"))
            put("cashbackInCents", cents)
            put("expiringSoonInCents", expiring)
            put("clippedRebatesCount", statusesOf(customer).values.count { it == "Clipped" })
        }
    }

    /** Pays the whole balance to the e-mail or Venmo account given; an empty balance can't be cashed out. */
    private fun cashOut(request: Request): Response {
        val customer = request.param("customer")
        if (request.body.str("email") == null && request.body.str("venmo") == null) return badRequest("email or venmo is required")
        wallet(customer)
        if (cashback.getValue(customer) <= 0) return Response(409, buildJsonObject { put("errorCode", "empty_balance"); put("errorMessage", "nothing to cash out") })
        cashback[customer] = 0
        return ok(buildJsonObject { put("payoutBatchId", "payout-${customer}-${claims.size + 1}"); put("batchStatus", "PENDING") })
    }

    /** A claim needs the shopper's e-mail to answer; a rebate, when named, must be known. */
    private fun claim(request: Request): Response {
        val body = request.body
        if (body.str("email").isNullOrEmpty()) return badRequest("email is required")
        val rebateId = body.str("id")
        if (rebateId != null && rebateId !in rebates) return notFound("rebate $rebateId")
        val claim = buildJsonObject {
            put("id", "claim-${claims.size + 1}"); put("type", "REBATE"); rebateId?.let { put("itemCode", it) }; put("status", "PENDING")
            put("createdAt", java.time.Instant.now().toString())
        }
        claims += claim
        return ok(buildJsonObject { put("claim", claim) })
    }

    private fun dollars(cents: Int) = "$" + CartHandler.text(cents.toBigDecimal().movePointLeft(2))
}
