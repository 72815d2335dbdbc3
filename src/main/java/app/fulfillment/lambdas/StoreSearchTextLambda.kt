package app.fulfillment.lambdas

import androidx.compose.runtime.MutableState
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.priretix.presentation.storesearch.DefaultFulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultModelState

/**
 * [first] and [second] are the captured values of the lambda selected by [kind].
 */
class StoreSearchTextLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Kind 0 reads first as the view model and second as a StoreDetailV2; other kinds read
        // first as a MutableState<String> and second as a callback.
        return when (kind) {
            0 -> {
                val previousState = value as FulfillmentStoreSearchResultModelState
                // Read from the view model's current state, not from previousState.
                val selectedStoreId = (first as DefaultFulfillmentStoreSearchResultViewModel).modelState.selectedStoreId
                // Falls back to the store's own id when no store is selected yet
                previousState.copy(
                    selectedStoreId = selectedStoreId ?: (second as StoreDetailV2).storeId
                )
            }
            else -> {
                // The state is written before the callback runs, so a callback reading it already
                // sees newValue.
                val newValue = value as String
                (first as MutableState<String>).value = newValue
                (second as (String) -> Any?)(newValue)
                Unit
            }
        }
    }
}
