package com.caltano.salfs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Ads (adsBaseUrl: /ads/v2/..., /ads/placements), shopper segments
 * (/segments/membership/...), telemetry (/api/telemetry/...) and ad analytics events
 * (analyticsBaseUrl: /api/events). Events and telemetry are only kept in memory; GET /api/events
 * and GET /api/telemetry/log list what was received, for tests.
 */
class EventsHandler(private val data: Data) {
    private val file = data.file("content")
    private val ads = file.arr("ads").map { it as JsonObject }
    private val events = mutableListOf<JsonElement>()
    private val logs = mutableListOf<JsonElement>()

    fun register(router: Router) {
        router.get("/ads/v2/{siteId}/{screenName}/{placementId}") { req ->
            ok(serve(ads.filter { it.str("screenName") == req.param("screenName") && it.str("placementId") == req.param("placementId") }, req.param("placementId")))
        }
        // The ad SDK's placements of a screen's ad group (a placement and its "group:n" children), each ad as the SDK's
        // placement to load: its external placement id and banner sizes.
        router.get("/ads/placements") { req ->
            val group = req.query["adGroup"]
            ok(buildJsonObject {
                put("ads", json(ads.filter { ad ->
                    ad.str("screenName") == req.query["screenName"] &&
                        (group == null || ad.str("placementId") == group || ad.str("placementId")!!.startsWith("$group:"))
                }.map { ad ->
                    buildJsonObject {
                        put("placementId", ad.getValue("placementId"))
                        put("ad", JsonObject(ad.obj("ad")!!.filterKeys { it in listOf("id", "type", "externalPlacementId", "sizes") }))
                    }
                }))
            })
        }
        router.post("/segments/membership/get-ids-for-shopper") { req -> ok(segments(req.body.str("swiftlyShopperId"))) }
        // The secured form names the shopper in the signed-in user's header.
        router.get("/segments/membership/get-ids-for-shopper") { req -> ok(segments(req.query["swiftlyShopperId"] ?: req.headers["x-swiftly-user-id"])) }
        router.post("/api/telemetry/log") { req -> logs += (req.body as? JsonArray ?: listOf(req.body)); noContent() }
        router.get("/api/telemetry/log") { ok(json(logs.toList())) }
        router.get("/api/telemetry/metadata") { ok(buildJsonObject { put("clientId", file.str("telemetryClientId")); put("enabled", true) }) }
        router.post("/api/events") { req -> events += (req.body as? JsonArray ?: listOf(req.body)); noContent() }
        router.get("/api/events") { ok(json(events.toList())) }
    }

    private fun serve(found: List<JsonObject>, ref: String) = buildJsonObject {
        put("ads", json(found.map { JsonObject(it - "screenName") }))
        put("adRef", "ref-$ref")
    }

    /** The signed-up shopper belongs to the segments in the data; anyone else to none. */
    private fun segments(shopperId: String?): JsonObject {
        val known = shopperId == data.file("account").obj("account").obj("attributes").str("id")
        return buildJsonObject { put("segmentIds", if (known) file.getValue("segments") else json(emptyList())) }
    }
}
