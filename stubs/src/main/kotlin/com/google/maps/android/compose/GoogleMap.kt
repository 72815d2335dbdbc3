// Stand-in for Maps Compose (com.google.maps.android:maps-compose), whose map view draws through Google Play
// services' map engine and can't run here. Plain: no tiles or gestures; the map is a box showing its markers'
// content one under the other, a tap on a marker is the marker's click, and a tap elsewhere on the box a map click.
package com.google.maps.android.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

enum class CameraMoveStartedReason { UNKNOWN, NO_MOVEMENT_YET, GESTURE, API_ANIMATION, DEVELOPER_ANIMATION }

class CameraPositionState(position: CameraPosition = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 0f)) {
    var position by mutableStateOf(position)

    /** Only gestures move this map over time, and it takes none. */
    val isMoving: Boolean get() = false

    val cameraMoveStartedReason: CameraMoveStartedReason get() = CameraMoveStartedReason.NO_MOVEMENT_YET

    fun move(update: CameraUpdate) {
        position = update.next(position)
    }
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position by mutableStateOf(position)
}

@Composable
fun rememberMarkerState(key: String? = null, position: LatLng = LatLng(0.0, 0.0)): MarkerState =
    remember(key) { MarkerState(position) }

data class MapProperties(val isMyLocationEnabled: Boolean = false)

data class MapUiSettings(
    val compassEnabled: Boolean = true,
    val indoorLevelPickerEnabled: Boolean = true,
    val mapToolbarEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
    val zoomGesturesEnabled: Boolean = true,
)

/** The map's settings as the map view holds them; named by a piece of the tree, never built. */
internal class MapPropertiesNode

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapClick: ((LatLng) -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    Box(modifier.clickable { onMapClick?.invoke(cameraPositionState.position.target) }) {
        Column { content() }
    }
}

@Composable
fun MarkerComposable(
    vararg keys: Any,
    state: MarkerState = rememberMarkerState(),
    onClick: (Marker) -> Boolean = { false },
    content: @Composable () -> Unit,
) {
    Box(Modifier.clickable { onClick(Marker(state.position)) }) { content() }
}
