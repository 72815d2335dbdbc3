/*
 * Renders a coupon details screen in Compose from the view state flow of
 * AndroidCouponDetailsViewModel. CouponDetailsScreen collects that state, derives refresh and
 * loading flags from its data load state, and shows either an error empty state or scrollable
 * content, with a pull-to-refresh indicator drawn over both. User actions return to the view model
 * as CouponDetailsIntent values through onIntent, while the BraleVo button reads and drives its
 * own separate view model. The private section composables only lay out headlines, buttons, text
 * and lists from the state passed to them.
 */
package com.caltano.platform.compose.loyalty.coupons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist.SwiftlyHorizontalList
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCore
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.loyalty.bralevo.BraleVoIntent
import com.caltano.platform.ui.loyalty.bralevo.BraleVoViewModel
import com.caltano.platform.ui.loyalty.coupons.AndroidCouponDetailsViewModel
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsIntent
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun CouponDetailsScreen(
    viewModel: AndroidCouponDetailsViewModel
) {
    // collectAsState recomposes the screen on every new view state, and the by delegate reads its
    // current value.
    val viewState by viewModel.viewStateFlow.collectAsState()

    // Only a Loading state can mark a refresh; any other load state, or Loading with isRefreshing
    // false, gives false, so the indicator spins only during a refresh.
    val refreshing = (viewState.commonViewState.dataLoadState as? LoadState.Loading)?.isRefreshing ?: false

    // A pull gesture sends OnRefresh, and the indicator's refreshing flag then comes back from the
    // view model through the next view state, not from the gesture itself.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = { viewModel.onIntent(CouponDetailsIntent.OnRefresh) }
    )

    val commonViewState = viewState.commonViewState
    // While loading or initialized, and not refreshing, only the coupon core is shown.
    val isLoading = (commonViewState.dataLoadState is LoadState.Loading ||
        commonViewState.dataLoadState is LoadState.Initialized) && !refreshing

    // The floating CTA button appears only when the state holds one and data is Loaded, so it
    // stays hidden during Loading, Initialized and Failed even if a CTA exists.
    Scaffold(
        floatingActionButton = {
            viewState.couponCtaButtonViewState?.let { state ->
                if (commonViewState.dataLoadState is LoadState.Loaded) {
                    SwiftlyButton(
                        viewState = state,
                        modifier = Modifier.padding(horizontal = SwiftlySpacing.e)
                    )
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = LocalComposeSwiftlyColor.current.layoutSurfaceLow
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .pullRefresh(pullRefreshState)
        ) {
            // Failed is matched by equality, and every other load state falls through to the
            // content; the error view gets no scaffold padding.
            if (commonViewState.dataLoadState == LoadState.Failed) {
                CouponDetailsContentError(
                    state = viewState.errorViewState
                )
            } else {
                // Extra bottom padding of twice SwiftlySpacing.i keeps scrolled content clear of
                // the floating button; it is applied whenever a CTA state exists, even while the
                // button itself is hidden because data is not Loaded.
                CouponDetailsContent(
                    modifier = Modifier
                        .padding(padding)
                        .then(
                            when (viewState.couponCtaButtonViewState) {
                                null -> Modifier
                                else -> Modifier.padding(bottom = SwiftlySpacing.i * 2)
                            }
                        ),
                    state = viewState,
                    onIntent = viewModel::onIntent,
                    isLoading = isLoading,
                    braleVoViewModel = viewModel.braleVoViewModel
                )
            }
            // Drawn last in the Box, so it stacks above the content in both the error and content
            // branches.
            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

@Composable
private fun CouponDetailsContent(
    modifier: Modifier,
    state: CouponDetailsViewState,
    onIntent: (CouponDetailsIntent) -> Unit,
    isLoading: Boolean,
    braleVoViewModel: BraleVoViewModel
) {
    // The whole column scrolls, and rememberScrollState keeps the scroll position across
    // recompositions.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The unavailable alert and coupon core are shown even while loading, above every other
        // section.
        state.unavailableCouponAlertViewState?.let {
            InContentAlert(viewState = it)
        }

        SwiftlyCouponCore(state = state.couponCoreState)

        // While refreshing, isLoading is false, so the old sections stay on screen under the
        // indicator instead of collapsing to the coupon core.
        if (!isLoading) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Both the visibility flag and a non-null list state are needed; either one alone
                // shows nothing.
                if (state.qualifyingProductsSectionVisible) {
                    state.qualifyingProductsViewState?.let {
                        CouponQualifyingProductsSection(it)
                    }
                }

                // This button is shown in every non-loading state, and its click becomes
                // OnCategoryButtonClicked.
                SwiftlyButton(
                    viewState = state.obbeTixButtonViewState,
                    modifier = Modifier
                        .padding(start = SwiftlySpacing.e, top = SwiftlySpacing.e, end = SwiftlySpacing.e)
                        .testTag(TestTag.SwiftlyButtonObbeTix),
                    onClick = { onIntent(CouponDetailsIntent.OnCategoryButtonClicked) }
                )

                // The receipt scan of a rebate under ClipAndScan, beside its clip button.
                if (state.showBraleVo) {
                    // The BraleVo flow is collected only while showBraleVo is true, and a null
                    // button in its state shows nothing; the click goes to the BraleVo view model,
                    // not to onIntent.
                    braleVoViewModel.viewStateFlow.collectAsState().value.button?.let {
                        SwiftlyButton(
                            viewState = it,
                            modifier = Modifier.padding(start = SwiftlySpacing.e, top = SwiftlySpacing.e, end = SwiftlySpacing.e),
                            onClick = { braleVoViewModel.onIntent(BraleVoIntent.OnBraleVoClicked) }
                        )
                    }
                }

                // The scan button's click handler comes from the view state itself rather than
                // through onIntent.
                if (state.showScanSection) {
                    CouponDetailsScanSection(
                        headlineViewState = state.scanHeadlineViewState,
                        state = state.scanButtonState,
                        onClick = state.scanButtonClick
                    )
                }

                // A missing description becomes an empty string, so the headline still shows with
                // blank body text.
                state.cashBackHowItWorksHeadLineViewState?.let {
                    CashBackHowItWorksSection(
                        headline = it,
                        description = state.cashBackHowItWorksDescription.orEmpty()
                    )
                }

                // The alert's retry press is sent as OnCashBackAlertClicked.
                state.cashBackAlertViewState?.let {
                    InContentAlert(
                        viewState = it,
                        onRetryPress = { onIntent(CouponDetailsIntent.OnCashBackAlertClicked) }
                    )
                }

                // Null or empty terms text skips the whole section, headline included.
                state.termsAndConditionsDetails?.takeIf { it.isNotEmpty() }?.let {
                    CouponDetailsTermsAndConditionsSection(
                        state.termsAndConditionsHeadlineViewState, it
                    )
                }
            }
        }
    }
}

@Composable
private fun CouponDetailsContentError(
    state: SwiftlyEmptyStateViewState
) {
    // Centres the empty state on both axes across the full screen area.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SwiftlyEmptyState(
                state = state
            )
        }
    }
}

