/*
 * Drives the restricted deals home screen as a composite of four child view models: categories,
 * the active deals list, and header and bottom ad slots. Each child gets fixed arguments, and the
 * children's aggregated common state is copied into the model state. Deal and ad selections from
 * the children are re-emitted as this screen's events. onAttached sets the verification toast
 * flag, and the AgeVerificationToastShown intent starts a 4000 ms timer that clears it.
 */
package com.caltano.platform.feature.deals.presentation.restricted

import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.deals.presentation.categoryselection.DealsCategoriesArguments
import com.caltano.platform.feature.deals.presentation.categoryselection.DealsCategoriesExternalEvent
import com.caltano.platform.feature.deals.presentation.categoryselection.DealsCategoriesViewModel
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListArguments
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListExternalEvent
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListViewModel
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

@Suppress("LongParameterList")
class DefaultDealsHomeRestrictedViewModel(
    dispatcher: CoroutineDispatcher,
    viewModelDependencies: ViewModelDependencies,
    override val activeDealsListViewModel: DealsListViewModel,
    private val categoriesViewModel: DealsCategoriesViewModel,
    private val headerAdsViewModel: AdsViewModel,
    private val bottomAdsViewModel: AdsViewModel,
) : CompositeViewModel<DealsHomeRestrictedModelState, Boolean, DealsHomeRestrictedIntent, DealsHomeRestrictedViewState, DealsHomeRestrictedExternalEvent>(
    listOf(categoriesViewModel, activeDealsListViewModel, headerAdsViewModel, bottomAdsViewModel),
    dispatcher,
    viewModelDependencies,
    DealsHomeRestrictedModelStateFactory,
), DealsHomeRestrictedViewModel {
    /**
     * Holds the running timer that hides the toast; it is null when no timer is pending, which
     * lets the next AgeVerificationToastShown intent start one.
     */
    private var toastDismissJob: Job? = null

    /**
     * Children are matched by equality in the listed order, and each gets fixed arguments whatever
     * args holds. The two ad children differ only by placement, HeroTop versus HeroBottom, and any
     * other child throws IllegalArgumentException.
     */
    @Suppress("ElvisOperatorWorkaround")
    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: Boolean,
    ): Arguments = when (child) {
        categoriesViewModel -> DealsCategoriesArguments
        activeDealsListViewModel -> DealsListArguments.All()
        headerAdsViewModel -> AdsArguments.Request(ScreenName.Unknown, AdPlacement.HeroTop)
        bottomAdsViewModel -> AdsArguments.Request(ScreenName.Unknown, AdPlacement.HeroBottom)
        else -> throw IllegalArgumentException("Unknown child $child")
    }

    override fun handleAggregatedChildrenCommonStateUpdate(commonViewState: CommonViewState) {
        super.handleAggregatedChildrenCommonStateUpdate(commonViewState)
        // mapViewState builds the view state only from the model state, so the aggregate must be
        // stored here to reach the screen.
        updateState { copy(childrenViewState = commonViewState) }
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // Category selection is swallowed, deal and ad selections are repackaged field for field
        // into this screen's events, and every other child event is dropped.
        when (externalEvent) {
            is DealsCategoriesExternalEvent.DealCategorySelected -> Unit
            is DealsListExternalEvent.DidSelectDeal -> handleExternalEvent(
                DealsHomeRestrictedExternalEvent.OnDealSelected(
                    dealId = externalEvent.dealId,
                    upcs = externalEvent.upcs,
                ),
            )
            is AdsExternalEvent.DidSelectAd -> handleExternalEvent(
                DealsHomeRestrictedExternalEvent.DidSelectAd(
                    adActionName = externalEvent.adActionName,
                    adActionTarget = externalEvent.adActionTarget,
                    adActionType = externalEvent.adActionType,
                ),
            )
            else -> {
            }
        }
    }

    override suspend fun handleIntent(modelState: DealsHomeRestrictedModelState, intent: DealsHomeRestrictedIntent) {
        when (intent) {
            // A new timer starts only when none exists or the last one has finished, so repeated
            // intents do not extend the toast. For example, intents at 0 ms and 1000 ms still hide
            // it about 4000 ms after the first.
            DealsHomeRestrictedIntent.AgeVerificationToastShown -> if ((toastDismissJob == null) || toastDismissJob!!.isActive.not()) {
                toastDismissJob = launchActive {
                    if (toastDismissJob == null) return@launchActive
                    // The flag stays true for this delay, and then the state update hides the
                    // toast.
                    delay(4000)
                    updateState { copy(shouldShowVerificationSuccessToast = false) }
                    toastDismissJob = null
                }
            }
        }
    }

    /**
     * commonScreenViewState is left at its default, so only the children's view state and the
     * toast flag reach the screen.
     */
    override fun mapViewState(currentState: DealsHomeRestrictedModelState): DealsHomeRestrictedViewState = DealsHomeRestrictedViewState(
        commonViewState = currentState.childrenViewState,
        shouldShowVerificationSuccessToast = currentState.shouldShowVerificationSuccessToast,
    )

    /**
     * The arguments say whether the age check was just passed; the success toast shows then.
     */
    override fun onAttached(args: Boolean) {
        super.onAttached(args)
        // This runs on every attach, so attaching with false clears a toast that is still showing;
        // the dismissal timer starts only from the intent.
        updateState { copy(shouldShowVerificationSuccessToast = args) }
    }
}
