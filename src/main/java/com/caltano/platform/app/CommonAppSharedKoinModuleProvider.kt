package com.caltano.platform.app

import com.caltano.platform.app.external.AndroidFirebaseNativeSdk
import com.caltano.platform.app.external.AndroidFirebaseRemoteConfigSource
import com.caltano.platform.googleplaces.AndroidGooglePlacesNativeSdk

/**
 * Holds the Android native SDK instances that the shared Koin module is built from; a null SDK
 * gets no binding.
 */
internal class CommonAppSharedKoinModuleProvider(
    val googlePlacesSdk: AndroidGooglePlacesNativeSdk?,
    val firebaseSdk: AndroidFirebaseNativeSdk?,
    val firebaseRemoteConfigSource: AndroidFirebaseRemoteConfigSource?,
)