/**
 * Emits a headline and a button with no wrapping layout, so they stack inside the caller's Column.
 */
@Composable
private fun CouponDetailsScanSection(
    headlineViewState: SwiftlyHeadlineViewState,
    state: SwiftlyButtonViewState,
    onClick: () -> Unit
) {
    SwiftlyHeadline(
        state = headlineViewState,
        modifier = Modifier.padding(top = SwiftlySpacing.e)
    )

    SwiftlyButton(
        viewState = state,
        modifier = Modifier
            .padding(horizontal = SwiftlySpacing.e),
        onClick = onClick
    )
}

/**
 * Lays out a headline above body text padded on three sides, the same layout used for terms and
 * conditions.
 */
@Composable
private fun CashBackHowItWorksSection(
    headline: SwiftlyHeadlineViewState,
    description: String
) {
    SwiftlyHeadline(
        state = headline,
        modifier = Modifier.padding(top = SwiftlySpacing.e)
    )
    Row(
        modifier = Modifier
            .padding(start = SwiftlySpacing.e, end = SwiftlySpacing.e, bottom = SwiftlySpacing.e)
            .fillMaxWidth()
    ) {
        SwiftlyText(
            description,
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )
    }
}

/**
 * Shows the qualifying products as a horizontal list below the sections above it.
 */
@Composable
private fun CouponQualifyingProductsSection(state: SwiftlyHorizontalListViewState) {
    SwiftlyHorizontalList(
        state = state,
        modifier = Modifier.padding(top = SwiftlySpacing.e)
    )
}

/**
 * Gets non-empty text from its caller and lays it out like the cash back section.
 */
@Composable
private fun CouponDetailsTermsAndConditionsSection(
    headline: SwiftlyHeadlineViewState,
    description: String
) {
    SwiftlyHeadline(
        state = headline,
        modifier = Modifier.padding(top = SwiftlySpacing.e)
    )
    Row(
        modifier = Modifier
            .padding(start = SwiftlySpacing.e, end = SwiftlySpacing.e, bottom = SwiftlySpacing.e)
            .fillMaxWidth()
    ) {
        SwiftlyText(
            description,
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )
    }
}
