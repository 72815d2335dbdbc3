package com.caltano.salfs.backend

import kotlin.math.min
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Rewards (points), the loyalty wallet and challenges: /valle-rix/...,
 * /loyalty-v2/valle-rix/points-history..., /loyalty-v2/v2/valle-rix/..., /loyalty-wallet/... and
 * /challenges/{bannerId}/.... Activating a reward spends its points and moves it to the issued list;
 * the balance, the states and the points history are kept per customer.
 */
class RewardHandler(private val data: Data, private val coupons: CouponHandler, private val rebates: RebateHandler, private val shoppers: AccountHandler) {
    private val file = data.file("rewards")
    private val rewards = data.byId("rewards", "rewards", "rewardId")
    private val challenges = data.byId("rewards", "challenges")
    private val nextRewardPoints = file.getValue("nextRewardPoints").jsonPrimitive.int
    private val pointsPerDollar = file.getValue("pointsPerDollar").jsonPrimitive.int

    private fun dollars(cents: Int) = "$" + "%d.%02d".format(cents / 100, cents % 100)

    private class Account(var points: Int, val states: MutableMap<String, String>, val issued: MutableMap<String, String>, val history: MutableList<JsonObject>)

    private val accounts = mutableMapOf<String, Account>()

    private fun account(customer: String) = accounts.getOrPut(customer) {
        Account(
            file.getValue("points").jsonPrimitive.int,
            rewards.mapValuesTo(mutableMapOf()) { it.value.str("state")!! },
            rewards.filterValues { it.str("state") != "Actionable" }.mapValuesTo(mutableMapOf()) { "issued-${it.key}" },
            file.arr("pointsHistory").map { it as JsonObject }.toMutableList(),
        )
    }

    /** The reward as the customer sees it: an actionable reward they can't afford is InsufficientPoints. */
    private fun view(reward: JsonObject, customer: String): JsonObject {
        val account = account(customer)
        val id = reward.str("rewardId")!!
        val cost = reward["pointCost"]!!.jsonPrimitive.int
        var state = account.states.getValue(id)
        if (state == "Actionable" && cost > account.points) state = "InsufficientPoints"
        return reward.with(
            "state" to json(state),
            "pointMissing" to json(maxOf(0, cost - account.points)),
            "issuedId" to json(account.issued[id]),
        )
    }

    private fun rewardsIn(customer: String, vararg states: String) =
        rewards.values.map { view(it, customer) }.filter { it.str("state") in states }

    private fun rewardList(customer: String, vararg states: String) = buildJsonObject {
        put("tenantId", "tenant")
        put("rewards", json(rewardsIn(customer, *states)))
    }

    private fun wallet(customer: String): JsonObject {
        val account = account(customer)
        val available = rewardsIn(customer, "Actionable", "InsufficientPoints")
        val clipped = coupons.search(emptyMap(), customer) { it == "CLAIMED" }
        return buildJsonObject {
            put("points", account.points)
            put("pointsProgress", min(1f, account.points.toFloat() / nextRewardPoints))
            put("pointsNeededForNextReward", maxOf(0, nextRewardPoints - account.points))
            put("expiringPoints", file["expiringPoints"]!!)
            put("rewardPointsExpiryDate", file["pointsExpiryDate"]!!)
            put("bannerTitle", file["bannerTitle"]!!)
            put("bannerSubtitle", file["bannerSubtitle"]!!)
            put("clippedCouponsCount", clipped.size)
            put("clippedCoupons", json(clipped))
            put("availableRewardsCount", available.size)
            put("availableRewards", json(available))
            put("addedRewardsCount", rewardsIn(customer, "Issued").size)
            put("rebatesWallet", rebates.wallet(customer))
        }
    }

