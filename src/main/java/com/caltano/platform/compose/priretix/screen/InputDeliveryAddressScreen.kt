/*
 * Renders a delivery-address form as one scrolling list: an optional heading, one text input for
 * each entry in the view state's textInputs, then an optional remove button. The screen keeps no
 * state of its own. Each edit goes to the view state's onInputChanged along with that input's id,
 * and the screen redraws from whatever the view state then supplies.
 */
package com.caltano.platform.compose.priretix.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.priretix.presentation.savedaddresses.InputDeliveryAddressViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun InputDeliveryAddressScreen(inputDeliveryAddressViewState: InputDeliveryAddressViewState) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(horizontal = SwiftlySpacing.e)
    ) {
        item {
            // The heading appears only when its text is non-null. When it is null, this item stays
            // in the list but draws nothing.
            inputDeliveryAddressViewState.enterDeliveryAddressText?.let { enterDeliveryAddressText ->
                SwiftlyText(
                    modifier = Modifier.padding(vertical = SwiftlySpacing.e),
                    state = enterDeliveryAddressText
                )
            }
        }

        // Each input is keyed by its id, so per-item composition state follows the id when inputs
        // are added, removed or reordered. Ids must be unique within textInputs, because
        // LazyColumn rejects duplicate keys.
        itemsIndexed(
            items = inputDeliveryAddressViewState.textInputs,
            key = { _, textInput -> textInput.id }
        ) { index, textInput ->
            SwiftlyTextInput(
                state = textInput,
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = SwiftlySpacing.c)
                    .testTag(
                        TestTag.SwiftlyTextInputDeliveryAddress,
                        index
                    ),
                onValueChanged = { inputText ->
                    inputDeliveryAddressViewState.onInputChanged(textInput.id, inputText)
                }
            )
        }

        item {
            // The remove button is drawn only when the view state provides one. Otherwise this
            // last item is empty.
            inputDeliveryAddressViewState.removeButton?.let { removeButton ->
                SwiftlyButton(
                    modifier = Modifier.padding(top = SwiftlySpacing.e),
                    viewState = removeButton
                )
            }
        }
    }
}
