/*
 * Resolves the device's current coordinates once, in layers. It gives null without fine-location
 * permission or with GPS off. Otherwise it asks the fused provider for its last location when the
 * provider reports one available, falls back to the best LocationManager last-known fix when that
 * yields nothing, and requests one fresh high-accuracy update only if that also fails. The first
 * value reaching firstOrNull ends the chain and cancels the callback flows, so their awaitClose
 * blocks run; only a Success becomes coordinates.
 */
package com.caltano.platform.feature.storedirectory.data

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.caltano.platform.feature.storedirectory.android.LocationManagerUnavailableException
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

/**
 * Lookups use the application context, while the permission and GPS checks read their context from
 * policy.
 */
class AndroidLocationDataSource(
    context: Context,
    private val policy: AndroidLocationPlatformPolicy
) {
    private val appContext = context.applicationContext

    @SuppressLint("MissingPermission")
    suspend fun getCurrent(): SwiftlyLatLong? {
        val context = policy.appContext
        val permissionState = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        // Without fine-location permission no provider is queried and the caller gets null.
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // GPS being off also gives null, even if other providers could still supply a fix.
        if (!gpsEnabled) {
            return null
        }

        val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(appContext)
        val currentLatLong = callbackFlow<Location?> {
            // Only ask for the last known location once the fused provider reports it as available
            val completeCallback = object : OnCompleteListener<LocationAvailability> {
                override fun onComplete(availability: Task<LocationAvailability>) {
                    // A failed lookup has no result (reading it throws); the failure listener answers it.
                    val result = availability.takeIf { it.isSuccessful }?.result
                    // Availability leads to a lastLocation query whose failure sends null; a
                    // successful "not available" answer sends null at once, which routes the chain
                    // to the LocationManager fallback.
                    if (result != null && result.isLocationAvailable) {
                        locationClient.lastLocation.addOnCompleteListener { task ->
                            trySend(if (task.isSuccessful) task.result else null)
                        }
                    } else if (availability.isSuccessful) {
                        trySend(null)
                    }
                }
            }
            locationClient.locationAvailability
                .addOnCompleteListener(completeCallback)
                .addOnCanceledListener { trySend(null) }
                .addOnFailureListener { trySend(null) }
            // Keeps the channel open until firstOrNull cancels the flow after taking a value.
            awaitClose { }
        }
            .mapLatest<Location?, DataSourceResult<SwiftlyLatLong, Exception>> { location ->
                try {
                    // An exception from the fallback, such as no manager or no cached fix, becomes
                    // an Error, which the next stage treats as the cue to request a fresh fix.
                    val found = location ?: fetchLastLocationManagerUpdate()
                    DataSourceResult.Success(SwiftlyLatLong(found.latitude, found.longitude))
                } catch (e: Exception) {
                    DataSourceResult.Error(e)
                }
            }
            .transformLatest { result ->
                callbackFlow<DataSourceResult<SwiftlyLatLong, Exception>> {
                    // Success passes straight through; only an Error starts a live location
                    // request.
                    when(result) {
                        is DataSourceResult.Success -> {
                            trySend(result)
                        }
                        else -> {
                            val locationCallback = object : LocationCallback() {
                                override fun onLocationResult(locationResult: LocationResult) {
                                    val location = locationResult.lastLocation ?: return
                                    trySend(
                                        DataSourceResult.Success(
                                            SwiftlyLatLong(location.latitude, location.longitude)
                                        )
                                    )
                                }
                            }
                            try {
                                // Asks for a single high-accuracy update with no interval wait; a
                                // result without lastLocation is skipped.
                                val request = LocationRequest.create().apply {
                                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                                    interval = 0L
                                    numUpdates = 1
                                }
                                // A failed request sends its exception as an Error, which
                                // getCurrent turns into null; a cancelled request closes the flow.
                                locationClient.requestLocationUpdates(request, locationCallback, null)
                                    .addOnCanceledListener { close() }
                                    .addOnFailureListener { e -> trySend(DataSourceResult.Error(e)) }
                            } catch (e: Exception) {
                                trySend(DataSourceResult.Error(e))
                            }
                            // Runs when firstOrNull cancels the flow, unregistering the callback
                            // so the request stops.
                            awaitClose { locationClient.removeLocationUpdates(locationCallback) }
                        }
                    }
                    awaitClose { }
                }.let { locationFlow ->
                    emitAll(locationFlow)
                }
            }
            .firstOrNull()
        return when(currentLatLong) {
            is DataSourceResult.Success -> currentLatLong.data
            else -> null
        }
    }

    // Picks the most accurate last known location across all enabled providers
    @SuppressLint("MissingPermission")
    private fun fetchLastLocationManagerUpdate(): Location {
        val locationManager = ContextCompat.getSystemService(appContext, LocationManager::class.java)
            ?: throw LocationManagerUnavailableException()
        // Providers with no cached fix are dropped, and a smaller accuracy radius wins: fixes of
        // 25 m and 8 m give the 8 m one. If none remain, the thrown exception becomes an Error
        // upstream.
        val location = locationManager.getProviders(true)
            .mapNotNull { provider -> locationManager.getLastKnownLocation(provider) }
            .minByOrNull { it.accuracy }
        return location ?: throw Exception("No location found from location manager")
    }
}
