/*
 * Handles the store list returned by a store locator search. It first logs a
 * StoreDirectorySearchResult analytics event built from the result count and the view model's
 * current state. It then passes the list and the captured flags to StoreListMapUpdate through
 * viewModel.updateState. The logging runs before the state update, so the event reflects the state
 * as it was before this result was applied.
 */
package app.norviro

import com.caltano.platform.domain.storelocator.toLatLongString
import com.caltano.platform.feature.priretix.presentation.map.DefaultStoreLocatorMapViewModel
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.framework.log.StoreDirectorySearchResult
import com.caltano.platform.ui.priretix.presentation.api.util.toAnalyticsEventValue

class StoreSearchResultHandler(
    val viewModel: DefaultStoreLocatorMapViewModel,
    val isSearch: Boolean,
    val setLoading: Boolean,
    val limit: Int?
) : (Any?) -> Any? {
    override fun invoke(stores: Any?): Any? {
        val storeList = stores as List<*>
        // Read before updateState, so mapCoordinates and fulfillmentMethod in the event come from
        // the pre-update state.
        val state = viewModel.modelState as StoreLocatorMapViewModelState
        viewModel.dependencies.analyticsLogger.logEvent(
            StoreDirectorySearchResult(
                storeList.size,
                toLatLongString(state.mapCoordinates),
                "Location",
                toAnalyticsEventValue(state.fulfillmentMethod)
            )
        )
        // The second argument is true only for a search with results: isSearch true and three
        // stores gives true, while isSearch true and an empty list gives false.
        viewModel.updateState(
            StoreListMapUpdate(
                setLoading,
                isSearch && storeList.isNotEmpty(),
                storeList.asTypedList(),
                limit,
                viewModel
            )
        )
        return Unit
    }

    /**
     * The cast only changes the static type and copies nothing; element types are not checked
     * here, so a wrong element type fails only when that element is read as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> List<*>.asTypedList(): List<T> = this as List<T>
}
