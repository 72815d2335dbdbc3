/*
 * Builds derived values from a payload captured at construction, chosen by caseIndex. caseIndex 0
 * starts a new store search on the map state, caseIndex 1 copies category ids into a
 * TopCategoriesModelState, and any other value turns a map entry into a "key|value" string. The
 * state inputs are copied, not changed.
 */
package app.norviro

import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.feature.products.presentation.topcategories.TopCategoriesArguments
import com.caltano.platform.feature.products.presentation.topcategories.TopCategoriesModelState
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import java.util.UUID

class StoreMapStateMapper(val payload: Any?, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // A new random UUID on every call gives each search a distinct storeRequestId, even when the
            // coordinates repeat. payload must be a SwiftlyLatLong.
            0 -> {
                (p1 as StoreLocatorMapViewModelState).copy(
                    storeRequestId = UUID.randomUUID().toString(),
                    searchCoordinates = payload as SwiftlyLatLong,
                    shouldUpdateMapZoom = true
                )
            }

            // payload must be a TopCategoriesArguments; only its categoryIds are copied, and every
            // other field of the state is kept.
            1 -> {
                val topCategoriesModelState = p1 as TopCategoriesModelState
                topCategoriesModelState.copy(
                    categoryIds = (payload as TopCategoriesArguments).categoryIds
                )
            }

            else -> {
                // String templates render each side with toString, so an entry 3 to "a" gives
                // "3|a" and a null key gives "null|a".
                p1 as Map.Entry<*, *>
                "${p1.key}|${p1.value}"
            }
        }
    }
}
