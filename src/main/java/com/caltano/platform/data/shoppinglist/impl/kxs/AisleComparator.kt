/*
 * Sorts products by aisle as plain text, so a null aisle comes first and "10" sorts before "9".
 */
package com.caltano.platform.data.shoppinglist.impl.kxs

import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem.Product

public class AisleComparator : Comparator<Product> {
    override fun compare(
        o1: Product,
        o2: Product
    ): Int {
        val n1 = o1.aisle
        val n2 = o2.aisle

        return compareValues(n1, n2)
    }
}
