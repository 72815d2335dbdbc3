/*
 * Produces the lazy list content for the category item screen. As a function value, it takes a
 * LazyListScope and emits two or three items: a header with the subcategory tiles and the top ad,
 * the product vertical list when one exists, and a footer with the bottom ad. The product and
 * visibility states are read once per invocation. The sub-view-models' flows are collected inside
 * each item's own composition.
 */
package com.caltano.platform.feature.compose.products.categoryitemlist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.componentlibrary.compose.organism.swiftlytilecollection.SwiftlyTileCollection
import com.caltano.platform.componentlibrary.compose.util.LocalVisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.AndroidCategoryItemListScreenViewModel
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.CategoryItemListScreenViewModel
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.CategoryItemListScreenViewState
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.DefaultCategoryItemListScreenViewModel
import com.caltano.platform.feature.products.presentation.productlist.ProductListViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Holds State objects rather than their values, so each invocation reads the latest product list
 * and visibility space.
 */
class CategoryItemListContentBuilder(
    private val viewModel: AndroidCategoryItemListScreenViewModel,
    private val productState: State<ProductListViewState>,
    private val visibilityState: MutableState<VisibilitySpace>
) : (LazyListScope, CategoryItemListScreenViewState) -> Unit {
    override fun invoke(intervalContent: LazyListScope, viewState: CategoryItemListScreenViewState) {
        // Each item below casts this to DefaultCategoryItemListScreenViewModel to reach its
        // sub-view-models, so any other implementation throws a ClassCastException when that item
        // composes.
        val viewModel = viewModel.viewModel as CategoryItemListScreenViewModel
        // Captured once per invocation, so every item built in this call sees this same product
        // list snapshot.
        val productState = productState.value
        val visibilitySpace = visibilityState.value
        intervalContent.item {
            // Seeding collectAsState with the current viewState lets the first frame show the
            // present tiles instead of waiting for the flow to emit.
            val subcategoryRoof = (viewModel as DefaultCategoryItemListScreenViewModel).subcategoryListViewModel.viewStateFlow.collectAsState(viewModel.subcategoryListViewModel.viewState).value
            val heroTop = viewModel.topAdsViewModel.viewStateFlow.collectAsState(viewModel.topAdsViewModel.viewState).value
            // A null view is skipped, so the header item is still emitted even when both parts are
            // absent and it composes to nothing.
            subcategoryRoof.subCategoryCollectionViewState?.let {
                SwiftlyTileCollection(
                    state = it,
                    modifier = Modifier.padding(bottom = SwiftlySpacing.e)
                )
            }
            heroTop.adPlacementViewState?.let {
                SwiftlyAdPlacement(
                    state = it,
                    modifier = Modifier.padding(bottom = SwiftlySpacing.e).testTag(TestTag.SwiftlyAdImageHeroTop)
                )
            }
        }
        // With no vertical list, the lazy list holds only the header and footer items.
        productState.verticalList?.let { verticalList ->
            intervalContent.item {
                // Provides the visibility space captured at invocation to the vertical list and
                // everything composed inside it.
                CompositionLocalProvider(LocalVisibilitySpace provides visibilitySpace) {
                    SwiftlyVerticalList(verticalList)
                }
            }
        }
        intervalContent.item {
            // Collected inside its own item, so a bottom ad update recomposes only this footer.
            val heroBottom = (viewModel as DefaultCategoryItemListScreenViewModel).bottomAdsViewModel.viewStateFlow.collectAsState(viewModel.bottomAdsViewModel.viewState).value
            heroBottom.adPlacementViewState?.let {
                SwiftlyAdPlacement(
                    state = it,
                    modifier = Modifier.padding(vertical = SwiftlySpacing.e).testTag(TestTag.SwiftlyAdImageHeroBottom)
                )
            }
        }
    }
}
