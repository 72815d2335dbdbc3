/*
 * Builds a rebates widget out of two child view models, a cashback balance status and a rebates
 * list, by handing both, the dispatcher, the dependencies and the state factory to the
 * CompositeViewModel base. getChildArguments turns the widget's own arguments into arguments for
 * each child. Events raised by either child come in through handleChildExternalEvent and go back
 * out as widget events. The widget has no state or intents of its own beyond the common state.
 */
package com.caltano.platform.ui.loyalty.rebates.widget

import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusArguments
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusExternalEvent
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListArguments
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataDisplayMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The two children passed to the base are the same two properties that getChildArguments compares
 * against. Any child added to that list also needs its own branch there, or it falls through to
 * the IllegalArgumentException.
 */
internal class DefaultRebatesWidgetViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    val viewModelDependencies: ViewModelDependencies,
    val cashbackBalanceStatusViewModel: CashbackBalanceStatusViewModel,
    val rebatesListViewModel: RebatesListViewModel
) : CompositeViewModel<RebatesWidgetModelState, RebatesWidgetArguments, RebatesWidgetIntent, RebatesWidgetViewState, RebatesWidgetExternalEvent>(listOf(cashbackBalanceStatusViewModel, rebatesListViewModel), singleThreadDispatcher, viewModelDependencies, RebatesWidgetModelStateFactory), RebatesWidgetViewModel {

    /**
     * Only the common part of the state is mapped, with the string provider supplying its text.
     */
    override fun mapViewState(currentState: RebatesWidgetModelState) =
        RebatesWidgetViewState(commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider))

    /**
     * Maps each child event to one widget event, so the host handles a single set of events.
     * Because this when is a statement with no else branch, any child event not listed here is
     * dropped without notice.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is RebatesListExternalEvent.DidClickViewAll -> {
                handleExternalEvent(RebatesWidgetExternalEvent.DidClickViewAllRebates)
            }
            is RebatesListExternalEvent.DidClickRebate -> {
                // The rebate id is forwarded unchanged.
                handleExternalEvent(RebatesWidgetExternalEvent.DidClickWidgetRebate(rebateId = externalEvent.rebateId))
            }
            is RebatesListExternalEvent.DidClickSignIn -> {
                // Sign in, sign up and the list's own authorization request all become the same
                // AuthorizationRequired event, so the host cannot tell them apart.
                handleExternalEvent(RebatesWidgetExternalEvent.AuthorizationRequired)
            }
            is RebatesListExternalEvent.DidClickSignUp -> {
                handleExternalEvent(RebatesWidgetExternalEvent.AuthorizationRequired)
            }
            is RebatesListExternalEvent.AuthorizationRequired -> {
                handleExternalEvent(RebatesWidgetExternalEvent.AuthorizationRequired)
            }
            is CashbackBalanceStatusExternalEvent.DidClickCashbackStatus -> {
                handleExternalEvent(RebatesWidgetExternalEvent.DidClickCashbackBalanceStatus)
            }
            is RebatesListExternalEvent.DidSelectCustomViewAll -> {
                handleExternalEvent(RebatesWidgetExternalEvent.DidSelectCustomViewAll)
            }
            is CashbackBalanceStatusExternalEvent.DidClickCashbackStatusV2 -> {
                // The V2 status click keeps its own widget event, separate from the one for the
                // click handled above.
                handleExternalEvent(RebatesWidgetExternalEvent.DidClickCashbackBalanceStatusV2)
            }
        }
    }

    // The widget defines no intents of its own.
    override suspend fun handleIntent(state: RebatesWidgetModelState, intent: RebatesWidgetIntent) {}

    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: RebatesWidgetArguments): Arguments {
        return when (child) {
            // The cast throws ClassCastException unless the provider is
            // AppConfigurationProviderImpl; the flag decides whether the balance child shows its
            // balance.
            cashbackBalanceStatusViewModel -> CashbackBalanceStatusArguments(shouldShowCashbackBalance = (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).loyaltyConfiguration.rebatesConfiguration.showCashbackBalanceInHorizontalWidget)
            rebatesListViewModel -> {
                // Both the All and StoreID branches use this carousel display mode and this fetch
                // mode.
                val rebatesListEmbeddedCarouselMode = RebatesListDataDisplayMode.Carousel()
                val rebatesListDataFetchMode = RebatesListDataFetchMode.ByState(null)

                // This when is used as the return value, so it must cover every case of the sealed
                // class. A new RebatesWidgetArguments subtype will not compile until it is handled
                // here.
                when (args) {
                    RebatesWidgetArguments.All -> {
                        RebatesListArguments.All(
                            dataDisplayMode = rebatesListEmbeddedCarouselMode,
                            dataFetchMode = rebatesListDataFetchMode
                        )
                    }
                    is RebatesWidgetArguments.StoreID -> {
                        RebatesListArguments.StoreID(
                            storeId = args.storeId,
                            dataDisplayMode = rebatesListEmbeddedCarouselMode,
                            dataFetchMode = rebatesListDataFetchMode
                        )
                    }
                    is RebatesWidgetArguments.USAState -> {
                        // A USA state does not get its own list arguments type. It maps to
                        // RebatesListArguments.All, and the state is carried only in the
                        // ByUSAState fetch mode, which replaces ByState(null).
                        RebatesListArguments.All(
                            dataDisplayMode = rebatesListEmbeddedCarouselMode,
                            dataFetchMode = RebatesListDataFetchMode.ByUSAState(usaState = args.usaState)
                        )
                    }
                }
            }
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }
}
