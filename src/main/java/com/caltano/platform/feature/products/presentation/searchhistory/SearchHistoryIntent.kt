/*
 * Declares the intents the search history view model accepts: recording a submitted query,
 * selecting an entry, and toggling history visibility.
 */
package com.caltano.platform.feature.products.presentation.searchhistory

import com.caltano.platform.framework.mvi.Intent

sealed class SearchHistoryIntent : Intent {
    internal data class OnAddItem(val query: String) : SearchHistoryIntent()

    internal data class OnItemClicked(val query: String) : SearchHistoryIntent()

    internal data class OnShowHistory(val showHistory: Boolean) : SearchHistoryIntent()
}
