/*
 * Picks an update by kind with one state holder. Kind 0 replaces a carousel state's products with
 * a one-item list holding the given Product. Every other kind points a map camera at the center
 * and zoom level stored in the map view state.
 */
package app.ui.lambdas2

import androidx.compose.runtime.MutableState

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewState
import com.caltano.platform.feature.products.presentation.productcarousel.ProductCarouselModelState

internal class StoreMapCameraUpdater(
    private val kind: Int,
    private val stateHolder: Any,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val state = value as ProductCarouselModelState
                state.copy(products = listOf(stateHolder as Product))
            }
            else -> {
                val mapState = stateHolder as MutableState<StoreLocatorMapViewState>
                val cameraPositionState = value as CameraPositionState
                // The center is rebuilt as a Google Maps LatLng from the holder's current value,
                // read at call time.
                val target =
                    mapState.value.mapViewState.center.let { location ->
                        LatLng(location.latitude, location.longitude)
                    }
                // Tilt and bearing are fixed at 0, so the camera looks straight down with north
                // up; the zoom is converted to Float, so a zoom level of 14 becomes 14.0f.
                val cameraPosition =
                    CameraPosition(
                        target,
                        mapState.value.mapViewState.zoomLevel.toFloat(),
                        0.0f,
                        0.0f,
                    )
                // Moves the attached map, or stores the position until a map is attached
                cameraPositionState.position = cameraPosition
                Unit
            }
        }
}
