/*
 * Fills a lazy list with a header item, then one item for each address input in the view state,
 * then a footer item; the class is itself a function of LazyListScope, so callers invoke it inside
 * a list builder.
 */
package com.caltano.platform.compose.priretix.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.caltano.platform.feature.priretix.presentation.savedaddresses.InputDeliveryAddressViewState

internal class InputDeliveryAddressContent(
    private val viewState: InputDeliveryAddressViewState,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) = with(scope) {
        item {
            InputDeliveryAddressHeader(viewState = viewState)
        }
        val addressInputs = viewState.addressInfoInputs.toList()
        // Each item's key is its index, so an item's identity follows its position in the list
        // rather than the input it shows.
        itemsIndexed(
            items = addressInputs,
            key = { index, _ -> index },
        ) { _, addressInput ->
            InputDeliveryAddressItem(viewState = addressInput, screenViewState = viewState)
        }
        item {
            InputDeliveryAddressFooter(viewState = viewState)
        }
    }
}
