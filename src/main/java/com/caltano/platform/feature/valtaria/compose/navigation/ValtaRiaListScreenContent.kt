/*
 * Draws the header of the routing links list: a full-width column with a centered title row on top
 * and the links search bar below it, both driven by the view state's text and search bar state.
 */
package com.caltano.platform.feature.valtaria.compose.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.swiftlysearchbar.SwiftlySearchBar
import com.caltano.platform.feature.valtaria.alllinks.ValtaRiaViewLinksViewState

@Composable
internal fun ColumnScope.ValtaRiaListScreenContent(state: ValtaRiaViewLinksViewState) {
    // This column, nested inside the caller's column, keeps the title and search bar stacked from
    // the top and centered horizontally.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth(1F),
    ) {
        // The row's bottom padding separates the header from the search bar, on top of the title's
        // own bottom padding.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth(1F)
                .padding(bottom = SwiftlySpacing.headerBottomPadding),
        ) {
            SwiftlyText(
                state = state.titleText,
                modifier = Modifier.fillMaxWidth(1F).padding(bottom = SwiftlySpacing.titleBottomPadding),
            )
        }
        SwiftlySearchBar(state = state.searchLinksViewState)
    }
}
