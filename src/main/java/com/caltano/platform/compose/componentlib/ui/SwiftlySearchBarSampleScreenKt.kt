/*
 * Shows the search bar in both of its styles, Default and then TopBar, one after the other.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlysearchbar.SwiftlySearchBar
import com.caltano.platform.ui.componentCore.SearchBarStyle
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState

/**
 * Both bars receive empty text and an empty change callback, so the two calls differ only in
 * style.
 */
internal val searchBarLambda1: @Composable () -> Unit = {
    SwiftlySearchBar(
        state =
            SwiftlySearchBarViewState(
                text = "",
                onValueChanged = {},
                style = SearchBarStyle.Default,
            ),
    )

    SwiftlySearchBar(
        state =
            SwiftlySearchBarViewState(
                text = "",
                onValueChanged = {},
                style = SearchBarStyle.TopBar,
            ),
    )
}
