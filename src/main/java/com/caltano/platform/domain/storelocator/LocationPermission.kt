package com.caltano.platform.domain.storelocator

import com.caltano.platform.util.coordinates.SwiftlyLatLong

/** The location permission: ask for it (true when granted), check it, or open the app's settings. */
interface LocationPermission {
    suspend fun request(): Boolean

    suspend fun isGranted(): Boolean

    fun openAppSettings()
}

/** "latitude,longitude", the form the store search and its analytics take. */
fun SwiftlyLatLong.toLatLongString(): String = "$latitude,$longitude"
