/*
 * Builds the shopping list search screen in Compose from view state: a search bar that takes focus
 * on first show, an options section and a results area. The two LazyListScope extensions add items
 * to a lazy list owned by the caller, and each adds items only when its view state flags call for
 * them. Option rows are rebuilt with remembered tap handlers bound to the keyboard callback. The
 * product list reads the visibility container through countLocal.
 */
package com.caltano.platform.compose.shoppinglist.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.BorderStroke
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyStroke
import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySection
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRow
import com.caltano.platform.componentlibrary.compose.molecule.swiftlysearchbar.SwiftlySearchBar
import com.caltano.platform.componentlibrary.compose.util.countLocal
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenViewState
import com.caltano.platform.ui.shoppinglist.searchoptions.ShoppingListSearchOptionsViewState
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultViewState
import com.caltano.platform.util.testTag.TestTag
import app.shoppingList.SearchRowTapHandler
import app.search.callbacks.CategoryMenuCallback

/**
 * Centered progress indicator with large padding on every side, tagged so tests can find the
 * spinner.
 */
@Composable
internal fun SearchInitialLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SwiftlySpacing.large),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.testTag(TestTag.CircularProgressIndicator),
            color = LocalComposeSwiftlyColor.current.accentsPrimary,
        )
    }
}

/**
 * Only vertical padding is applied here, so the empty state keeps the full width, unlike the
 * loading box, which is inset on all sides.
 */
@Composable
private fun ShoppingListSearchError(errorState: SwiftlyEmptyStateViewState) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SwiftlySpacing.large),
        contentAlignment = Alignment.Center,
    ) {
        SwiftlyEmptyState(state = errorState)
    }
}

@Composable
public fun TopBarShoppingListSearch(
    viewState: ShoppingListSearchScreenViewState,
) {
    // remember keeps one FocusRequester across recompositions, so the effect below and the
    // modifier always refer to the same instance.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, the effect runs once when the bar enters composition, after the
    // focusRequester modifier has been attached, so focus is requested only on first show and not
    // on each recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    SwiftlySearchBar(
        state = viewState.searchBarViewState,
        modifier = Modifier.focusRequester(focusRequester),
    )
}

public fun LazyListScope.optionsSection(
    optionsViewState: ShoppingListSearchOptionsViewState,
    hideKeyboard: CategoryMenuCallback,
) {
    // When showOptions is false, no item is added at all, including the leading spacer, so the
    // section takes no space.
    if (optionsViewState.showOptions) {
        item {
            Spacer(modifier = Modifier.height(SwiftlySpacing.regular))
            // Padding comes before background and border in the chain, so both are drawn inside
            // the horizontal inset.
            Column(
                modifier = Modifier
                    .padding(horizontal = SwiftlySpacing.regular)
                    .background(
                        shape = RectangleShape,
                        color = LocalComposeSwiftlyColor.current.layoutLightbox,
                    )
                    .border(
                        width = SwiftlyStroke.standard,
                        shape = LocalSwiftlyContentDefaults.current.roundedCornerStandard,
                        color = LocalComposeSwiftlyColor.current.layoutStrokes,
                    ),
            ) {
                SwiftlySection(
                    state = optionsViewState.optionsSectionViewState.run {
                        // Each row is copied with a new tap action that wraps the row together
                        // with hideKeyboard, so tapping an option also runs the callback.
                        copy(rows = rows.map { row ->
                            val tapHandler = remember(row, hideKeyboard) {
                                SearchRowTapHandler(row, hideKeyboard)
                            }
                            row.copyTapAction(tapHandler)
                        })
                    },
                )
            }
        }
    }
}

public fun LazyListScope.searchResults(
    resultViewState: ShoppingListSearchResultViewState,
    visibilityContainer: VisibilitySpace,
) {
    // This is an equality check against Loading(false) only, so any other loading value shows no
    // spinner. It is also independent of showResults, so the spinner and the results can appear
    // together.
    if (resultViewState.commonViewState.dataLoadState == LoadState.Loading(false)) {
        item { SearchInitialLoading() }
    }
    // When showResults is false, the add row, the error and the product list are all skipped.
    if (resultViewState.showResults) {
        item {
            Spacer(modifier = Modifier.height(SwiftlySpacing.regular))
            Surface(
                modifier = Modifier.padding(horizontal = SwiftlySpacing.regular),
                shape = LocalSwiftlyContentDefaults.current.roundedCornerStandard,
                color = LocalComposeSwiftlyColor.current.layoutLightbox,
                border = BorderStroke(SwiftlyStroke.standard, LocalComposeSwiftlyColor.current.layoutStrokes),
            ) {
                SwiftlyRow(state = resultViewState.addRowViewState)
            }
        }
        // ShoppingListSearchError returns Unit, which is non-null, so the elvis branch runs only
        // when errorState is null. An error therefore replaces the product list and never appears
        // beside it.
        item {
            resultViewState.errorState?.run {
                ShoppingListSearchError(errorState = this)
            } ?: CompositionLocalProvider(countLocal provides visibilityContainer) {
                Spacer(modifier = Modifier.height(SwiftlySpacing.regular))
                SwiftlyVerticalList(state = resultViewState.productResultsViewState)
            }
        }
    }
}
