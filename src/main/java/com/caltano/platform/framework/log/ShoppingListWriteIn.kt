/*
 * Describes a "shopping_list_write_in" event for a typed-in list entry. It carries searchTerm plus
 * a searchType that is always empty.
 */
package com.caltano.platform.framework.log

public class ShoppingListWriteIn(public val searchTerm: String) :
    AnalyticsEvent("shopping_list_write_in", linkedMapOf("searchTerm" to searchTerm, "searchType" to "").apply {
        /**
         * These puts reuse the keys passed to linkedMapOf with the same values, so the map keeps
         * its two entries in their first order.
         */
        put("searchTerm", searchTerm)
        put("searchType", "")
    }) {
    public val searchType: String
        get() = ""

    public override fun hashCode(): Int {
        var hash = 0
        hash = hash * 31 + searchTerm.hashCode()
        // The empty searchType hashes to 0, so the result is searchTerm's hash times 31; for "a"
        // that is 97 * 31 = 3007.
        hash = hash * 31 + searchType.hashCode()
        return hash
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingListWriteIn) return false
        if (searchTerm != other.searchTerm) return false
        if (searchType != other.searchType) return false
        return true
    }

    public override fun toString(): String = buildString {
        append("ShoppingListWriteIn")
        append("(")
        append("searchTerm=").append(searchTerm)
        append(", ")
        append("searchType=").append(searchType)
        append(")")
    }
}
