/*
 * Turns free text into coordinates taken from the first geocoder match. It is a suspending call
 * that resumes once, with either a SwiftlyLatLong or a domain error. On Android 13 and later it
 * uses the listener form of the platform Geocoder. On older versions it calls the blocking form on
 * the caller's thread and maps the exceptions it throws.
 */
package com.caltano.platform.feature.storedirectory.data

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.caltano.platform.domain.store.model.GeolocationNetworkError
import com.caltano.platform.domain.store.model.GeolocationNoLocationFound
import com.caltano.platform.domain.store.model.GeolocationUnknownError
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AndroidSwiftlyGeocoder(context: Context) {
    private val appContext = context.applicationContext
    /**
     * Created on first use and reused for later calls.
     */
    private val geocoder = lazy { Geocoder(appContext) }

    suspend fun fromText(
        text: String
    ): SwiftlyLatLong = suspendCoroutine { continuation ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Any listener error is reported as GeolocationNetworkError whatever its message, and
            // an empty match list becomes GeolocationNoLocationFound.
            geocoder.value.getFromLocationName(text, 1, object : Geocoder.GeocodeListener {
                override fun onError(errorMessage: String?) {
                    continuation.resumeWithException(GeolocationNetworkError())
                }

                override fun onGeocode(addresses: MutableList<Address>) {
                    when(val location = addresses.firstOrNull()) {
                        null -> continuation.resumeWithException(GeolocationNoLocationFound())
                        else -> continuation.resume(
                            SwiftlyLatLong(
                                location.latitude,
                                location.longitude
                            )
                        )
                    }
                }
            })
        } else {
            try {
                // The older API may return null as well as an empty list; both mean no match.
                when(val location = geocoder.value.getFromLocationName(text, 1)?.firstOrNull()) {
                    null -> continuation.resumeWithException(GeolocationNoLocationFound())
                    else -> continuation.resume(
                        SwiftlyLatLong(
                            location.latitude,
                            location.longitude
                        )
                    )
                }
            } catch (e: Exception) {
                // An IOException maps to GeolocationNetworkError; any other exception becomes
                // GeolocationUnknownError carrying the exception's class and message.
                when(e) {
                    is IOException -> continuation.resumeWithException(GeolocationNetworkError())
                    else -> continuation.resumeWithException(
                        GeolocationUnknownError(
                            "AndroidSwiftlyGeocoder threw unhandled error ${e::class} ${e.message}"
                        )
                    )
                }
            }
        }
    }
}
