/*
 * Adds the product details page to a lazy list, one item per section, in a fixed order: product
 * core, select-a-store button, digital offers, eligibility tiles, Prop 65 notice, then
 * description. Every section after the first is added only when its state is non-null, so the
 * number of items changes with the view state. Digital offers come from a separate
 * coupons-and-rebates view model, and its own state flow is collected inside that item.
 */
package com.caltano.platform.feature.compose.products.productdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist.SwiftlyHorizontalList
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyprop65.SwiftlyProp65
import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTor
import com.caltano.platform.componentlibrary.compose.organism.swiftlytilecollection.SwiftlyTileCollection
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.feature.products.presentation.productdetailsscreen.DefaultProductDetailsScreenViewModel
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenViewModel
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * The null checks run when the list content is built, using the viewState passed in. Sections
 * appear or disappear only when this is called again with a different state.
 */
internal fun LazyListScope.productDetailScreenContent(
    viewModel: ProductDetailsScreenViewModel,
    viewState: ProductDetailsScreenViewState,
    visibilityContainer: VisibilitySpace,
) {
    // The item is always added. A null product core leaves it empty, unlike the sections below,
    // which skip the item.
    item {
        viewState.ixmeTorViewState?.let { SwiftlyIxmeTor(state = it) }
    }

    viewState.selectAStoreButtonViewState?.let { selectAStoreButtonViewState ->
        item {
            SwiftlyButton(
                viewState = selectAStoreButtonViewState,
                modifier = Modifier.testTag(TestTag.ButtonProductDetailsSelectAStore),
            )
        }
    }

    (viewModel as DefaultProductDetailsScreenViewModel).couponsAndRebatesListViewModel?.let {
        // The offers item exists only when the view model, cast to
        // DefaultProductDetailsScreenViewModel, holds a non-null couponsAndRebatesListViewModel.
        // That instance is handed to the item unchanged.
        item {
            DigitalOffersBlock(couponsAndRebatesListViewModel = it, visibilityContainer = visibilityContainer)
        }
    }

    viewState.eligibilityViewState?.let { eligibility ->
        item {
            // fillMaxWidth(1f) stretches the tile collection across the full width of the list.
            SwiftlyTileCollection(state = eligibility, modifier = Modifier.fillMaxWidth(1f))
        }
    }

    viewState.prop65ViewState?.let { prop65ViewState ->
        item {
            SwiftlyProp65(state = prop65ViewState)
        }
    }

    // Whether this section exists depends only on descriptionText. The headline inside is drawn
    // from descriptionHeadlineViewState whatever its value, even though that state never decides
    // whether the item is added.
    viewState.descriptionText?.let { description ->
        item {
            Column(
                modifier = Modifier
                    .padding(vertical = SwiftlySpacing.contentPadding)
                    .fillMaxWidth(1f),
            ) {
                SwiftlyHeadline(
                    state = viewState.descriptionHeadlineViewState,
                    modifier = Modifier.testTag(TestTag.SwiftlyHeadlineProductDetails),
                )
                // The body text shows as a skeleton exactly when the headline state is the
                // Skeleton variant, so headline and text load together. For example, a Skeleton
                // headline with the description "Fresh" renders "Fresh" in skeleton style.
                SwiftlyText(
                    text = description,
                    style = SwiftlyTextStyle(
                        typography = SwiftlyTypography.BodyRegular,
                        color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                    ),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = SwiftlySpacing.contentPadding)
                        .testTag(TestTag.SwiftlyTextProductDetails),
                    skeleton = viewState.descriptionHeadlineViewState is SwiftlyHeadlineViewState.Skeleton,
                )
            }
        }
    }
}

/**
 * The product's digital offers as a horizontal list; nothing is shown while the list state is null.
 * visibilityContainer is taken from the screen; no visibility tracking is applied here.
 */
@Composable
private fun DigitalOffersBlock(
    couponsAndRebatesListViewModel: CouponsAndRebatesListViewModel,
    visibilityContainer: VisibilitySpace,
) {
    // collectAsState starts from the view model's current viewState and then follows
    // viewStateFlow. This gives the first frame a value instead of waiting for the first emission.
    val viewState = couponsAndRebatesListViewModel.viewStateFlow
        .collectAsState(couponsAndRebatesListViewModel.viewState).value
    viewState.horizontalListViewState?.let { SwiftlyHorizontalList(state = it) }
}
