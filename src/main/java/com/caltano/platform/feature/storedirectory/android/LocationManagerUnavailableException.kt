package com.caltano.platform.feature.storedirectory.android

/** The system's LocationManager service could not be had. */
class LocationManagerUnavailableException : Exception()
