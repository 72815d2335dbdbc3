/*
 * Android GooglePlacesNativeSdk built from the Application and an optional GooglePlacesSdkConfig,
 * which may be null; it starts with no PlacesClient and creates one autocomplete session token at
 * construction.
 */
package com.caltano.platform.googleplaces

import android.app.Application
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import com.caltano.platform.feature.storedirectory.data.googleplaces.GooglePlacesNativeSdk
import com.caltano.platform.framework.config.GooglePlacesSdkConfig

internal class AndroidGooglePlacesNativeSdk(
    val application: Application,
    val config: GooglePlacesSdkConfig?
) : GooglePlacesNativeSdk {

    /**
     * Stays null until something assigns it.
     */
    override var placesClient: PlacesClient? = null
    private var sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
}
