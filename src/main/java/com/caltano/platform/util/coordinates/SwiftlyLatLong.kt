package com.caltano.platform.util.coordinates

/** A point on the map, in degrees. */
data class SwiftlyLatLong(val latitude: Double, val longitude: Double)
