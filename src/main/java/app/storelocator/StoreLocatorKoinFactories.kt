/*
 * Holds two factory values for store-locator wiring: a two-string lambda that builds a
 * multiple-banner ad placement state, and a Koin definition that assembles the composite rebates
 * widget view model.
 */
package app.storelocator

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusViewModel
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel
import com.caltano.platform.ui.loyalty.rebates.widget.vertical.DefaultRebatesListCompositeWidgetViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.definition.Definition

/**
 * Both strings go straight to MultipleBanner.fromStrings in the same order, first then second.
 */
internal val swiftlyAdPlacementViewStateMultipleBannerFactory = { first: String, second: String ->
    SwiftlyAdPlacementViewState.MultipleBanner.fromStrings(first, second)
}

/**
 * Each dependency is resolved from the calling Koin scope when the definition runs; only the
 * dispatcher is qualified, through viewModelDispatcherQualifier.
 */
internal val defaultRebatesListCompositeWidgetViewModelFactory: Definition<DefaultRebatesListCompositeWidgetViewModel> = {
    DefaultRebatesListCompositeWidgetViewModel(
        get<RebatesListViewModel>(),
        get<CashbackBalanceStatusViewModel>(),
        get<CoroutineDispatcher>(viewModelDispatcherQualifier),
        get<ViewModelDependencies>(),
        get<DefaultSessionInteractor>(),
    )
}
