/*
 * Holds the four values that identify one ad request, with value equality, so that two requests
 * for the same screen, placement, category and search term compare and hash alike.
 */
package com.caltano.platform.domain.ads.models

import com.caltano.platform.framework.log.ScreenName

class AdFetchParams(
    val screenName: ScreenName,
    val placementName: String,
    val categoryId: String?,
    val searchTerm: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdFetchParams) return false

        if (screenName != other.screenName) return false
        if (placementName != other.placementName) return false
        if (categoryId != other.categoryId) return false
        if (searchTerm != other.searchTerm) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screenName.hashCode()
        result = 31 * result + placementName.hashCode()
        // A null categoryId or searchTerm adds 0 before the next multiply, so null and a string
        // whose hash is 0 hash alike, but equals still tells them apart.
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (searchTerm?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdFetchParams(screenName=$screenName, placementName=$placementName, categoryId=$categoryId, searchTerm=$searchTerm)"
    }
}
