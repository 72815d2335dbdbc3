/*
 * Renders a sample screen with one SwiftlySelection for each entry of
 * FakeSwiftlySelectionViewState, each given that entry's viewState, in a lazy column padded by
 * SwiftlySpacing.e.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyselection.SwiftlySelection
import com.caltano.platform.ui.componentCore.FakeSwiftlySelectionViewState

internal object SwiftlySelectionSampleComposables {

    val screenContent: @Composable () -> Unit =
        {
            LazyColumn(modifier = Modifier.padding(SwiftlySpacing.e)) {
                // Rows follow the order of the entries list, so adding an entry adds a row with no
                // other change here.
                items(FakeSwiftlySelectionViewState.entries) { item ->
                    SwiftlySelection(
                        state = item.viewState,
                    )
                    // The spacer sits inside each item, so the same SwiftlySpacing.e gap follows
                    // every row, the last one included.
                    Spacer(Modifier.height(SwiftlySpacing.e))
                }
            }
        }
}
