package com.caltano.platform.feature.storedirectory.data

import android.location.Location
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/** The fused provider's availability callback that starts a last-location look-up. */
typealias FetchLocationCompleteCallback = OnCompleteListener<LocationAvailability>

fun Location.toSwiftlyLatLong(): SwiftlyLatLong = SwiftlyLatLong(latitude, longitude)