    fun register(router: Router) {
        router.get("/valle-rix/issued/{tenant}/customer/{customer}") { ok(rewardList(it.param("customer"), "Issued")) }
        router.get("/valle-rix/consumed/{tenant}/customer/{customer}") { ok(rewardList(it.param("customer"), "Redeemed")) }
        router.get("/valle-rix/expired/{bannerId}/customer/{customerId}") { ok(rewardList(it.param("customerId"), "Expired")) }
        router.post("/valle-rix/redeem/{tenant}/customer/{customer}/reward/{rewardId}") { activate(it.param("customer"), it.param("rewardId")) }
        router.get("/loyalty-v2/v2/valle-rix/{tenant}/customer/{customer}/reward/{rewardId}") { req ->
            rewards[req.param("rewardId")]?.let { ok(view(it, req.param("customer"))) } ?: notFound("reward ${req.param("rewardId")}")
        }
        router.get("/loyalty-v2/valle-rix/points-history/{bannerId}/customer/{customer}") { req ->
            val account = account(req.param("customer"))
            ok(buildJsonObject {
                put("pointsBalance", account.points)
                put("history", json(account.history.reversed()))
                put("expiringSoon", json(listOf(buildJsonObject { put("amount", file["expiringPoints"]!!); put("expirationDate", file["pointsExpiryDate"]!!) })))
            })
        }
        router.get("/loyalty-v2/valle-rix/points-history/{bannerId}/customer/{customer}/entry/{entryId}") { req ->
            account(req.param("customer")).history.firstOrNull { it.str("id") == req.param("entryId") }?.let(::ok) ?: notFound("entry ${req.param("entryId")}")
        }
        router.get("/valle-rix/{bannerId}/customer/{customer}/reward/{rewardId}/location/{latitude}/{longitude}/stores") { nearbyStores(it) }
        router.get("/loyalty-wallet/{tenant}/customer/{customer}") { ok(wallet(it.param("customer"))) }
        router.get("/loyalty-wallet/{tenant}/customer/{customer}/long") { ok(wallet(it.param("customer"))) }
        router.get("/loyalty-wallet/{bannerId}/customer/{customer}/balance-summary") { req ->
            val account = account(req.param("customer"))
            // Points turn into cash at the file's rate; the cashed-out total sums the history's cash-outs.
            val cents = account.points * 100 / pointsPerDollar
            val cashedOut = account.history.filter { it.str("type") == "PointsCashout" }.sumOf { it["moneyCashoutInCents"]?.jsonPrimitive?.int ?: 0 }
            ok(buildJsonObject {
                put("accountId", req.param("customer")); put("points", account.points)
                put("pointsAsCashbackBalanceDisplay", dollars(cents))
                put("minimumPointsRedemptionDisplay", "${file.getValue("minimumRedemptionPoints").jsonPrimitive.int} points")
                put("totalCashoutBalanceDisplay", dollars(cashedOut))
            })
        }

        val base = "/challenges/{bannerId}"
        router.get(base) { ok(json(challenges.values.map { c -> challenge(c, null) })) }
        router.get("$base/{challengeId}/details") { oneChallenge(it.param("challengeId"), null) }
        router.get("$base/{challengeId}/customer/{customer}/details") { oneChallenge(it.param("challengeId"), it.param("customer")) }
        router.get("$base/customer/{customer}/list") { req -> ok(json(challenges.values.map { challenge(it, req.param("customer")) })) }
        router.get("$base/customer/{customer}/store/{storeId}/list") { req -> ok(json(atStore(req.param("storeId")).map { challenge(it, req.param("customer")) })) }
        router.get("$base/customer/{customer}/location/{lat}/{long}/list") { req -> ok(json(challenges.values.map { challenge(it, req.param("customer")) })) }
        router.get("$base/store/{storeId}/list") { req -> ok(json(atStore(req.param("storeId")).map { challenge(it, null) })) }
        router.get("$base/location/{lat}/{long}/list") { ok(json(challenges.values.map { c -> challenge(c, null) })) }
        router.get("$base/challenge/{challengeId}/location/{lat}/{long}/stores") { req ->
            val c = challenges[req.param("challengeId")] ?: return@get notFound("challenge ${req.param("challengeId")}")
            ok(json(storesNear(req.param("lat"), req.param("long")) { it.str("storeId") in c.strings("storeIds") }))
        }
        router.post("$base/customer/{customer}/activate") { activateChallenge(it) }
    }

