/*
 * Describes a "search_result_tap" event for a tap on one search result, copying all nine
 * constructor values into the attribute map in a fixed order. equals, hashCode and toString cover
 * those nine fields plus productId and categoryId. Those two stay null, so they never make two
 * instances differ.
 */
package com.caltano.platform.framework.log

public class SearchResultTap(
    public val itemId: String,
    public val listItemName: String,
    public val numberResultsReturned: Int,
    public val resultItemId: String,
    public val resultItemType: String,
    public val resultsReturned: String,
    public val searchTerm: String,
    public val searchType: String,
    public val relevancyScore: String
) :
    AnalyticsEvent(
        "search_result_tap",
        linkedMapOf<String, String>().apply {
            /**
             * A LinkedHashMap keeps this put order as its iteration order.
             */
            put("itemId", itemId)
            put("listItemName", listItemName)
            /**
             * The Int count is stored as its decimal string, so 3 becomes "3". Every other value
             * is already a String.
             */
            put("numberResultsReturned", numberResultsReturned.toString())
            put("resultItemId", resultItemId)
            put("resultItemType", resultItemType)
            put("resultsReturned", resultsReturned)
            put("searchTerm", searchTerm)
            put("searchType", searchType)
            put("relevancyScore", relevancyScore)
        }) {
    // Always null and absent from the attribute map; it takes part only in equals, hashCode and
    // toString.
    public val productId: String? = null

    // Like productId, it is fixed at null and left out of the map.
    public val categoryId: String? = null

    public override fun hashCode(): Int {
        // Each step multiplies the running Int by 31 and adds one field's hash, wrapping silently
        // on overflow. Null fields add 0.
        var hash = 0
        hash = hash * 31 + itemId.hashCode()
        hash = hash * 31 + listItemName.hashCode()
        // The Int is added as-is, since an Int's hash is its own value.
        hash = hash * 31 + numberResultsReturned
        hash = hash * 31 + resultItemId.hashCode()
        hash = hash * 31 + resultItemType.hashCode()
        hash = hash * 31 + resultsReturned.hashCode()
        hash = hash * 31 + searchTerm.hashCode()
        hash = hash * 31 + searchType.hashCode()
        hash = hash * 31 + relevancyScore.hashCode()
        hash = hash * 31 + (productId?.hashCode() ?: 0)
        hash = hash * 31 + (categoryId?.hashCode() ?: 0)
        return hash
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only another SearchResultTap can compare equal, whatever another
        // event's attribute map holds.
        if (other !is SearchResultTap) return false
        if (itemId != other.itemId) return false
        if (listItemName != other.listItemName) return false
        if (numberResultsReturned != other.numberResultsReturned) return false
        if (resultItemId != other.resultItemId) return false
        if (resultItemType != other.resultItemType) return false
        if (resultsReturned != other.resultsReturned) return false
        if (searchTerm != other.searchTerm) return false
        if (searchType != other.searchType) return false
        if (relevancyScore != other.relevancyScore) return false
        if (productId != other.productId) return false
        if (categoryId != other.categoryId) return false
        return true
    }

    public override fun toString(): String = buildString {
        append("SearchResultTap")
        append("(")
        append("itemId=").append(itemId)
        append(", ")
        append("listItemName=").append(listItemName)
        append(", ")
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
        append("searchType=").append(searchType)
        append(", ")
        append("relevancyScore=").append(relevancyScore)
        append(", ")
        // Null fields print as "null".
        append("productId=").append(productId)
        append(", ")
        append("categoryId=").append(categoryId)
        append(")")
    }
}
