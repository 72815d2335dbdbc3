/*
 * Watches the user's home store: it reads userHomeStoreState from the view model's interactor,
 * drops null values and hands each remaining store to OnActiveStoreDetailCollector.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.domain.store.user.DefaultHomeUserStoreInteractor
import kotlinx.coroutines.flow.filterNotNull

internal class HomeStoreObserver(
    private val viewModel: DefaultFulfillmentStoreSearchResultViewModel,
) {
    public suspend operator fun invoke() {
        // The cast throws ClassCastException unless the interactor is
        // DefaultHomeUserStoreInteractor.
        val homeStoreFlow = (viewModel.userHomeStoreInteractor as
                DefaultHomeUserStoreInteractor).userHomeStoreState
        homeStoreFlow.filterNotNull().collect(OnActiveStoreDetailCollector(viewModel))
    }
}
