package com.caltano.salfs.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Product catalogue (/product/api/v2/...), taxonomy (/taxonomy/api/v2/...) and search
 * (/search/api/v1/search). Store-scoped calls answer 404 for a store that does not exist.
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
            router.get("$prefix/products") { inStore(it) { ok(json(ids(it, "productIds").mapNotNull(products::get))) } }
            router.get("$prefix/products/onsale") { inStore(it) { onSale(it) } }
            router.get("$prefix/products/{productId}") { inStore(it) { products[it.param("productId")]?.let(::ok) ?: notFound("product ${it.param("productId")}") } }
            router.get("$prefix/products/barcode/{barcode}") { inStore(it) { byBarcode(it.param("barcode"))?.let(::ok) ?: notFound("barcode ${it.param("barcode")}") } }
            router.get("$prefix/products/barcodes") { inStore(it) { ok(json(ids(it, "codes").mapNotNull(::byBarcode))) } }
            router.get("$prefix/products/coupon/{couponId}") { inStore(it) { ok(json(coupons.qualifyingProducts(it.param("couponId")).mapNotNull(products::get))) } }
        }
        router.get("/product/api/v2/admin/products") { ok(json(ids(it, "productIds").mapNotNull(products::get))) }
        router.get("/product/api/v2/admin/products/barcodes") { ok(json(ids(it, "codes").mapNotNull(::byBarcode))) }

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

    private fun byBarcode(code: String): JsonObject? =
        (barcodes.str(code) ?: barcodes.str(code.trimStart('0')))?.let(products::get)

    private fun onSale(request: Request): Response {
        val sale = products.values.filter { it.obj("price").obj("ok").obj("promoArea") != null }
        return ok(json(sale.take(request.query["limit"]?.toIntOrNull() ?: sale.size)))
    }

    private fun childrenOf(id: String): List<String> = children.strings(id)

    /** The category and all categories under it. */
    private fun subtree(id: String): Set<String> = setOf(id) + childrenOf(id).flatMap(::subtree)

    /**
     * Products whose name, brand or description hold the query (q), in the category (categoryId,
     * with its subcategories) and of the brand (brand); coupons whose texts hold the query. The
     * types parameter ("products,coupons") picks the parts; limit and nextToken page the products.
     */
    private fun search(request: Request): Response {
        val q = request.query["q"] ?: request.query["query"]
        val types = request.query["types"]?.split(',') ?: listOf("products", "coupons")
        val category = request.query["categoryId"]?.let(::subtree)
        val brand = request.query["brand"]
        val found = products.values.filter { p ->
            matches(q, p.str("name"), p.str("brand"), p.str("description")) &&
                (category == null || p.strings("categories").any { it in category }) &&
                (brand == null || p.str("brand") == brand)
        }
        val offset = request.query["nextToken"]?.toIntOrNull() ?: 0
        val limit = request.query["limit"]?.toIntOrNull() ?: 20
        val page = found.drop(offset).take(limit)
        val next = (offset + limit).takeIf { it < found.size }?.toString()
        val brands = found.groupingBy { it.str("brand")!! }.eachCount()
        return ok(buildJsonObject {
            if ("products" in types) put("products", buildJsonObject {
                put("info", buildJsonObject { put("count", found.size); put("nextToken", next) })
                put("items", json(page))
                put("facets", json(listOf(buildJsonObject {
                    put("displayName", "Brand"); put("filter", "brand"); put("type", "ValueFilter")
                    put("items", json(brands.map { (name, count) -> buildJsonObject { put("name", name); put("count", count) } }))
                })))
            })
            if ("coupons" in types) {
                val list = coupons.search(mapOf("searchTerms" to q.orEmpty()), request.query["customer"])
                put("coupons", buildJsonObject {
                    put("info", buildJsonObject { put("count", list.size) })
                    put("couponDto", coupons.dto(list))
                })
            }
        })
    }

    companion object {
        const val ROOT = "Product/RootCategoryId"
    }
}
