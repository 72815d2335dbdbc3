package com.caltano.platform.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

/**
 * Started after a home content load that was not forced: while the page is active, a change of
 * the shopper's selected store is put in the state and refreshes the page (ActiveStoreCollector).
 */
internal fun LaunchActiveBlock(viewModel: DefaultHomePageViewModel): suspend CoroutineScope.() -> Unit = {
    val collector = ActiveStoreCollector(viewModel)
    viewModel.shopperAccountInteractor.shopperAccountFlow
        .map { it?.attributes?.selectedStore }
        .collect { collector.onSelectedStore(it) }
}
