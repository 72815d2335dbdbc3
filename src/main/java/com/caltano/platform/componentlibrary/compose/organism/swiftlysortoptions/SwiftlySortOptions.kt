/*
 * Renders sort options as a column: an optional headline, then an inner full-width column holding
 * one select control per option in list order.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlysortoptions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyselect.SwiftlySelect
import com.caltano.platform.ui.componentCore.SwiftlySortOptionsViewState

@Composable
public fun SwiftlySortOptions(
    state: SwiftlySortOptionsViewState,
    modifier: Modifier = Modifier,
): Unit = Column(modifier = modifier) {
    // The headline is skipped entirely when its state is null.
    state.headlineViewState?.also { SwiftlyHeadline(state = it) }

    // The inner column fills the width but is only as tall as its selects.
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        state.options.forEach { select ->
            SwiftlySelect(
                state = select,
            )
        }
    }
}
