package com.caltano.platform.feature.products.presentation.searchhistory

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState

/**
 * The shopper's earlier searches, under the search bar.
 */
internal interface SearchHistoryViewModel :
    MviViewModel<SearchHistoryArguments, SearchHistoryIntent, SearchHistoryResultViewState, SearchHistoryExternalEvent>

/**
 * The history takes no arguments.
 */
data object SearchHistoryArguments : Arguments

/**
 * The section is shown only when [showHistory] is true.
 */
data class SearchHistoryResultViewState(
    override val commonViewState: CommonViewState,
    val showHistory: Boolean,
    val sectionViewState: SwiftlySectionViewState,
) : ViewStateCommon<SearchHistoryResultViewState>

/**
 * No history loaded and the panel hidden.
 */
internal object SearchHistoryModelStateFactory : ModelStateFactory {
    override fun initialModelState() = SearchHistoryModelState(
        commonState = CommonState(),
        history = emptyList(),
        showHistory = false,
    )
}
