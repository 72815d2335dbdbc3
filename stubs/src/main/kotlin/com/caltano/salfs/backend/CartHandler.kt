/*
 * Keeps one in-memory cart that every caller shares. Each line holds only a product id and a
 * count, so each response rebuilds the whole cart JSON from ProductHandler's catalogue, using the
 * promo price when there is one. Adding a product already in the cart merges into its line, and
 * quantities outside 1..99 are refused. Line ids come from a counter that clearing the cart does
 * not reset.
 */
package com.caltano.salfs.backend

import java.math.BigDecimal
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Shopping-cart service (/shopping-cart/api/v1/shopping-carts/default...): the shopper's one cart.
 * Lines are priced from the catalogue (the promo price when the product is on promotion) and the
 * cart's totals are summed from its lines. Amounts are plain numbers; the currency symbol comes
 * in the summary.
 */
class CartHandler(private val products: ProductHandler) {
    private class Line(val id: String, val productId: String, var quantity: Int)

    private val lines = mutableListOf<Line>()
    private var nextLine = 1

    fun register(router: Router) {
        val base = "/shopping-cart/api/v1/shopping-carts/default"
        router.get(base) { ok(cart()) }
        router.delete(base) { lines.clear(); ok(cart()) }
        router.post("$base/items") { add(it) }
        router.put("$base/items/{itemId}/quantity") { setQuantity(it) }
        router.delete("$base/items/{itemId}") { if (lines.removeIf { l -> l.id == it.param("itemId") }) ok(cart()) else notFound("cart item ${it.param("itemId")}") }
    }

    private fun line(request: Request) = lines.firstOrNull { it.id == request.param("itemId") }

    /** Adding a product already in the cart adds to its line's quantity. The app sends counts as "2" or "2.0". */
    private fun add(request: Request): Response {
        val productId = request.body.str("productId") ?: return badRequest("productId is missing")
        products.product(productId) ?: return notFound("product $productId")
        val quantity = request.body.str("quantity")?.toBigDecimalOrNull()?.toInt() ?: 1
        val line = lines.firstOrNull { it.productId == productId } ?: Line("line-${nextLine++}", productId, 0).also { lines += it }
        if (line.quantity + quantity !in MIN..MAX) return badRequest("quantity must be between $MIN and $MAX")
        line.quantity += quantity
        return ok(cart())
    }

    private fun setQuantity(request: Request): Response {
        val line = line(request) ?: return notFound("cart item ${request.param("itemId")}")
        val quantity = request.body.str("selected")?.toBigDecimalOrNull()?.toInt() ?: return badRequest("selected is missing")
        if (quantity !in MIN..MAX) return badRequest("quantity must be between $MIN and $MAX")
        line.quantity = quantity
        return ok(cart())
    }

    private fun cart(): JsonObject {
        var list = BigDecimal.ZERO
        var paid = BigDecimal.ZERO
        val items = lines.map { line ->
            val product = products.product(line.productId)!!
            val price = product.obj("price").obj("ok")
            val listPrice = amount(price.str("regPriceText"))
            val promo = price.obj("promoArea")?.str("promoText")?.let(::amount)
            val count = line.quantity.toBigDecimal()
            list += listPrice * count
            paid += (promo ?: listPrice) * count
            buildJsonObject {
                put("id", line.id)
                put("productId", line.productId)
                put("title", product.str("name"))
                put("imageUrl", product.obj("primaryImage").str("url"))
                put("quantity", buildJsonObject {
                    put("selected", line.quantity.toString()); put("unitOfMeasureText", "ea"); put("incrementBy", "1")
                    put("minimumAllowed", MIN.toString()); put("maximumAllowed", MAX.toString())
                })
                put("price", buildJsonObject {
                    put("listPriceText", text(listPrice))
                    put("totalListPriceText", text(listPrice * count))
                    if (promo != null) {
                        put("discountPriceText", text(promo)); put("savingsText", text(listPrice - promo))
                        put("totalDiscountPriceText", text(promo * count)); put("totalSavingsText", text((listPrice - promo) * count))
                    }
                })
                if (promo != null) put("discount", buildJsonObject { put("title", "Sale price") })
            }
        }
        return buildJsonObject {
            put("id", "default")
            put("price", buildJsonObject {
                put("totalListPriceText", text(list))
                if (paid < list) { put("totalDiscountPriceText", text(paid)); put("totalSavingsText", text(list - paid)) }
            })
            put("summary", buildJsonObject { put("currencySymbolText", "$"); put("itemCount", lines.sumOf { it.quantity }) })
            put("items", json(items))
        }
    }

    companion object {
        const val MIN = 1
        const val MAX = 99

        /** "$3.79" or "Now $2.99" -> 3.79 / 2.99. */
        fun amount(text: String?): BigDecimal = Regex("""\d+(\.\d+)?""").find(text.orEmpty())?.value?.toBigDecimal() ?: BigDecimal.ZERO

        fun text(value: BigDecimal): String = value.setScale(2).toPlainString()
    }
}
