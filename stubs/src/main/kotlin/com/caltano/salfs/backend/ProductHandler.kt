/*
 * Serves the catalogue, category tree and search from the loaded data, and registers the catalogue
 * and taxonomy routes both with and without a storeId path segment. inStore rejects a store from
 * the path or query that is not in the stores file before answering. priced then returns the
 * product unchanged when a store is given, and otherwise swaps its price for a StoreNotSelected
 * error. Search filters by text, category subtree and brand, and pages with nextToken as a numeric
 * offset: with 45 matches and the default limit of 20, offset 40 gives no nextToken because 60 is
 * not below 45.
 */
package com.caltano.salfs.backend

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Product catalogue (/product/api/v2/..., /loyalty-v2/products/v1/...), taxonomy (/taxonomy/api/v2/...)
 * and search (/search/api/v1/search). Store-scoped calls answer 404 for a store that does not exist;
 * calls without a store get products without prices.
 */
class ProductHandler(private val data: Data, private val coupons: CouponHandler) {
    private val products = data.byId("products", "products")
    private val barcodes = data.file("products").obj("barcodes")!!
    private val nodes = data.file("categories").obj("nodes")!!
    private val children = data.file("categories").obj("children")!!
    private val storeIds = data.file("stores").arr("stores").map { it.str("storeId") }.toSet()

    fun product(id: String): JsonObject? = products[id]

    fun register(router: Router) {
        for (prefix in listOf("/product/api/v2", "/product/api/v2/stores/{storeId}")) {
            router.get("$prefix/products") { inStore(it) { ok(json(ids(it, "productIds").mapNotNull { id -> priced(id, it) })) } }
            router.get("$prefix/products/onsale") { inStore(it) { onSale(it) } }
            router.get("$prefix/products/{productId}") { inStore(it) { priced(it.param("productId"), it)?.let(::ok) ?: notFound("product ${it.param("productId")}") } }
            router.get("$prefix/products/barcode/{barcode}") {
                inStore(it) { byBarcode(it.param("barcode"))?.let { id -> ok(priced(id, it)!!) } ?: notFound("barcode ${it.param("barcode")}") }
            }
            router.get("$prefix/products/barcodes") { inStore(it) { barcodeMatches(it) } }
            router.get("$prefix/products/coupon/{couponId}") {
                inStore(it) { ok(json(coupons.qualifyingProducts(it.param("couponId")).mapNotNull { id -> priced(id, it) })) }
            }
        }
        router.get("/loyalty-v2/products/v1/{bannerId}") { rebateProducts() }

        for (prefix in listOf("/taxonomy/api/v2", "/taxonomy/api/v2/stores/{storeId}")) {
            router.get("$prefix/categories/browse") { inStore(it) { ok(json(childrenOf(it.query["q"] ?: ROOT).map(::json))) } }
            router.get("$prefix/categories/nav-options") { inStore(it) { ok(json(childrenOf(it.query["categoryId"] ?: ROOT).map(::json))) } }
            router.get("$prefix/taxonomies/nodes") { inStore(it) { ok(JsonObject(ids(it, "ids").mapNotNull { id -> nodes[id]?.let { id to it } }.toMap())) } }
        }
        router.get("/search/api/v1/search") { inStore(it) { search(it) } }
    }

    private fun inStore(request: Request, answer: () -> Response): Response {
        val store = request.params["storeId"] ?: request.query["storeId"]
        return if (store != null && store !in storeIds) notFound("store $store") else answer()
    }

    /** Comma-separated or repeated values of one query parameter. */
    private fun ids(request: Request, name: String): List<String> =
        request.query[name].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** The product id for a barcode, with or without leading zeros. */
    private fun byBarcode(code: String): String? =
        barcodes.entries.firstOrNull { it.key.trimStart('0') == code.trimStart('0') }?.let { barcodes.str(it.key) }

