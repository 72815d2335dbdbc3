package com.caltano.platform.feature.compose.products.categorymenu

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.collectAsState
import com.caltano.platform.componentlibrary.compose.container.swiftlycategorygrid.SwiftlyCategoryGrid
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.feature.products.presentation.categorymenuscreen.AndroidCategoryMenuScreenViewModel
import com.caltano.platform.feature.products.presentation.categorymenuscreen.DefaultCategoryMenuScreenViewModel
import com.caltano.platform.presentation.ads.AdsViewModel

/**
 * The category menu's rows: the header ad, the category grid and the top ad, in that order; a row
 * whose state is missing shows nothing. The current store sits in the screen's top bar. The cast
 * throws unless the wrapped view model is a DefaultCategoryMenuScreenViewModel.
 */
fun LazyListScope.categoryMenuScreenContent(
    viewModel: AndroidCategoryMenuScreenViewModel,
    visibilitySpace: VisibilitySpace,
) {
    val menu = viewModel.viewModel as DefaultCategoryMenuScreenViewModel
    adItem(menu.headerAdsViewModel)
    item {
        val categories = menu.categoryListViewModel
        categories.viewStateFlow.collectAsState(categories.viewState).value
            .categoryGridViewState?.let { SwiftlyCategoryGrid(state = it) }
    }
    adItem(menu.topAdsViewModel)
}

private fun LazyListScope.adItem(adsViewModel: AdsViewModel) {
    item {
        adsViewModel.viewStateFlow.collectAsState(adsViewModel.viewState).value
            .adPlacementViewState?.let { SwiftlyAdPlacement(state = it) }
    }
}
