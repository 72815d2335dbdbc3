/*
 * Shows a cashback balance row. It loads balance details through the interactor, stores them in
 * model state and turns that state into a row view state. onAttached copies the divider and
 * visibility flags from the arguments into state. loadData reads the visibility flag, so details
 * are only fetched after an attach has switched it on. mapViewState then chooses one of three
 * results: no row, a skeleton while details are null, or a full row whose subtitle describes the
 * first expiring amount.
 */
package com.caltano.platform.ui.cashback.balancestatus

import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.util.date.DateFormat.ThreeLetterMonthDoubleDigitDayFullYear

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultCashbackBalanceStatusViewModel(
    private val cashbackInteractor: DefaultCashbackInteractor,
    private val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher,
) : BaseSwiftlyMviModel<CashbackBalanceStatusModelState, CashbackBalanceStatusArguments, CashbackBalanceStatusIntent, CashbackBalanceStatusViewState, CashbackBalanceStatusExternalEvent>(
        singleThreadDispatcher,
        CashbackBalanceStatusModelFactory,
        viewModelDependencies,
    ),
    CashbackBalanceStatusViewModel {
    /**
     * When the balance is hidden, this returns success without calling the interactor, and the
     * stored details are left unchanged. A failed fetch clears the details to null, which
     * mapViewState renders as a skeleton. forceReload is never read.
     */
    override suspend fun loadData(forceReload: Boolean): Outcome<*, Error> {
        val cashbackEnabled = modelState.showCashbackBalance
        if (!cashbackEnabled) return Outcome.Success(Unit)

        return cashbackInteractor
            .getCashbackBalanceDetails()
            .doOnSuccess { details -> updateState { copy(cashbackBalanceDetails = details) } }
            .doOnError { updateState { copy(cashbackBalanceDetails = null) } }
    }

    /**
     * Any intent sent to this model throws, because no intent handling is defined here.
     */
    override suspend fun handleIntent(
        state: CashbackBalanceStatusModelState,
        intent: CashbackBalanceStatusIntent,
    ) {
        // This model handles no intents of its own.
        throw NoWhenBranchMatchedException()
    }

    override fun mapViewState(currentState: CashbackBalanceStatusModelState): CashbackBalanceStatusViewState {
        val cashbackBalance = currentState.cashbackBalanceDetails
        val stringProvider = viewModelDependencies.stringProvider

        // Only the first entry of expiringSoonList is used, and an empty or null list leaves both
        // texts empty. For example, an entry with an amount but no expirationDate gives a
        // formatted amount and an empty date, so the subtitle still appears.
        val expiringCashbackAmount = cashbackBalance?.expiringSoonList?.firstOrNull()
        val expiringSoonAmount =
            expiringCashbackAmount?.amount?.let {
                stringProvider.formatted(Strings.cashback_balance_expiring_soon_amount_subtitle, it)
            }
                ?: ""

        val expiringSoonDate =
            expiringCashbackAmount?.expirationDate?.let {
                viewModelDependencies.formatters.dateTimeFormatter.format(it, ThreeLetterMonthDoubleDigitDayFullYear)
            }
                ?: ""

        val commonState = mapCommonState(currentState, stringProvider)

        val cashbackStateVS =
            if (currentState.showCashbackBalance) {
                // Null details cover both a load that has not finished and a failed load, and both
                // show the skeleton with no divider.
                if (cashbackBalance != null) {
                    // The subtitle is null only when both parts are empty. Otherwise both strings
                    // go into the subtitle format, even if one of them is empty. Tapping the row
                    // does nothing.
                    SwiftlyRowViewState.WithArrowTextAndSubtitle(
                        id = "cashback_balance_status",
                        icon = SemanticIcon.Wallet,
                        labelText = stringProvider.string(Strings.cashback_balance_widget_label),
                        subtitleText =
                            if (expiringSoonAmount.isEmpty() && expiringSoonDate.isEmpty()) {
                                null
                            } else {
                                stringProvider.formatted(
                                    Strings.cashback_balance_widget_subtitle,
                                    expiringSoonAmount,
                                    expiringSoonDate,
                                )
                            },
                        subtitleColor = SemanticColor.AdditionalFail,
                        trailingText = cashbackBalance.cashbackDisplay,
                        showDivider = currentState.showDivider,
                        tapAction = {},
                    )
                } else {
                    SwiftlyRowViewState.Skeleton(showDivider = false)
                }
            } else {
                null
            }

        return CashbackBalanceStatusViewState(
            commonViewState = commonState,
            balanceStatus = cashbackStateVS,
            shouldShowCashbackBalance = currentState.showCashbackBalance,
        )
    }

    override fun onAttached(args: CashbackBalanceStatusArguments) {
        super.onAttached(args)
        // Each attach overwrites both flags with the values from the arguments, and
        // showCashbackBalance controls both loading and rendering.
        updateState { copy(showDivider = args.showDivider, showCashbackBalance = args.shouldShowCashbackBalance) }
    }
}
