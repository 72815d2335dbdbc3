package com.caltano.platform.feature.deals.presentation.dealslist

import com.caltano.platform.feature.deals.models.Deal
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import kotlinx.serialization.Serializable

/** How the list is laid out: a full list, or a scrolling preview under a view-all headline. */
@Serializable
enum class DealListViewMode { LIST, SCROLLVIEW }

/**
 * The deals list's state: the deals fetched (null before the first fetch), how they are fetched,
 * whether it shows as a preview (isScrollView) and how many it keeps (maxToShow, null for all).
 */
data class DealsListModelState(
    override val commonState: CommonState,
    val isLoading: Boolean,
    val items: List<Deal>?,
    val fetchStrategy: FetchStrategy,
    val isScrollView: Boolean,
    val maxToShow: Int?,
) : StateCommon {
    override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)

    /** Where the deals come from: all deals, the deals near a point, or one store's deals. */
    sealed class FetchStrategy {
        data object All : FetchStrategy()
        data class Coordinates(val latitude: Double, val longitude: Double) : FetchStrategy()
        data class StoreId(val storeId: String) : FetchStrategy()
    }
}

sealed interface DealsListIntent : Intent {
    data object CategorySelected : DealsListIntent

    /** A deal card was tapped. */
    data class DealSelected(val dealId: String) : DealsListIntent
}

sealed interface DealsListExternalEvent : ExternalEvent {
    data class DidSelectDeal(val dealId: String, val upcs: List<String>) : DealsListExternalEvent
}

data class DealsListViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val viewAllState: SwiftlyHeadlineViewState?,
    val listState: SwiftlyVerticalListViewState?,
    val shouldShowAddCduBottomSheet: Boolean,
    val shouldShowSpinner: Boolean,
) : ScreenViewState<DealsListViewState>

interface DealsListViewModel : MviViewModel<DealsListArguments, DealsListIntent, DealsListViewState, DealsListExternalEvent>

/** Keeps the deals list's view model for Android. */
class DealsListViewModelAndroid(viewModel: DealsListViewModel) :
    MviViewModelWrapper<DealsListArguments, DealsListIntent, DealsListViewState, DealsListExternalEvent>(viewModel),
    DealsListViewModel