    /** Spends the reward's points and issues it; it must be actionable and affordable. */
    private fun activate(customer: String, rewardId: String): Response {
        val reward = rewards[rewardId] ?: return notFound("reward $rewardId")
        val account = account(customer)
        val cost = reward["pointCost"]!!.jsonPrimitive.int
        if (account.states[rewardId] != "Actionable") return conflict("reward $rewardId is ${account.states[rewardId]}")
        if (cost > account.points) return conflict("reward $rewardId needs $cost points, ${account.points} held")
        account.points -= cost
        account.states[rewardId] = "Issued"
        val issuedId = "issued-$rewardId"
        account.issued[rewardId] = issuedId
        account.history += buildJsonObject {
            put("id", "ph-${account.history.size + 1}"); put("type", "RewardPurchased"); put("entryDescription", reward.str("title"))
            put("pointsChange", -cost); put("resultingPointsBalance", account.points)
            put("issuedDate", java.time.Instant.now().toString()); put("displayIssuedDate", "Today"); put("rewardId", rewardId)
        }
        return ok(buildJsonObject {
            put("endingBalance", account.points)
            put("points", account.points)
            put("pointsProgress", min(1f, account.points.toFloat() / nextRewardPoints))
            put("pointsNeededForNextReward", maxOf(0, nextRewardPoints - account.points))
            put("expiringPoints", file["expiringPoints"]!!)
            put("addedRewardsCount", account.states.values.count { it == "Issued" })
            put("expirationDate", reward["expirationDate"]!!)
            put("issuedId", issuedId)
        })
    }

    private fun conflict(message: String) = Response(409, buildJsonObject { put("errorCode", "conflict"); put("errorMessage", message) })

    private val challengeProgress = mutableMapOf<String, MutableMap<String, JsonObject>>()

    private fun progressOf(customer: String) = challengeProgress.getOrPut(customer) {
        file.obj("challengeProgress")!!.mapValuesTo(mutableMapOf()) { it.value as JsonObject }
    }

    /** As the customer sees it: their progress, and whether it runs at their selected store (none without a store). */
    private fun challenge(c: JsonObject, customer: String?): JsonObject {
        val progress = customer?.let { progressOf(it)[c.str("id")] }
        val shopper = shoppers.attributes
        val store = if (customer != null && shopper.str("id") == customer) shopper.str("selectedStore") else null
        return JsonObject(c - "storeIds").with(
            "activated" to json(progress != null),
            "status" to json(progress?.str("status")),
            "progress" to json(progress?.get("progress")?.jsonPrimitive?.int ?: 0),
            "exclusionStatus" to json(store?.let { if (it in c.strings("storeIds")) "AVAILABLE" else "UNAVAILABLE" }),
        )
    }

    private fun oneChallenge(id: String, customer: String?) =
        challenges[id]?.let { ok(buildJsonObject { put("challenge", challenge(it, customer)) }) } ?: notFound("challenge $id")

    private fun atStore(storeId: String) = challenges.values.filter { storeId in it.strings("storeIds") }

    private fun activateChallenge(request: Request): Response {
        val id = request.body.str("challengeId") ?: return badRequest("challengeId is missing")
        if (id !in challenges) return notFound("challenge $id")
        val progress = progressOf(request.param("customer"))
        progress.getOrPut(id) { buildJsonObject { put("status", "Activated"); put("progress", 0) } }
        return ok(buildJsonObject { put("activatedId", "activated-$id") })
    }

    /** The stores taking part ([takesPart]), nearest first, as the store locations the loyalty routes answer with. */
    private fun storesNear(lat: String, long: String, takesPart: (JsonObject) -> Boolean = { true }): List<JsonObject> {
        val (la, lo) = (lat.toDoubleOrNull() ?: 0.0) to (long.toDoubleOrNull() ?: 0.0)
        return data.file("stores").arr("stores").map { it as JsonObject }.filter(takesPart)
            .map { it to StoreHandler.distanceMiles(la, lo, it) }.sortedBy { it.second }
            .map { (store, miles) ->
                val loc = store.obj("location")!!
                buildJsonObject {
                    put("bannerStoreId", store.str("storeId")); put("address1", loc.str("address1")); put("distance", "%.1f mi".format(miles))
                    put("city", loc.str("city")); put("state", loc.str("state")); put("zipCode", loc.str("postalCode"))
                    put("latitude", loc["latitude"]!!); put("longitude", loc["longitude"]!!)
                }
            }
    }

    private fun nearbyStores(request: Request): Response {
        if (request.param("rewardId") !in rewards) return notFound("reward ${request.param("rewardId")}")
        return ok(json(storesNear(request.param("latitude"), request.param("longitude"))))
    }
}
