package com.caltano.platform.domain.store.model

/** The geocoder could not be reached. */
public class GeolocationNetworkError : Exception()

/** The geocoder found no place for the text. */
public class GeolocationNoLocationFound : Exception()

/** The geocoder failed in another way. */
public class GeolocationUnknownError(message: String) : Exception(message)
