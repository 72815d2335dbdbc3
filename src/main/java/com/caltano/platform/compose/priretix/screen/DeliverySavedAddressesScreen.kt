/*
 * Renders the delivery saved-addresses screen from a single view state. It lays out a full-size
 * column on the low surface color, padded on every side, with an optional empty-text message above
 * a vertical list that draws whatever its list state holds.
 */
package com.caltano.platform.compose.priretix.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun DeliverySavedAddressesScreen(viewState: DeliverySavedAddressesViewState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalComposeSwiftlyColor.current.layoutSurfaceLow, RectangleShape)
            .padding(horizontal = SwiftlySpacing.medium, vertical = SwiftlySpacing.medium)
            // leaves room below the list for a 48dp bottom element
            .padding(bottom = 48.dp + SwiftlySpacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The message is drawn only when emptyText is non-null, and the list below is composed
        // either way, so both can appear together.
        viewState.emptyText?.let {
            SwiftlyText(it, Modifier.padding(SwiftlySpacing.medium))
        }

        // The test tag lets UI tests find the list, and all of its content comes from
        // verticalListViewState.
        SwiftlyVerticalList(
            state = viewState.verticalListViewState,
            modifier = Modifier
                .testTag(TestTag.SwiftlyVerticalListResult),
        )
    }
}
