/*
 * Runs a subpage that shows either a coupon list or a rebate list for a set of ids, chosen by the
 * argument's id type. It has no fixed children: on the first attach it takes the matching list
 * view model from the global Koin container, adds it as a dynamic child that shows a grid and
 * fetches by those ids, then stores the arguments and sets wereArgsInitialised so later attaches
 * add nothing. Its view state is a simple top bar with the stored title and a back button, and
 * events from either list are passed on as its own.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.objects.toListOfPairs
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.loyalty.coupons.CouponsListArguments
import com.caltano.platform.ui.loyalty.coupons.CouponsListDataDisplayMode
import com.caltano.platform.ui.loyalty.coupons.CouponsListDataFetchMode
import com.caltano.platform.ui.loyalty.coupons.CouponsListEmptyStateConfig
import com.caltano.platform.ui.loyalty.coupons.CouponsListExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListArguments
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataDisplayMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListEmptyStateConfig
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.context.GlobalContext

internal class DefaultBriveTecCouponRebateSubpageViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : CompositeViewModel<BriveTecCouponSubpageModelState, BriveTecCouponRebateSubpageArguments, Nothing, BriveTecCouponRebateSubpageViewState, ExternalEvent>(
    children = listOf(),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = BriveTecCouponSubpageModelStateFactory(),
),
    BriveTecCouponRebateSubpageViewModel {

    /**
     * True here, matching pullToRefreshEnabled in mapViewState; the only child this screen gets is
     * the dynamic one added in onAttached.
     */
    override val dynamicChildViewModelsRefreshable: Boolean = true

    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: BriveTecCouponRebateSubpageArguments,
    ): Any? {
        // With no fixed children and only an else branch, any child passed here throws
        // IllegalArgumentException; the dynamic list gets its arguments directly in
        // addDynamicChildViewModel instead.
        return when (child) {
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    override suspend fun handleIntent(state: BriveTecCouponSubpageModelState, intent: Nothing) {
        // This screen has no intents of its own.
    }

    /**
     * The title comes from the stored state, so it reflects the arguments only after onAttached
     * has copied them in.
     */
    override fun mapViewState(currentState: BriveTecCouponSubpageModelState): BriveTecCouponRebateSubpageViewState {
        val commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider)

        return BriveTecCouponRebateSubpageViewState(
            commonViewState = commonViewState,
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = currentState.title,
                    showBackButton = true,
                    onBackPressed = ::navigateBack,
                ),
                pullToRefreshEnabled = true,
            ),
        )
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // Coupon and rebate list events are forwarded unchanged; any other child event matches no
        // branch and is dropped.
        when (externalEvent) {
            is CouponsListExternalEvent -> {
                handleExternalEvent(externalEvent)
            }

            is RebatesListExternalEvent -> {
                handleExternalEvent(externalEvent)
            }
        }
    }

    override fun onAttached(args: BriveTecCouponRebateSubpageArguments) {
        val arguments = args
        // The base attach runs first, and modelState is read only after it.
        super.onAttached(args)
        val state = modelState

        // Keeps a second list child from being added when the screen is attached again with the
        // flag already set.
        if (!state.wereArgsInitialised) {
            when (arguments.idType) {
                BriveTecCouponRebateSubpageArguments.ID.Coupon -> {
                    // The list view model comes from Koin's global container, and the screen
                    // attributes are turned from a map into a list of pairs, e.g. {"a"="b"}
                    // becomes one pair a to b.
                    addDynamicChildViewModel(
                        viewModel = GlobalContext.get().get<CouponsListViewModel>(),
                        arguments = CouponsListArguments(
                            dataDisplayMode = CouponsListDataDisplayMode.Grid(),
                            dataFetchMode = CouponsListDataFetchMode.ByIds(arguments.ids),
                            emptyStateConfig = CouponsListEmptyStateConfig(
                                showEmptyCarouselBrowseCategoryButton = false,
                            ),
                            screenAttributes = arguments.screenAttributes.toList().toListOfPairs(),
                        ),
                    )
                }
                // Same as the coupon case but with the rebate list's All arguments and its Grid
                // object rather than a constructed Grid.
                BriveTecCouponRebateSubpageArguments.ID.Rebate -> {
                    addDynamicChildViewModel(
                        viewModel = GlobalContext.get().get<RebatesListViewModel>(),
                        arguments = RebatesListArguments.All(
                            dataDisplayMode = RebatesListDataDisplayMode.Grid,
                            dataFetchMode = RebatesListDataFetchMode.ByIds(arguments.ids),
                            emptyStateConfig = RebatesListEmptyStateConfig(
                                showEmptyCarouselBrowseCategoryButton = false,
                            ),
                            screenAttributes = arguments.screenAttributes.toList().toListOfPairs(),
                        ),
                    )
                }
            }

            // Runs after the child is added; setting the flag here is what makes the guard above
            // skip the next attach, and the stored title feeds the top bar.
            updateState {
                it.copy(
                    wereArgsInitialised = true,
                    ids = arguments.ids,
                    title = arguments.title,
                    screenAttributes = arguments.screenAttributes,
                )
            }
        }
    }
}
