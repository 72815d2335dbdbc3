// Stand-in for the Maps SDK's camera updates (com.google.android.gms:play-services-maps), whose map engine comes
// from Google Play services on a device and can't run here: an update is the camera position it leads to.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/** A camera move: from the camera's position to the next one. */
class CameraUpdate internal constructor(val next: (CameraPosition) -> CameraPosition)

object CameraUpdateFactory {
    /** Centres the bounds; no screen measures them here, so the zoom stays. */
    @JvmStatic fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { it.copy(target = bounds.center) }

    @JvmStatic fun newLatLngZoom(target: LatLng, zoom: Float) = CameraUpdate { CameraPosition.fromLatLngZoom(target, zoom) }
}
