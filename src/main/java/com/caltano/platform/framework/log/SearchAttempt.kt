/*
 * Describes a "search_attempt" event that carries a required search term and an optional
 * ecomEnabled value. The attribute map, equals, hashCode and toString all follow these two fields.
 */
package com.caltano.platform.framework.log

/**
 * A null ecomEnabled leaves its key out, so the map holds only searchTerm. A non-null value is
 * added after searchTerm.
 */
public class SearchAttempt(public val searchTerm: String, public val ecomEnabled: String?) :
    AnalyticsEvent("search_attempt", linkedMapOf("searchTerm" to searchTerm).apply { if (ecomEnabled != null) put("ecomEnabled", ecomEnabled) }) {
    public override fun hashCode(): Int {
        var hash = 0
        hash = hash * 31 + searchTerm.hashCode()
        hash = hash * 31 + (ecomEnabled?.hashCode() ?: 0)
        return hash
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchAttempt) return false
        if (searchTerm != other.searchTerm) return false
        if (ecomEnabled != other.ecomEnabled) return false
        return true
    }

    public override fun toString(): String = buildString {
        append("SearchAttempt")
        append("(")
        append("searchTerm=").append(searchTerm)
        append(", ")
        append("ecomEnabled=").append(ecomEnabled)
        append(")")
    }
}
