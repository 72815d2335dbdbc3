/*
 * Backs a screen that shows a given set of coupons by id. The list itself is handed to one child
 * CouponsListViewModel, and this class adds the top bar and an error panel. getChildArguments
 * builds the child's arguments from the screen's own arguments. Coupon-list events from the child
 * are forwarded to this model's external event handler, and mapViewState rebuilds the view state
 * from the model state. onAttached stores the ids, and each time the screen becomes active a
 * delayed toggle of forceRerender produces one more distinct state. Intents do nothing here.
 */
package com.caltano.platform.flyers.presentation.allcoupons

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.loyalty.coupons.CouponsListArguments
import com.caltano.platform.ui.loyalty.coupons.CouponsListDataDisplayMode
import com.caltano.platform.ui.loyalty.coupons.CouponsListDataFetchMode
import com.caltano.platform.ui.loyalty.coupons.CouponsListEmptyStateConfig
import com.caltano.platform.ui.loyalty.coupons.CouponsListExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

class DefaultViewAllCouponsViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    override val couponsListViewModel: CouponsListViewModel,
    private val viewModelDependencies: ViewModelDependencies,
) : CompositeViewModel<ViewAllCouponsModelState, ViewAllCouponsArguments, Intent, ViewAllCouponsViewState, ExternalEvent>(
    children = listOf(couponsListViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = ViewAllCouponsModelStateFactory()
), ViewAllCouponsViewModel {

    /**
     * Children are matched by equality, and couponsListViewModel is the only entry in children, so
     * any other child throws.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: ViewAllCouponsArguments): Any? {
        val viewAllCouponsArguments = args
        return when (child) {
            // The child shows only the given ids, as a grid, with no empty state of its own, so
            // errors show through errorViewState here.
            couponsListViewModel -> CouponsListArguments(
                dataDisplayMode = CouponsListDataDisplayMode.Grid(),
                dataFetchMode = CouponsListDataFetchMode.ByIds(viewAllCouponsArguments.couponIds),
                emptyStateConfig = CouponsListEmptyStateConfig(),
            )
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // Only CouponsListExternalEvent is passed on to handleExternalEvent; every other child
        // event is dropped.
        when (externalEvent) {
            is CouponsListExternalEvent -> handleExternalEvent(externalEvent)
            else -> Unit
        }
    }

    override fun mapViewState(currentState: ViewAllCouponsModelState): ViewAllCouponsViewState {
        val commonViewState: CommonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider)

        val commonScreenViewState = CommonScreenViewState(
            topBarViewState = SwiftlyTopBarViewState.Simple(
                title = viewModelDependencies.stringProvider.string(Strings.keytile_destination_coupons),
                showBackButton = true,
                onBackPressed = ::navigateBack
            ),
        )

        // Any non-null error produces a panel in the AdditionalFail colour. Error.Network picks
        // the no-wifi icon and no-internet text; every other error gets the warning icon and
        // refresh text.
        val errorViewState = when(currentState.commonState.error) {
            null -> null
            else -> {
                val isOffline = currentState.commonState.error == Error.Network
                SwiftlyEmptyStateViewState(
                    icon = if (isOffline) SemanticIcon.NoWifi else SemanticIcon.Warning,
                    iconColor = SemanticColor.AdditionalFail,
                    text = viewModelDependencies.stringProvider.string(
                        if (isOffline) Strings.common_error_no_internet else Strings.common_error_refresh
                    )
                )
            }
        }

        // Copying forceRerender through means that flipping it in the model makes this data class
        // unequal to the previous state, even when nothing else changed.
        return ViewAllCouponsViewState(
            commonViewState = commonViewState,
            commonScreenViewState = commonScreenViewState,
            errorViewState = errorViewState,
            forceRerender = currentState.forceRerender
        )
    }

    override fun onActive() {
        super.onActive()

        launchActive {
            // Toggle forceRerender after a short delay so the screen is drawn again
            delay(600L)

            // The flip matters, not the value: each activation inverts the flag, so it goes from
            // false to true, or from true to false, and the state always changes.
            updateState { modelState ->
                modelState.copy(forceRerender = !modelState.forceRerender)
            }
        }

    }

    override fun onAttached(args: ViewAllCouponsArguments) {
        val viewAllCouponsArguments = args
        super.onAttached(viewAllCouponsArguments)
        // The ids are stored after the base call, but mapViewState never reads couponIds; the
        // child gets its ids from the arguments instead.
        updateState { modelState ->
            modelState.copy(couponIds = viewAllCouponsArguments.couponIds)
        }
    }

    /**
     * Intents are accepted and ignored.
     */
    override suspend fun handleIntent(state: ViewAllCouponsModelState, intent: Intent) {
    }

}
