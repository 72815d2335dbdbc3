/*
 * Renders the coupon categories menu as a Compose screen by collecting the view model's state and
 * drawing either an error or the main content inside a scrolling column. When the state carries a
 * display error, an in-content alert, toast or empty state replaces everything else, including
 * both ads. Otherwise the column shows an optional top ad, the category grid, an optional
 * my-clipped-coupons button and an optional bottom ad. One VisibilitySpace is created per
 * composition: it is attached to the outer Box as the visibility container and also provided to
 * the main content through LocalVisibilitySpace. The button's click goes back to the view model as
 * an OnMyClippedCouponsClicked intent.
 */
package com.caltano.platform.compose.loyalty.coupons.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.container.swiftlycategorygrid.SwiftlyCategoryGrid
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.componentlibrary.compose.molecule.alert.ToastAlert
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.util.LocalVisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.framework.mvi.CommonDisplayError
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.resId
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.ui.loyalty.coupons.menu.AndroidCouponsCategoriesMenuViewModel
import com.caltano.platform.ui.loyalty.coupons.menu.CouponsCategoryMenuIntent
import com.caltano.platform.ui.loyalty.coupons.menu.CouponsCategoryMenuViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun CouponCategoriesMenuScreen(viewModel: AndroidCouponsCategoriesMenuViewModel) {
    // Until the flow emits, the screen draws from initialViewState, so the first frame never waits
    // on the flow.
    val viewState by viewModel.viewStateFlow.collectAsState(viewModel.initialViewState)
    // remember keeps one VisibilitySpace across recompositions, so the container and the content
    // it is provided to keep referring to the same instance.
    val visibilitySpace = remember { VisibilitySpace() }
    Scaffold {
        // Applies the Scaffold's content padding to the screen contents.
        val modifier = Modifier.padding(it)
        // The last argument is the only path by which a click gets back to the view model, and the
        // my-clipped-coupons button is what invokes it.
        MenuScreenContents(
            modifier,
            visibilitySpace,
            viewModel.adsTopBannerViewModel,
            viewModel.adsBottomBannerViewModel,
            viewState,
            { viewModel.onIntent(CouponsCategoryMenuIntent.OnMyClippedCouponsClicked) },
        )
    }
}

@Composable
private fun MenuScreenContents(
    modifier: Modifier,
    visibilitySpace: VisibilitySpace,
    adsViewModel: AdsViewModel,
    secondaryAdsViewModel: AdsViewModel,
    viewState: CouponsCategoryMenuViewState,
    onBack: () -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize()
            .setAsVisibilityContainer(visibilitySpace)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
                .background(LocalComposeSwiftlyColor.current.layoutSurfaceLow)
                .verticalScroll(rememberScrollState())
                .testTag(TestTag.MenuScreenContentsColumn)
        ) {
            // A non-null error replaces the grid, the button and both ad placements, not just part
            // of the list.
            val commonDisplayError = viewState.commonViewState.commonDisplayError
            if (commonDisplayError != null) {
                AlternativeContent(commonDisplayError)
            } else {
                // Only the main-content branch receives the VisibilitySpace through the
                // composition local; the error views are drawn without it.
                CompositionLocalProvider(LocalVisibilitySpace provides visibilitySpace) {
                    MainContent(adsViewModel, secondaryAdsViewModel, viewState, onBack)
                }
            }
        }
    }
}

@Composable
private fun AlternativeContent(error: CommonDisplayError) {
    when (error) {
        is CommonDisplayError.Alert -> ErrorAlertContent(error)
        is CommonDisplayError.EmptyState -> {
            // An empty-state error draws just the empty-state component from its own view state,
            // with nothing else in the column.
            SwiftlyEmptyState(error.emptyStateViewState)
        }
    }
}

@Composable
private fun ErrorAlertContent(alert: CommonDisplayError.Alert) {
    when (val viewState = alert.alertViewState) {
        is InContentAlertViewState -> {
            InContentAlert(viewState)
        }

        is ToastAlertViewState -> {
            // With both callbacks null, this toast has no tap or dismiss handling here.
            ToastAlert(viewState, onTap = null, onDismiss = null)
        }
    }
}

@Composable
private fun MainContent(
    adsViewModel: AdsViewModel,
    secondaryAdsViewModel: AdsViewModel,
    viewState: CouponsCategoryMenuViewState,
    onAllCategoriesButtonClick: () -> Unit,
) {

    // The top ad view model's current placement state is read directly, and the ad is drawn only
    // when that state is not null.
    val adsTopBannerViewState = adsViewModel.viewState.adPlacementViewState
    if (adsTopBannerViewState!=null) {
        SwiftlyAdPlacement(
            state = adsTopBannerViewState,
            modifier = Modifier.testTag(TestTag.SwiftlyAdImageHeroTop)
        )
    }
    // This spacer is drawn even without a top ad, so the grid always has the standard gap above
    // it.
    Spacer(Modifier.height(SwiftlySpacing.standard))

    val gridViewState = viewState.swiftlyCategoryGridViewState
    SwiftlyCategoryGrid(state = gridViewState)


    Spacer(Modifier.height(SwiftlySpacing.standard))
    // When the flag is false, both the button and the spacer after it are skipped, so the bottom
    // ad follows the grid's spacer directly.
    if (viewState.showUserClippedButton) {
        val buttonViewState = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text(stringResource(Strings.my_clipped_coupons_button_text.resId(LocalContext.current))),
            style = SwiftlyButtonStyle.Secondary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Tall
        )

       // The horizontal padding insets only the button, while the grid and the ads are laid out
       // without it.
       SwiftlyButton(buttonViewState, Modifier.padding(horizontal = SwiftlySpacing.standard).testTag(
            TestTag.ButtonMyClippedCoupons)) { onAllCategoriesButtonClick() }
       Spacer(Modifier.height(SwiftlySpacing.standard))
    }
    // The bottom ad comes from the second ads view model and, like the top one, is drawn only when
    // its state is not null.
    val adsBottomBannerViewState = secondaryAdsViewModel.viewState.adPlacementViewState
    if (adsBottomBannerViewState!=null) {
        SwiftlyAdPlacement(
            state = adsBottomBannerViewState,
            modifier = Modifier.testTag(TestTag.SwiftlyAdImageHeroBottom)
        )
    }

}
