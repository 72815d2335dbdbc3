package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

/** What the store search list shows: nothing yet, the failed search, or the stores found. */
public sealed class StoreSearchContentViewState {
    public data object Initial : StoreSearchContentViewState()

    public data class Error(public val viewState: SwiftlyEmptyStateViewState) : StoreSearchContentViewState()

    public data class StoresResult(public val viewState: SwiftlyVerticalListViewState) : StoreSearchContentViewState()
}
