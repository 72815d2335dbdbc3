/*
 * Lays out a single-choice filter as a column: an optional headline, then one row per sort option
 * in list order.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlysinglechoicefilter

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRow
import com.caltano.platform.ui.componentCore.SwiftlySingleChoiceFilterViewState

@Composable
public fun SwiftlySingleChoiceFilter(
    state: SwiftlySingleChoiceFilterViewState,
    modifier: Modifier = Modifier,
): Unit = Column(modifier = modifier) {
    state.headlineState?.also { SwiftlyHeadline(state = it) }
    // With no options, only the headline is shown, if there is one.
    state.sortOptions.forEach {
        SwiftlyRow(state = it)
    }
}
