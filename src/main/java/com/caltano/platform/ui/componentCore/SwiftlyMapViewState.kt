/*
 * Holds a map center and zoom level. userLocation is always null and isUserInteractive is always
 * true, because neither one is a constructor parameter. Equality and hashing still compare all
 * four values, so the fixed ones are included.
 */
package com.caltano.platform.ui.componentCore

class SwiftlyMapViewState(
    val center: Coordinates,
    val zoomLevel: Int,
) {
    val userLocation: Coordinates? = null
    val isUserInteractive: Boolean = true

    override fun hashCode(): Int {
        var result = center.hashCode()
        result = 31 * result + (userLocation?.hashCode() ?: 0)
        result = 31 * result + zoomLevel
        result = 31 * result + isUserInteractive.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwiftlyMapViewState) return false

        if (center != other.center) return false
        if (userLocation != other.userLocation) return false
        if (zoomLevel != other.zoomLevel) return false
        if (isUserInteractive != other.isUserInteractive) return false

        return true
    }

    override fun toString(): String {
        return "SwiftlyMapViewState(center=$center, userLocation=$userLocation, zoomLevel=$zoomLevel, isUserInteractive=$isUserInteractive)"
    }

    /**
     * As a data class it supplies the value equality that the center and userLocation checks
     * depend on.
     */
    data class Coordinates(val latitude: Double, val longitude: Double)
}
