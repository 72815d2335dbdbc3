/*
 * Combines a rebates list child and a cashback balance status child into one composite widget view
 * model. getChildArguments turns the widget's arguments into arguments for each child, and the
 * rebates list always gets a grid display. Child external events are translated into the widget's
 * own external events and passed upward through handleExternalEvent. The widget's two intents only
 * emit external events for redeemed and clipped coupons. mapViewState builds the common state plus
 * two coupon rows, whose form depends on the children's combined load state and on the session's
 * authentication status at mapping time.
 */
package com.caltano.platform.ui.loyalty.rebates.widget.vertical

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusArguments
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusExternalEvent
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusViewModel
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.loyalty.rebates.RebatesListArguments
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataDisplayMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel

import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultRebatesListCompositeWidgetViewModel(
    private val rebatesListViewModel: RebatesListViewModel,
    private val cashbackBalanceStatusViewModel: CashbackBalanceStatusViewModel,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val sessionInteractor: DefaultSessionInteractor,
) : CompositeViewModel<RebatesListCompositeWidgetModelState, RebatesListCompositeWidgetArguments, RebatesListCompositeWidgetIntent, RebatesListCompositeWidgetViewState, RebatesListCompositeWidgetExternalEvent>(
    children = listOf(
        rebatesListViewModel,
        cashbackBalanceStatusViewModel,
    ),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = RebatesListCompositeWidgetModelStateFactory(),
),
    RebatesListCompositeWidgetViewModel {

    /**
     * Fixed to true for every instance; how the flag is used is decided by CompositeViewModel.
     */
    override val refreshOnActive: Boolean
        get() = true

    /**
     * Matches the child with equals against the two children injected in the constructor, so each
     * child gets arguments of the type it expects.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: RebatesListCompositeWidgetArguments): Arguments {
        return when (child) {
            rebatesListViewModel -> {

                val displayMode = RebatesListDataDisplayMode.Grid
                // ByState with both values null is the default fetch mode for the All and StoreId
                // cases; Coordinates and USAState replace it with a location-specific mode.
                val fetchMode = RebatesListDataFetchMode.ByState(null, null)

                when (args) {
                    is RebatesListCompositeWidgetArguments.All -> {
                        RebatesListArguments.All(
                            dataDisplayMode = displayMode,
                            dataFetchMode = fetchMode,
                        )
                    }

                    is RebatesListCompositeWidgetArguments.Coordinates -> {
                        // Coordinates still maps to All arguments, and only the fetch mode carries
                        // the latitude and longitude.
                        RebatesListArguments.All(
                            dataDisplayMode = displayMode,
                            dataFetchMode = RebatesListDataFetchMode.ByLatLong(
                                lat = args.latitude,
                                long = args.longitude,
                            ),
                        )
                    }

                    is RebatesListCompositeWidgetArguments.StoreId -> {
                        // Only this case produces StoreID arguments, and it keeps the default
                        // ByState fetch mode alongside the store id.
                        RebatesListArguments.StoreID(
                            storeId = args.storeId,
                            dataDisplayMode = displayMode,
                            dataFetchMode = fetchMode,
                        )
                    }

                    is RebatesListCompositeWidgetArguments.USAState -> {
                        RebatesListArguments.All(
                            dataDisplayMode = displayMode,
                            dataFetchMode = RebatesListDataFetchMode.ByUSAState(
                                usaState = args.usaState,
                            ),
                        )
                    }
                }
            }

            cashbackBalanceStatusViewModel -> {
                // The cashback child gets default arguments whatever the widget arguments are.
                CashbackBalanceStatusArguments()
            }

            else -> {
                // Any child other than the two passed in the constructor reaches this branch and
                // fails immediately.
                throw IllegalArgumentException("Unknown child $child")
            }
        }
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // This when is a statement with no else, so an event type that matches no branch is not
        // forwarded at all.
        when (externalEvent) {
            is RebatesListExternalEvent.DidClickRebate -> {
                handleExternalEvent(
                    event = RebatesListCompositeWidgetExternalEvent.DidClickRebate(externalEvent.rebateId),
                )
            }

            is RebatesListExternalEvent.DidClickSignIn,
            is RebatesListExternalEvent.DidClickSignUp,
            -> {
                // Sign-in and sign-up clicks both become the same authorization-required event, so
                // whoever receives it cannot tell which button was pressed.
                handleExternalEvent(
                    event = RebatesListCompositeWidgetExternalEvent.RebateListCompositeWidgetAuthorizationRequired,
                )
            }

            is CashbackBalanceStatusExternalEvent.DidClickCashbackStatus -> {
                handleExternalEvent(
                    event = RebatesListCompositeWidgetExternalEvent.DidClickCashbackBalanceStatus,
                )
            }

            is CashbackBalanceStatusExternalEvent.DidClickCashbackStatusV2 -> {
                // The V2 click keeps its own widget event instead of sharing the
                // DidClickCashbackBalanceStatus mapping above.
                handleExternalEvent(
                    event = RebatesListCompositeWidgetExternalEvent.DidClickCashbackBalanceStatusV2,
                )
            }
        }
    }

    /**
     * The model state is not read here; each intent only emits its matching external event and
     * changes no state.
     */
    override suspend fun handleIntent(state: RebatesListCompositeWidgetModelState, intent: RebatesListCompositeWidgetIntent) {
        when (intent) {
            RebatesListCompositeWidgetIntent.OnRedeemedCouponsSelected -> {
                handleExternalEvent(
                    event = RebatesListCompositeWidgetExternalEvent.DidSelectRedeemedCoupons,
                )
            }

            RebatesListCompositeWidgetIntent.OnClippedCouponsSelected -> {
                handleExternalEvent(
                    event = RebatesListCompositeWidgetExternalEvent.DidSelectClippedCoupons,
                )
            }
        }
    }

    /**
     * Authentication status is read from the session interactor each time this runs rather than
     * kept in the model state, so a sign-in or sign-out shows only when the view state is next
     * mapped.
     */
    override fun mapViewState(currentState: RebatesListCompositeWidgetModelState): RebatesListCompositeWidgetViewState {
        return RebatesListCompositeWidgetViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            redeemedCouponsRowViewState = currentState.childrenViewState.dataLoadState.createSwiftlyRowWithChevronViewState(
                isAuthenticated = sessionInteractor.authenticationStatus is AuthenticationStatus.Authenticated,
                icon = SemanticIcon.Trophy,
                iconSemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                labelText = viewModelDependencies.stringProvider
                    .string(Strings.rebates_list_composite_redeemed_label),
            ),
            clippedCouponsRowViewState = currentState.childrenViewState.dataLoadState.createSwiftlyRowWithChevronViewState(
                isAuthenticated = sessionInteractor.authenticationStatus is AuthenticationStatus.Authenticated,
                icon = SemanticIcon.Check,
                iconSemanticColor = SemanticColor.AdditionalSuccess,
                labelText = viewModelDependencies.stringProvider
                    .string(Strings.rebates_list_composite_clipped_label),
            ),
        )
    }
}

// Skeleton row while loading, chevron row for signed-in users, no row otherwise.
private fun LoadState.createSwiftlyRowWithChevronViewState(
    isAuthenticated: Boolean,
    icon: SemanticIcon,
    iconSemanticColor: SemanticColor,
    labelText: String,
): SwiftlyRowViewState? =
    if (this in listOf(LoadState.Initialized, LoadState.Loading(true), LoadState.Loading(false))) {
        // Initialized and both Loading variants count as loading, and the list check compares with
        // equals. For example, Loading(true) gives a skeleton even for a signed-out user, while
        // any other LoadState goes on to the authentication check.
        SwiftlyRowViewState.Skeleton(showDivider = false)
    } else if (isAuthenticated) {
        // Both coupon rows are built here and differ only in icon, tint and label; the divider is
        // off for every row variant.
        SwiftlyRowViewState.WithChevron(
            icon = icon,
            iconTint = iconSemanticColor,
            labelText = labelText,
            showDivider = false,
            tapAction = {},
        )
    } else {
        // A signed-out user gets no row once the load state has left the loading values, so both
        // row fields in the view state are null.
        null
    }
