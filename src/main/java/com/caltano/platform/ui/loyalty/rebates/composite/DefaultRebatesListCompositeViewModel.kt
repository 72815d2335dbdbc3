/*
 * Builds the rebates screen from two child view models, a rebates list and a cashback balance
 * status. Each child gets its own arguments, derived from this screen's arguments. Events raised
 * by the children are turned into this screen's own external events, and the screen's two intents
 * also only emit external events. The view state combines the common state, a simple top bar with
 * a back button, and two coupon rows. The form of those rows depends on the children's merged load
 * state and on whether the session is currently authenticated.
 */
package com.caltano.platform.ui.loyalty.rebates.composite

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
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
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.loyalty.rebates.RebatesListArguments
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataDisplayMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Both children are handed to the base class, and getChildArguments must return arguments for
 * each. It tells them apart by comparing the child it is given against these constructor fields.
 */
class DefaultRebatesListCompositeViewModel(
    private val rebatesListViewModel: RebatesListViewModel,
    private val cashbackBalanceStatusViewModel: CashbackBalanceStatusViewModel,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val sessionInteractor: DefaultSessionInteractor,
) : CompositeViewModel<RebatesListCompositeModelState, RebatesListCompositeArguments, RebatesListCompositeIntent, RebatesListCompositeViewState, ExternalEvent>(
    modelStateFactory = RebatesListCompositeModelStateFactory(),
    children = listOf(
        rebatesListViewModel,
        cashbackBalanceStatusViewModel,
    ),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
), RebatesListCompositeViewModel {
    /**
     * Every rebates-list variant uses Grid display. The fetch mode stays ByState(null, null)
     * except in the USA-state variant. For example, StoreId with storeId 7 becomes StoreID(7,
     * Grid, ByState(null, null)). Any child other than the two fields throws
     * IllegalArgumentException.
     */
    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: RebatesListCompositeArguments
    ): Any {
        val parentArgs = args
        return when (child) {
            rebatesListViewModel -> {
                val dataDisplayMode = RebatesListDataDisplayMode.Grid
                // This is the default fetch mode shared by the All and StoreId branches.
                val dataFetchMode = RebatesListDataFetchMode.ByState(null, null)
                when (parentArgs) {
                    RebatesListCompositeArguments.RebatesListCompositeArgumentsAll -> {
                        RebatesListArguments.All(dataDisplayMode, dataFetchMode)
                    }

                    is RebatesListCompositeArguments.RebatesListCompositeArgumentsStoreId -> RebatesListArguments.StoreID(
                        storeId = parentArgs.storeId,
                        dataDisplayMode = dataDisplayMode,
                        dataFetchMode = dataFetchMode
                    )

                    is RebatesListCompositeArguments.RebatesListCompositeArgumentsUsaState -> {
                        // A USA state still yields All arguments, and only the fetch mode narrows
                        // to that state.
                        RebatesListArguments.All(
                            dataDisplayMode = dataDisplayMode,
                            dataFetchMode = RebatesListDataFetchMode.ByUSAState(parentArgs.usaState)
                        )
                    }
                }
            }

            // The cashback child gets default arguments whatever the parent arguments are.
            cashbackBalanceStatusViewModel -> CashbackBalanceStatusArguments()

            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Child events are re-emitted as composite events through handleExternalEvent. The `when` has
     * no else branch, so an event of any other type is dropped silently.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is RebatesListExternalEvent.DidClickRebate -> {
                handleExternalEvent(RebatesListCompositeExternalEvent.DidClickRebate(externalEvent.rebateId))
            }

            is RebatesListExternalEvent.DidClickSignIn, is RebatesListExternalEvent.DidClickSignUp,
            is RebatesListExternalEvent.AuthorizationRequired -> {
                // Sign-in, sign-up and authorization-required from the list all collapse into one
                // composite event, so the receiver cannot tell them apart.
                handleExternalEvent(RebatesListCompositeExternalEvent.RebateListCompositeAuthorizationRequired)
            }

            is CashbackBalanceStatusExternalEvent.DidClickCashbackStatus -> {
                handleExternalEvent(RebatesListCompositeExternalEvent.DidClickCashbackBalanceStatus)
            }

            is CashbackBalanceStatusExternalEvent.DidClickCashbackStatusV2 -> {
                handleExternalEvent(RebatesListCompositeExternalEvent.DidClickCashbackBalanceStatusV2)
            }
        }
    }

    override val refreshOnActive: Boolean get() = true

    /**
     * Neither intent reads or changes the model state. Each only emits the matching external
     * event.
     */
    override suspend fun handleIntent(
        state: RebatesListCompositeModelState,
        intent: RebatesListCompositeIntent
    ) {
        when (intent) {
            RebatesListCompositeIntent.OnClippedCouponsSelected -> {
                handleExternalEvent(RebatesListCompositeExternalEvent.DidSelectClippedCoupons)
            }

            RebatesListCompositeIntent.OnRedeemedCouponsSelected -> {
                handleExternalEvent(RebatesListCompositeExternalEvent.DidSelectRedeemedCoupons)
            }
        }
    }

    /**
     * Both rows use the same load state and the same authentication check, differing only in icon,
     * tint and label, so they are shown, skeletoned or omitted together. Authentication is read
     * from the session interactor each time this runs, not from model state.
     */
    override fun mapViewState(currentState: RebatesListCompositeModelState): RebatesListCompositeViewState {
        // The rows follow the children's merged load state (the rebates list's).
        return RebatesListCompositeViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = viewModelDependencies.stringProvider.string(Strings.rebate_list_nav_title),
                    showBackButton = true,
                    onBackPressed = ::navigateBack
                )
            ),
            clippedCouponsRowViewState = currentState.childrenViewState.dataLoadState.createSwiftlyRowWithChevronViewState(
                isAuthenticated = sessionInteractor.authenticationStatus is AuthenticationStatus.Authenticated,
                icon = SemanticIcon.Check,
                color = SemanticColor.AdditionalSuccess,
                title = viewModelDependencies.stringProvider.string(Strings.rebates_list_composite_clipped_label),
            ),
            redeemedCouponsRowViewState = currentState.childrenViewState.dataLoadState.createSwiftlyRowWithChevronViewState(
                isAuthenticated = sessionInteractor.authenticationStatus is AuthenticationStatus.Authenticated,
                icon = SemanticIcon.Trophy,
                color = SemanticColor.LayoutOnSurfaceSecondary,
                title = viewModelDependencies.stringProvider.string(Strings.rebates_list_composite_redeemed_label),
            ),
        )
    }
}
