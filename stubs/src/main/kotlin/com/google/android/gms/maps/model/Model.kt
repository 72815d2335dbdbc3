// Stand-in for the Maps SDK's model classes (com.google.android.gms:play-services-maps), whose map engine comes
// from Google Play services on a device and can't run here: plain values, called members only.
package com.google.android.gms.maps.model

/** A point on the earth, in degrees. */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

/** Where the camera looks from: its target and zoom level. */
data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float, @JvmField val tilt: Float, @JvmField val bearing: Float) {
    companion object {
        @JvmStatic fun fromLatLngZoom(target: LatLng, zoom: Float) = CameraPosition(target, zoom, 0f, 0f)
    }
}

/** The smallest box holding the points given to its builder. */
data class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    val center: LatLng get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng) = apply { points += point }

        fun build() = LatLngBounds(
            LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }),
        )
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}

/** A marker on the map, at its position. */
class Marker(val position: LatLng)
