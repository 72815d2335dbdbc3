/*
 * Builds a coupons category screen in Compose. ObbeTixScreen collects view states from the
 * composite view model's category, top-ad and bottom-ad view models and passes them, with the
 * caller's coupons and rebates list state, into CategoryContent. CategoryContent stacks the
 * category picker, an optional top ad, the rebate and coupon lists and an optional bottom ad in
 * one scrolling column. Category taps go back as ObbeTixIntent.OnCategoryChanged to the category
 * view model's onIntent. One remembered VisibilitySpace is attached to the outer Box and also
 * handed down through countLocal, so both use the same instance.
 */
package com.caltano.platform.compose.loyalty.coupons.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.componentlibrary.compose.organism.swiftlycategorypicker.SwiftlyCategoryPicker
import com.caltano.platform.componentlibrary.compose.util.countLocal
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.storelocator.compose.userscurrentstore.AndroidUsersCurrentStoreView
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewState
import com.caltano.platform.ui.loyalty.coupons.category.AndroidObbeTixCompositeViewModel
import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixIntent
import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Stateless renderer of the given states; each null optional state or null list simply drops its
 * section. ObbeTixScreen passes in the same VisibilitySpace it registers on its Box with
 * setAsVisibilityContainer.
 */
@Composable
fun CategoryContent(
    modifier: Modifier = Modifier,
    state: ObbeTixViewState,
    listState: CouponsAndRebatesListViewState,
    topAdPlacementState: SwiftlyAdPlacementViewState? = null,
    bottomAdPlacementState: SwiftlyAdPlacementViewState? = null,
    onIntent: (ObbeTixIntent) -> Unit,
    visibilityContainer: VisibilitySpace
) {
    // Padding comes before verticalScroll, so the bottom gap lies outside the scrolled content,
    // while the background comes after it and so covers the full scrolled content height. spacedBy
    // only inserts space between children that are actually emitted, so a skipped section leaves
    // no extra gap.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = SwiftlySpacing.contentSpacing)
            .verticalScroll(rememberScrollState())
            .background(
                LocalComposeSwiftlyColor.current.layoutSurfaceLow,
                RectangleShape
            ),
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.contentSpacing)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The picker's tab value is wrapped in OnCategoryChanged and sent through onIntent,
            // which ObbeTixScreen binds to the category view model.
            SwiftlyCategoryPicker(state = state.categoryPickerViewState, onTabClicked = { onIntent(ObbeTixIntent.OnCategoryChanged(it)) })
        }

        // The top ad row is composed only when its state is non-null; the body uses the parameter
        // itself, which holds the same value as the let argument.
        topAdPlacementState?.let {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SwiftlyAdPlacement(
                    state = topAdPlacementState,
                    modifier = Modifier.testTag(TestTag.SwiftlyAdImageObbeTixTop)
                )
            }
        }

        // Rebates are laid out above coupons, and each list appears only when its view state is
        // non-null. Wrapping each one in the provider lets composables inside it read the screen's
        // VisibilitySpace through countLocal.
        listState.rebatesListViewState?.let { rebateVerticalList ->
            CompositionLocalProvider(countLocal provides visibilityContainer) {
                SwiftlyVerticalList(rebateVerticalList, modifier = Modifier.testTag(TestTag.RebateList))
            }
        }

        listState.couponsListViewState?.let { couponVerticalList ->
            CompositionLocalProvider(countLocal provides visibilityContainer) {
                SwiftlyVerticalList(couponVerticalList, modifier = Modifier.testTag(TestTag.CouponList))
            }
        }

        // The bottom ad is also wrapped in the countLocal provider, while the top ad above is not.
        bottomAdPlacementState?.let {
            CompositionLocalProvider(countLocal provides visibilityContainer) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    SwiftlyAdPlacement(
                        state = bottomAdPlacementState,
                        modifier = Modifier.testTag(TestTag.SwiftlyAdImageObbeTixBottom)
                    )
                }
            }
        }
    }
}

@Composable
fun ObbeTixScreen(
    viewModel: AndroidObbeTixCompositeViewModel,
    couponsAndRebatesListViewState: CouponsAndRebatesListViewState
) {
    val categoryViewModel = viewModel.obbeTixViewModel
    // The current viewState serves as the initial value, so the first frame shows it before the
    // flow emits; the same pattern is used for both ad view models.
    val categoryViewState by categoryViewModel.viewStateFlow.collectAsState(categoryViewModel.viewState)

    val topAdViewModel = viewModel.topAdsViewModel
    val topAdViewState by topAdViewModel.viewStateFlow.collectAsState(topAdViewModel.viewState)

    val bottomAdViewModel = viewModel.bottomAdsViewModel
    val bottomAdViewState by bottomAdViewModel.viewStateFlow.collectAsState(bottomAdViewModel.viewState)

    // remember keeps a single VisibilitySpace across recompositions, so the Box modifier and
    // CategoryContent receive the same object.
    var visibilityContainer by remember {
        mutableStateOf(VisibilitySpace())
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .setAsVisibilityContainer(visibilityContainer)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The store view sits above CategoryContent in a non-scrolling column, so it stays in
            // place while the category content scrolls beneath it.
            AndroidUsersCurrentStoreView(viewModel = viewModel.usersCurrentStoreViewModel)

            CategoryContent(
                state = categoryViewState,
                listState = couponsAndRebatesListViewState,
                topAdPlacementState = topAdViewState.adPlacementViewState,
                bottomAdPlacementState = bottomAdViewState.adPlacementViewState,
                onIntent = viewModel.obbeTixViewModel::onIntent,
                visibilityContainer = visibilityContainer
            )
        }
    }
}
