/*
 * Carries the settings of one banner slot: its internal and external placement ids, the sizes it
 * accepts, an optional category and search term, the auto-refresh interval in seconds and the
 * segment ids, with value equality over all seven.
 */
package com.caltano.platform.domain.ads.models

class SwiftlyBannerAdData(
    val placementId: String,
    val externalPlacementId: String,
    val adSizeList: List<AdSize>,
    val categoryId: String?,
    val searchTerm: String?,
    val autoRefreshIntervalInSeconds: Int,
    val segmentIds: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwiftlyBannerAdData) return false

        if (placementId != other.placementId) return false
        if (externalPlacementId != other.externalPlacementId) return false
        // Both lists compare element by element in order, so the same sizes or segment ids listed
        // differently make two values unequal, and a null categoryId or searchTerm equals only
        // null.
        if (adSizeList != other.adSizeList) return false
        if (categoryId != other.categoryId) return false
        if (searchTerm != other.searchTerm) return false
        if (autoRefreshIntervalInSeconds != other.autoRefreshIntervalInSeconds) return false
        if (segmentIds != other.segmentIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = placementId.hashCode()
        result = 31 * result + externalPlacementId.hashCode()
        result = 31 * result + adSizeList.hashCode()
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (searchTerm?.hashCode() ?: 0)
        // The Int interval serves as its own hash, while the null strings above add 0.
        result = 31 * result + autoRefreshIntervalInSeconds
        result = 31 * result + segmentIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "SwiftlyBannerAdData(placementId=$placementId, externalPlacementId=$externalPlacementId, adSizeList=$adSizeList, categoryId=$categoryId, searchTerm=$searchTerm, autoRefreshIntervalInSeconds=$autoRefreshIntervalInSeconds, segmentIds=$segmentIds)"
    }
}
