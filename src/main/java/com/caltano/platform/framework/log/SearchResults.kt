/*
 * Describes a "search_results" event for a completed search. It puts six required values into the
 * attribute map and adds ecomEnabled last, only when that value is non-null. equals, hashCode and
 * toString cover those seven fields plus productId, which is always null and kept out of the map.
 */
package com.caltano.platform.framework.log

public class SearchResults(
    public val numberResultsReturned: Int,
    public val resultItemId: String,
    public val resultItemType: String,
    public val resultsReturned: String,
    public val searchTerm: String,
    public val relevancyScore: String,
    public val ecomEnabled: String?
) :
    AnalyticsEvent(
        "search_results",
        linkedMapOf<String, String>().apply {
            /**
             * The count is stored as a decimal string, so 0 becomes "0" and a zero-result search
             * still yields a value here.
             */
            put("numberResultsReturned", numberResultsReturned.toString())
            put("resultItemId", resultItemId)
            put("resultItemType", resultItemType)
            put("resultsReturned", resultsReturned)
            put("searchTerm", searchTerm)
            put("relevancyScore", relevancyScore)
            /**
             * With ecomEnabled null the map ends at relevancyScore with six entries; otherwise it
             * holds seven.
             */
            if (ecomEnabled != null) put("ecomEnabled", ecomEnabled)
        }) {
    // Fixed at null, so it never makes two instances differ, and toString prints it as "null".
    public val productId: String? = null

    public override fun hashCode(): Int {
        var hash = 0
        // Because the hash starts at 0, this first step leaves it equal to the count itself (5
        // gives 5) before the next field is folded in.
        hash = hash * 31 + numberResultsReturned
        hash = hash * 31 + resultItemId.hashCode()
        hash = hash * 31 + resultItemType.hashCode()
        hash = hash * 31 + resultsReturned.hashCode()
        hash = hash * 31 + searchTerm.hashCode()
        hash = hash * 31 + relevancyScore.hashCode()
        hash = hash * 31 + (productId?.hashCode() ?: 0)
        hash = hash * 31 + (ecomEnabled?.hashCode() ?: 0)
        return hash
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResults) return false
        if (numberResultsReturned != other.numberResultsReturned) return false
        if (resultItemId != other.resultItemId) return false
        if (resultItemType != other.resultItemType) return false
        if (resultsReturned != other.resultsReturned) return false
        if (searchTerm != other.searchTerm) return false
        if (relevancyScore != other.relevancyScore) return false
        if (productId != other.productId) return false
        // Two events that differ only in whether ecomEnabled is null compare unequal.
        if (ecomEnabled != other.ecomEnabled) return false
        return true
    }

    public override fun toString(): String = buildString {
        append("SearchResults")
        append("(")
        append("numberResultsReturned=").append(numberResultsReturned)
        append(", ")
        append("resultItemId=").append(resultItemId)
        append(", ")
        append("resultItemType=").append(resultItemType)
        append(", ")
        append("resultsReturned=").append(resultsReturned)
        append(", ")
        append("searchTerm=").append(searchTerm)
        append(", ")
        append("relevancyScore=").append(relevancyScore)
        append(", ")
        append("productId=").append(productId)
        append(", ")
        append("ecomEnabled=").append(ecomEnabled)
        append(")")
    }
}
