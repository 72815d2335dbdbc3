/*
 * Runs the clipped or redeemed coupons-and-rebates screen as a composite with one child, the
 * combined list. On attach it updates its state with a value built from the arguments, attaches,
 * then follows the child's view state. The child is always configured from the screen's list type,
 * and its outward events pass straight through. The screen takes no intents; its view state is a
 * top bar whose title follows the list type, plus the common state.
 */
package com.caltano.platform.ui.loyalty.coupons

import app.cashback.lambdas.RebateClippedStateUpdater
import app.queries.AdLoadCallback
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The clipped or redeemed coupons-and-rebates screen: one combined list in grid mode, fetched by the
 * list type of the screen's arguments. The list shows its own empty states.
 */
class DefaultCouponsAndRebatesListScreenCompositeViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    override val couponsAndRebatesListViewModel: CouponsAndRebatesListViewModel,
) : CouponsAndRebatesListScreenViewModel,
    CompositeViewModel<CouponsAndRebatesListScreenModelState, CouponsAndRebatesListScreenArguments, Nothing, CouponsAndRebatesListScreenViewState, ExternalEvent>(
        children = listOf(couponsAndRebatesListViewModel),
        singleThreadDispatcher = singleThreadDispatcher,
        dependencies = viewModelDependencies,
        modelStateFactory = CouponsAndRebatesListScreenModelStateFactory,
    ) {

    override fun onAttached(arguments: CouponsAndRebatesListScreenArguments) {
        // This update is issued before super.onAttached, so it comes ahead of whatever attach work
        // the base class does.
        updateState(AdLoadCallback(arguments, 1))
        super.onAttached(arguments)
        // onEach alone is lazy; the terminal collect() drives it, so every view state the child
        // emits reaches updateState inside the launchAttached block.
        launchAttached {
            couponsAndRebatesListViewModel.viewStateFlow.onEach {
                updateState(RebateClippedStateUpdater(it, 1))
            }.collect()
        }
    }

    /**
     * The child parameter is not consulted, as there is only one child. For listType REDEEMED the
     * child gets Grid and ByState(REDEEMED); a new Grid each call still equals any other Grid.
     */
    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: CouponsAndRebatesListScreenArguments,
    ): Any = CouponsAndRebatesListArguments(
        dataDisplayMode = CouponsAndRebatesListDataDisplayMode.Grid(),
        dataFetchMode = CouponsAndRebatesListDataFetchMode.ByState(args.listType),
    )

    // The list's events (a coupon or rebate tapped, the empty state's button) go to the router.
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        handleExternalEvent(externalEvent)
    }

    /**
     * No value of type Nothing exists, so this handler can never be reached with an intent.
     */
    override suspend fun handleIntent(state: CouponsAndRebatesListScreenModelState, intent: Nothing) = Unit

    override fun mapViewState(currentState: CouponsAndRebatesListScreenModelState): CouponsAndRebatesListScreenViewState {
        val stringProvider = viewModelDependencies.stringProvider
        // Only CLAIMED and REDEEMED have titles; UNCLAIMED and a null listType, as before
        // arguments are applied, both fall to the empty string.
        val title = when (currentState.listType) {
            CouponsAndRebatesListState.CLAIMED -> stringProvider.string(Strings.rebate_list_claimed_nav_title)
            CouponsAndRebatesListState.REDEEMED -> stringProvider.string(Strings.rebate_list_redeemed_nav_title)
            else -> ""
        }
        return CouponsAndRebatesListScreenViewState(
            commonViewState = mapCommonState(currentState, stringProvider),
            commonScreenViewState = CommonScreenViewState(
                SwiftlyTopBarViewState.Simple(title = title, showBackButton = true, onBackPressed = ::navigateBack),
            ),
            emptyStateViewState = null,
        )
    }
}
