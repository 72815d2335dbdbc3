package com.caltano.platform.feature.storedirectory.data.googleplaces

import com.google.android.libraries.places.api.net.PlacesClient

/**
 * The app's Google Places SDK: its client is made once Places is started (AndroidSwiftlySdk), null until then.
 */
interface GooglePlacesNativeSdk {
    val placesClient: PlacesClient?
}
