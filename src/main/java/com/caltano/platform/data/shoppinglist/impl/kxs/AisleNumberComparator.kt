package com.caltano.platform.data.shoppinglist.impl.kxs

import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem.Product

public class AisleNumberComparator : Comparator<Product> {
    override fun compare(
        o1: Product,
        o2: Product
    ): Int {
        // Only the leading digits of the aisle count; items without a numeric aisle go last
        val n1 = o1.aisle?.takeWhile { it.isDigit() }?.toIntOrNull() ?: Int.MAX_VALUE
        val n2 = o2.aisle?.takeWhile { it.isDigit() }?.toIntOrNull() ?: Int.MAX_VALUE

        // "12A" and "12" tie at 12, while "B4" and digit runs too long for Int sort last with null
        // aisles.
        return compareValues(n1, n2)
    }
}
