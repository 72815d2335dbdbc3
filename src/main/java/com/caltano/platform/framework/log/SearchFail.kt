/*
 * Describes a "search_fail" event for a search that found nothing. Its attribute map always holds
 * numberResultsReturned as "0" and empty result fields beside the search term, and adds
 * ecomEnabled only when that value is non-null. The three result getters return fixed empty
 * strings, so equality and hashing differ only by searchTerm and ecomEnabled.
 */
package com.caltano.platform.framework.log

public class SearchFail(
    public val searchTerm: String,
    public val ecomEnabled: String?
) :
    AnalyticsEvent(
        "search_fail", linkedMapOf(
            "numberResultsReturned" to "" + 0,
            "resultItemId" to "",
            "resultItemType" to "",
            "resultsReturned" to "",
            "searchTerm" to searchTerm
        ).apply { if (ecomEnabled != null) put("ecomEnabled", ecomEnabled) }) {

    // Always empty, matching the "resultItemId" entry in the attribute map.
    public val resultItemId: String
        get() = ""

    public val resultItemType: String
        get() = ""

    public val resultsReturned: String
        get() = ""

    public override fun hashCode(): Int {
        var hash = 0
        // "" hashes to 0, so these three steps only multiply by 31. The result still rests on
        // searchTerm and ecomEnabled.
        hash = hash * 31 + resultItemId.hashCode()
        hash = hash * 31 + resultItemType.hashCode()
        hash = hash * 31 + resultsReturned.hashCode()
        hash = hash * 31 + searchTerm.hashCode()
        hash = hash * 31 + (ecomEnabled?.hashCode() ?: 0)
        return hash
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFail) return false
        if (resultItemId != other.resultItemId) return false
        if (resultItemType != other.resultItemType) return false
        if (resultsReturned != other.resultsReturned) return false
        if (searchTerm != other.searchTerm) return false
        if (ecomEnabled != other.ecomEnabled) return false
        return true
    }

    public override fun toString(): String = buildString {
        append("SearchFail")
        append("(")
        // numberResultsReturned is not a property here, so the literal 0 is printed to match the
        // "0" stored in the map.
        append("numberResultsReturned=").append(0)
        append(", ")
        append("resultItemId=").append(resultItemId)
        append(", ")
        append("resultItemType=").append(resultItemType)
        append(", ")
        append("resultsReturned=").append(resultsReturned)
        append(", ")
        append("searchTerm=").append(searchTerm)
        append(", ")
        append("ecomEnabled=").append(ecomEnabled)
        append(")")
    }
}
