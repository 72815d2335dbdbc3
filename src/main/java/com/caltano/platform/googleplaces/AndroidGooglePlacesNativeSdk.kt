package com.caltano.platform.googleplaces

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import com.caltano.platform.feature.storedirectory.data.googleplaces.GooglePlacesNativeSdk
import com.caltano.platform.framework.config.GooglePlacesSdkConfig
import com.caltano.salfs.App

internal class AndroidGooglePlacesNativeSdk(
    private val applicationContext: App,
    private val config: GooglePlacesSdkConfig?
) : GooglePlacesNativeSdk {

    /**
     * Starts null, so no client exists until one is assigned.
     */
    private var placesClient: PlacesClient? = null
    /**
     * Each instance creates its own autocomplete session token at construction.
     */
    private var sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
}
