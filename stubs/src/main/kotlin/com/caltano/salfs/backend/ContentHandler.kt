/*
 * Answers content routes straight from the content data file. Flyers and deals are keyed by id and
 * filtered by store, country, search text or category, and storeIds is removed before sending.
 * Flyer pages are rebuilt on each request from the flyer and its page list, and interactive flyers
 * get a fixed 0–1000 rect. Nothing here changes state, so each response depends only on the loaded
 * data and the request.
 */
package com.caltano.salfs.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Content services: weekly-ad flyers (/content-management/api/v1/...), the home page's active content
 * (/homepage/content/active), featured-card lists (/content/api/v1/components/...), deals
 * (/deals/{bannerId}/...), brand landing pages (/ads/landing-page/...), the receipt scanner's
 * loading animation and lock (/receipt-scanner/api/scan/...) and the link hosts' files (/.well-known/...).
 */
class ContentHandler(data: Data) {
    private val file = data.file("content")
    private val flyers = data.byId("content", "flyers", "flyerId")
    private val deals = data.byId("content", "deals")

    fun register(router: Router) {
        router.get("/content-management/api/v1/stores/{storeId}/flyers") { req ->
            val country = req.query["country"]
            ok(json(flyers.values.filter { f ->
                req.param("storeId") in f.strings("storeIds") && (country == null || f.str("country") == country)
            }.map { JsonObject(it - "storeIds" - "country") }))
        }
        router.get("/content-management/api/v1/flyers/{flyerId}/pages") { pages(it) }
        router.get("/homepage/content/active") { req ->
            val types = req.query["types"]?.split(',')
            ok(buildJsonObject { put("items", json(file.arr("homepage").filter { types == null || it.str("type") in types })) })
        }
        router.get("/content/api/v1/components/{id}/swiftly-featured-card-list") { ok(file.getValue("featuredCards")) }
        router.get("/content/api/v1/components/{screenName}/swiftly-featured-cards-list") { ok(file.getValue("featuredCards")) }

        router.get("/deals/{bannerId}/list-all") { ok(dealList(it, deals.values)) }
        router.get("/deals/{bannerId}/deal/{dealId}") { deals[it.param("dealId")]?.let { d -> ok(bare(d)) } ?: notFound("deal ${it.param("dealId")}") }
        router.get("/deals/{bannerId}/store/{storeId}/list-all") { req -> ok(dealList(req, deals.values.filter { req.param("storeId") in it.strings("storeIds") })) }
        router.get("/deals/{bannerId}/location/{lat}/{long}/list") { ok(dealList(it, deals.values)) }

        // The link hosts' association files (apple-app-site-association, assetlinks.json).
        router.get("/.well-known/{file}") { req -> file.obj("wellKnown")?.get(req.param("file"))?.let { ok(it) } ?: notFound(req.param("file")) }
        router.get("/receipt-scanner/api/scan/loading-widget") { ok(buildJsonObject { put("animationUrl", file.obj("receiptScan").str("animationUrl")) }) }
        router.get("/receipt-scanner/api/scan/user") { ok(buildJsonObject { put("isLocked", file.obj("receiptScan")!!.getValue("locked")) }) }
        router.get("/ads/landing-page/name/{name}/placement/{placement}") { req ->
            file.arr("landingPages").map { it as JsonObject }
                .firstOrNull { it.str("name") == req.param("name") && req.param("placement") in it.strings("placements") }
                ?.let { page ->
                    // The app's "slp" section asks for the page as shown: its id, title and items.
                    if (req.query["section"] == "slp") ok(JsonObject(page.filterKeys { it in listOf("id", "title", "items") }))
                    else ok(JsonObject(page - "placements" - "items"))
                } ?: notFound("landing page ${req.param("name")}")
        }
    }

    private fun bare(deal: JsonObject) = JsonObject(deal - "storeIds")

    /** q filters titles, brands and summaries; categoryId filters the deal category. */
    private fun dealList(request: Request, list: Collection<JsonObject>) = buildJsonObject {
        put("deals", json(list.filter { d ->
            matches(request.query["q"], d.str("title"), d.str("brandName"), d.str("summary")) &&
                (request.query["categoryId"] == null || d.obj("category").str("id") == request.query["categoryId"])
        }.map(::bare)))
    }

    /** All pages of the flyer, or only pageNumber; items sit in interactiveData for interactive flyers. */
    private fun pages(request: Request): Response {
        val flyer = flyers[request.param("flyerId")] ?: return notFound("flyer ${request.param("flyerId")}")
        val all = file.obj("flyerPages").arr(request.param("flyerId")).map { it as JsonObject }
        val wanted = request.query["pageNumber"]?.toIntOrNull()
        val total = all.size
        return ok(json(all.filter { wanted == null || it["pageNumber"].toString() == wanted.toString() }.map { page ->
            buildJsonObject {
                put("storeId", request.query["storeId"] ?: flyer.strings("storeIds").first())
                put("imageUrl", page.str("imageUrl")); put("name", page.str("name"))
                put("validFrom", flyer.str("validFrom")); put("validTo", flyer.str("validTo"))
                put("flyerType", flyer.str("flyerType")); put("totalPageCount", total); put("pageNumber", page.getValue("pageNumber"))
                if (flyer.str("flyerType") == "INTERACTIVE") put("interactiveData", buildJsonObject {
                    put("totalPageCount", total); put("pageNumber", page.getValue("pageNumber"))
                    put("rect", buildJsonObject { put("left", 0); put("top", 0); put("right", 1000); put("bottom", 1000) })
                    put("items", page.arr("items"))
                })
            }
        }))
    }
}
