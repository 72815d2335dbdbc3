/*
 * Shows a store locator map that follows the view model's view state flow and sends map clicks,
 * marker taps and finished user drags back through the actions in that state. Effects move the
 * camera, either fitting all stores plus the center or re-centering at the current zoom. The map's
 * measured size feeds the fit padding. A debounced job reports where the user stopped dragging. A
 * separate copy of the address card keeps it drawable while it animates out, and the map with its
 * overlays is drawn only when Google Play services reports success.
 */
package com.caltano.platform.compose.priretix.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.swiftlymappin.SwiftlyMapPin
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.componentlibrary.compose.organism.swiftlyaddresscard.SwiftlyAddressCard
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.priretix.presentation.map.AndroidStoreLocatorMapViewModel
import com.caltano.platform.util.testTag.TestTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("ViewModelInjection")
@Composable
fun StoreLocatorMapScreen(
    viewModel: AndroidStoreLocatorMapViewModel,
) {
    // Measured map size in pixels, written by onSizeChanged; it stays 0 until the first layout,
    // and the bounds padding below treats 0 as unmeasured.
    var mapWidth by remember {
        mutableIntStateOf(0)
    }
    var mapHeight by remember {
        mutableIntStateOf(0)
    }
    // The initial view state gives the first composition a value before the flow emits.
    val viewState by viewModel.viewStateFlow.collectAsState(viewModel.initialViewState)
    // The builder runs only when the state is first created, so later center or zoom changes reach
    // the camera only through the effects below.
    val cameraPositionState =
        rememberCameraPositionState {
            val center = viewState.mapViewState.center
            position = CameraPosition.fromLatLngZoom(
                LatLng(center.latitude, center.longitude),
                viewState.mapViewState.zoomLevel.toFloat(),
            )
        }
    // Holds the last card that was shown so AnimatedVisibility still has content while the card
    // slides out after the view state clears it.
    val addressCard = remember { mutableStateOf(viewState.addressCardViewState) }

    // The effect restarts whenever the card value changes. If a new card arrives during the 500 ms
    // wait, the wait is cancelled and the stale null is never written.
    LaunchedEffect(viewState.addressCardViewState) {
        if (viewState.addressCardViewState != null) {
            addressCard.value = viewState.addressCardViewState
        } else {
            // The 500 ms delay gives the exit animation time to run with the old card before its
            // content is dropped.
            delay(500L)
            addressCard.value = null
        }
    }

    // Restarts whenever the bounds or the map width change.
    if (viewState.shouldUpdateMapZoom) {
        // The center is always included, so the builder never builds from zero points even when
        // storesData is null; in that case the bounds hold the center alone.
        val alteredLatLongBounds = LatLngBounds.builder().apply {
            viewState.storesData?.forEach { store ->
                include(LatLng(store.latitude, store.longitude))
            }
            val streetLevelZoom = viewState.mapViewState.center
            include(LatLng(streetLevelZoom.latitude, streetLevelZoom.longitude))
        }.build()

        // Before measurement the padding is 0, and the effect re-runs with real padding once
        // onSizeChanged updates mapWidth.
        LaunchedEffect(alteredLatLongBounds, mapWidth) {
            // Pad the bounds by 10% of the smaller map dimension once the map has been measured
            val paddingAmount = if (mapWidth > 0 && mapHeight > 0) {
                // For example, a 1080 by 2000 map gives min(108, 200) = 108 pixels of padding on
                // each side.
                minOf((mapWidth * 0.1).toInt(), (mapHeight * 0.1).toInt())
            } else {
                0
            }
            cameraPositionState.move(CameraUpdateFactory.newLatLngBounds(alteredLatLongBounds, paddingAmount))
        }
    } else {
        // The bounds here hold only the center point, so keying the effect on them re-runs it only
        // when the center changes.
        val alteredLatLongBounds = LatLngBounds.builder().apply {
            val streetLevelZoom = viewState.mapViewState.center
            include(LatLng(streetLevelZoom.latitude, streetLevelZoom.longitude))
        }.build()
        LaunchedEffect(alteredLatLongBounds) {
            val streetLevelZoom = alteredLatLongBounds.center
            // Re-centers while keeping whatever zoom the camera already has, including a zoom the
            // user chose.
            cameraPositionState.move(CameraUpdateFactory.newLatLngZoom(LatLng(streetLevelZoom.latitude, streetLevelZoom.longitude), cameraPositionState.position.zoom))
        }
    }

    // The scope is tied to this composition, so a pending re-query is cancelled when the screen
    // leaves composition.
    val mapMoveDebounceCoroutineScope = rememberCoroutineScope()

    // Kept in remembered state so the next gesture start can cancel the job launched when the
    // previous gesture ended.
    var debouncedMapMoveJob: Job? by remember { mutableStateOf<Job?>(null) }

    // The effect runs once per start and once per stop of camera movement. Only moves started by a
    // gesture are handled, so the camera moves made by the effects above never trigger a re-query.
    LaunchedEffect(cameraPositionState.isMoving) {
        if (cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE) {
            // Runs every time cameraState.isMoving changes for moves started by the user
            if (cameraPositionState.isMoving) {
                // Move started, so debounce the re-query until the user stops moving the map
                // Cancel the existing job if one exists
                debouncedMapMoveJob?.cancel()
            } else {
                // Move ended, start an async function that will dispatch the action to re-query after some time
                debouncedMapMoveJob = mapMoveDebounceCoroutineScope.launch {
                    // For example, if a drag ends at t=0 and no new move starts by t=500 ms, the
                    // re-query fires once with the final target.
                    delay(500L)
                    // Rechecked because a move that is not a gesture can start during the delay
                    // without cancelling this job.
                    if (!cameraPositionState.isMoving) {
                        // Reports the camera target, not the view state center, so the re-query
                        // follows where the user left the map.
                        viewState.onMapMovedAction(
                            cameraPositionState.position.target.latitude,
                            cameraPositionState.position.target.longitude,
                        )
                    }
                }
            }
        }
    }

    val context = LocalContext.current
    // The check runs on every recomposition. Without SUCCESS nothing is drawn, although the camera
    // effects above still run.
    val apiAvailability = GoogleApiAvailability.getInstance()
    val isGooglePlayServicesAvailable = apiAvailability.isGooglePlayServicesAvailable(
        context,
        GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE,
    ) == ConnectionResult.SUCCESS

    if (isGooglePlayServicesAvailable) {
        val mapViewState = viewState.mapViewState

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The onSizeChanged callback feeds the measured size used for the fit padding.
            GoogleMap(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag(TestTag.GoogleMap)
                    .onSizeChanged { newSize ->
                        mapWidth = newSize.width
                        mapHeight = newSize.height
                    },
                cameraPositionState = cameraPositionState,
                properties = MapProperties(
                    isMyLocationEnabled = viewState.hasUserLocationPermission,
                ),
                uiSettings = MapUiSettings(
                    indoorLevelPickerEnabled = mapViewState.isUserInteractive,
                    compassEnabled = mapViewState.isUserInteractive,
                    mapToolbarEnabled = mapViewState.isUserInteractive,
                    zoomControlsEnabled = mapViewState.isUserInteractive,
                    zoomGesturesEnabled = mapViewState.isUserInteractive,
                ),
                onMapClick = { viewState.onMapClickedAction() },
            ) {
                // Keying by store id keeps each marker's remembered state attached to its store
                // when the list is reordered or filtered.
                viewState.storesData?.forEach { storeViewState ->
                    key(storeViewState.id) {
                        val latLng = with(storeViewState) {
                            LatLng(latitude, longitude)
                        }
                        // The id is passed as the saveable key and the position as the initial
                        // value, so a later coordinate change for the same id is not applied to
                        // this state.
                        val markerState = rememberMarkerState(storeViewState.id, latLng)
                        // MarkerComposable draws the pin once into a bitmap. The keys force a
                        // redraw when selection or my-store status changes. Returning true from
                        // onClick consumes the tap, so the default marker behavior does not run.
                        MarkerComposable(
                            keys = arrayOf(storeViewState.isStoreSelected, storeViewState.isMyStore),
                            state = markerState,
                            onClick = {
                                storeViewState.mapSelectedAction.invoke()
                                true
                            },
                        ) {
                            SwiftlyMapPin(state = storeViewState.mapPinViewState)
                        }
                    }
                }
            }
            // The alert is drawn only when the view state provides one, and it sits at the
            // top-start of the map.
            viewState.inContentAlertViewState?.run {
                InContentAlert(this)
            }
            // The buttons and the address card are stacked at the bottom center, inset by the same
            // spacing.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SwiftlySpacing.e)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The weighted box takes the free width even when the find-nearest button is
                    // absent, so the my-location button stays at the right edge.
                    Box(modifier = Modifier.weight(1f)) {
                        viewState.findNearestStoresButtonViewState?.run {
                            SwiftlyButton(
                                this,
                                modifier = Modifier
                                    .padding(end = SwiftlySpacing.e)
                                    .testTag(TestTag.SwiftlyStoreLocatorMapFindNearestStoresButton),
                            )
                        }
                    }
                    SwiftlyButton(
                        viewState.myLocationButtonViewState,
                        modifier = Modifier
                            .shadow(elevation = SwiftlySpacing.a, shape = CircleShape)
                            .clip(CircleShape)
                            .testTag(TestTag.SwiftlyStoreLocatorMapMyLocationButton),
                    )
                }
                // Visibility follows the live view state, but the content comes from the delayed
                // copy, so the exit animation still has a card to draw.
                AnimatedVisibility(
                    modifier = Modifier.fillMaxWidth(),
                    visible = viewState.addressCardViewState != null,
                ) {
                    addressCard.value?.let {
                        SwiftlyAddressCard(
                            it,
                            modifier = Modifier
                                .padding(top = SwiftlySpacing.e)
                                .testTag(TestTag.SwiftlyStoreLocatorMapAddressCard),
                        )
                    }
                }
            }
        }
    }
}