    /** Prices hold only at a store: without one, the price is the StoreNotSelected error. */
    private fun priced(id: String, request: Request): JsonObject? {
        val product = products[id] ?: return null
        if (request.params["storeId"] != null || request.query["storeId"] != null) return product
        return product.with("price" to buildJsonObject { put("err", buildJsonObject { put("type", "StoreNotSelected"); put("message", "Select a store to see prices") }) })
    }

    /** One match per code sent, its product null when the code is unknown. */
    private fun barcodeMatches(request: Request) = ok(json(ids(request, "codes").map { code ->
        buildJsonObject { put("barcode", code); put("product", byBarcode(code)?.let { priced(it, request) } ?: JsonNull) }
    }))

    private fun onSale(request: Request): Response {
        val sale = products.values.filter { it.obj("price").obj("ok").obj("promoArea") != null }
        return ok(json(sale.take(request.query["limit"]?.toIntOrNull() ?: sale.size)))
    }

    /** Products that some rebate qualifies. */
    private fun rebateProducts(): Response {
        val items = data.file("rebates").obj("qualifyingItems")!!.values.flatMap { ids -> ids.jsonArray.map { it.jsonPrimitive.content } }
            .filter { it in products }.distinct().map(::json)
        return ok(buildJsonObject { put("qualifyingItems", json(items)) })
    }

    private fun childrenOf(id: String): List<String> = children.strings(id)

    /** The category and all categories under it. */
    private fun subtree(id: String): Set<String> = setOf(id) + childrenOf(id).flatMap(::subtree)

    /**
     * Products whose name, brand or description hold the query (q), in the category (categoryId,
     * with its subcategories) and of the brands (brand, or filters "brand:A,B"); coupons whose texts hold the query. The
     * types parameter ("products,coupons") picks the parts; limit and nextToken page the products.
     */
    private fun search(request: Request): Response {
        val q = request.query["q"] ?: request.query["query"]
        val types = request.query["types"]?.split(',') ?: listOf("products", "coupons")
        val category = request.query["categoryId"]?.let(::subtree)
        val brandsPicked = filterTerms(request.query["filters"])["brand"] ?: request.query["brand"]?.let(::listOf)
        val found = products.values.filter { p ->
            matches(q, p.str("name"), p.str("brand"), p.str("description")) &&
                (category == null || p.strings("categories").any { it in category }) &&
                (brandsPicked == null || p.str("brand") in brandsPicked)
        }
        val offset = request.query["nextToken"]?.toIntOrNull() ?: 0
        val limit = request.query["limit"]?.toIntOrNull() ?: 20
        val page = found.drop(offset).take(limit)
        val next = (offset + limit).takeIf { it < found.size }?.toString()
        val brands = found.groupingBy { it.str("brand")!! }.eachCount()
        return ok(buildJsonObject {
            if ("products" in types) put("products", buildJsonObject {
                put("info", buildJsonObject { put("count", found.size); put("nextToken", next) })
                put("items", json(page.map { priced(it.str("id")!!, request)!! }))
                put("facets", json(listOf(buildJsonObject {
                    put("displayName", "Brand"); put("filter", "brand"); put("type", "ValueFilter")
                    put("items", json(brands.map { (name, count) -> buildJsonObject { put("name", name); put("count", count) } }))
                })))
            })
            if ("coupons" in types) {
                val list = coupons.search(mapOf("searchTerms" to q.orEmpty()), request.query["customer"])
                put("coupons", buildJsonObject {
                    put("info", buildJsonObject { put("count", list.size) })
                    put("couponDto", coupons.dto(list.map(coupons::flat)))
                })
            }
        })
    }

    /** filters terms "name:value,value" (repeated terms arrive joined by commas) by name. */
    private fun filterTerms(filters: String?): Map<String, List<String>> {
        val terms = mutableMapOf<String, MutableList<String>>()
        var name: String? = null
        filters.orEmpty().split(',').filter { it.isNotEmpty() }.forEach { token ->
            val value = if (':' in token) token.substringAfter(':').also { name = token.substringBefore(':') } else token
            name?.let { terms.getOrPut(it) { mutableListOf() } += value }
        }
        return terms
    }

    companion object {
        const val ROOT = "Product/RootCategoryId"
    }
}
