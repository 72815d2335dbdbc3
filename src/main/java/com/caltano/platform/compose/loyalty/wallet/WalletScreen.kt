/*
 * Builds the loyalty wallet screen in Compose from several view models reached through the
 * composite view model's delegate, collecting their state flows so each emission recomposes the
 * affected sections. WalletScreen either shows the anonymous content or hands the collected states
 * to WalletContent. WalletContent stacks the card, ads, rewards, challenges, interactive content,
 * coupons, static image and menu in one vertical scroll, and drives a barcode bottom sheet from
 * the wallet state. One remembered VisibilitySpace marks the Scaffold as the visibility container
 * and is also provided to nested lists and ads through LocalVisibilitySpace. While the barcode
 * sheet is visible, BarcodeSheetContent raises window brightness to 1.0f and restores the saved
 * value afterwards.
 */
package com.caltano.platform.compose.loyalty.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.container.swiftlybottomsheet.SwiftlyBottomSheet
import com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist.SwiftlyHorizontalList
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.molecule.swiftlylogo.SwiftlyLogo
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRow
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfullwidthimage.SwiftlyFullWidthImage
import com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard.SwiftlyLoyaltyCard
import com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard.SwiftlyLoyaltyCardSkeleton
import com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard.barcode.BarcodeGenerator
import com.caltano.platform.componentlibrary.compose.structure.swiftlyrewardlist.SwiftlyHorizontalRewardsList
import com.caltano.platform.componentlibrary.compose.util.LocalVisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentViewState
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.ext.findActivity
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.componentCore.SwiftlyLogoType
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyWalletMenuViewState
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewState
import com.caltano.platform.ui.loyalty.rewards.list.RewardListViewModel
import com.caltano.platform.ui.loyalty.wallet.AndroidWalletCompositeViewModel
import com.caltano.platform.ui.loyalty.wallet.AnonymousState
import com.caltano.platform.ui.loyalty.wallet.CardSectionState
import com.caltano.platform.ui.loyalty.wallet.SectionState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.loyalty.wallet.WalletIntent
import com.caltano.platform.ui.loyalty.wallet.WalletViewState
import com.caltano.platform.util.testTag.TestTag
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer

/**
 * Composable that displays the Loyalty Wallet screen.
 *
 * Shows the scan card button, the loyalty card, rewards, challenges, coupons and ads,
 * or the anonymous content when the anonymous state is showing.
 */
@Composable
fun WalletScreen(compositeViewModel: AndroidWalletCompositeViewModel) {
    // Nothing is shown until the wallet view model is available
    val walletViewModel = compositeViewModel.delegate.walletViewModel ?: return

    // Each collectAsState is seeded with the view model's current viewState, so the first frame
    // renders real state instead of waiting for the flow's first emission.
    val viewState by walletViewModel.viewStateFlow.collectAsState(walletViewModel.viewState)
    val couponsState by compositeViewModel.delegate.couponsAndRebatesListViewModel.viewStateFlow
        .collectAsState(compositeViewModel.delegate.couponsAndRebatesListViewModel.viewState)
    // Interactive content is collected here and passed down as plain state, so WalletContent never
    // touches that view model directly.
    val interactiveContentViewState by compositeViewModel.delegate.interactiveContentViewModel
        .viewStateFlow.collectAsState(
            compositeViewModel.delegate.interactiveContentViewModel.viewState
        )

    // Visibility space shared with nested composables through a composition local
    var rnVisibilitySpace by remember { mutableStateOf(VisibilitySpace()) }

    // Read from the composition local so the scaffold background follows the active color scheme.
    val screenBgColor = LocalComposeSwiftlyColor.current.layoutSurfaceLow

    // The Scaffold receives the same rnVisibilitySpace instance that WalletContent provides to its
    // children, so all visibility tracking refers to one container.
    Scaffold(
        modifier = Modifier.setAsVisibilityContainer(rnVisibilitySpace),
        floatingActionButton = {
            if (viewState.showScanOverlayCTA) {
                // The floating scan button exists only while showScanOverlayCTA is true; the same
                // flag enlarges the bottom spacer in WalletContent so the button does not cover
                // the last row.
                val scanState = viewState.scanOverlayViewState
                SwiftlyButton(
                    viewState = scanState.buttonState,
                    modifier = Modifier.testTag(TestTag.SwiftlyButtonScanCard),
                    onClick = scanState.onAction,
                )
            }
        },
        floatingActionButtonPosition = FabPosition.End,
        backgroundColor = screenBgColor,
    ) { paddingValues ->
        val anState = viewState.anonymousState
        // The anonymous branch ignores paddingValues and gets only sign-up and sign-in callbacks
        // that forward WalletIntents to the wallet view model; none of the other sections are
        // composed.
        if (anState is AnonymousState.Showing) {
            WalletAnonymousContent(
                anState,
                { walletViewModel.onIntent(WalletIntent.SignUpClicked) },
                { walletViewModel.onIntent(WalletIntent.SignInClicked) },
            )
        } else {
            // Only the wallet section list receives the scaffold's inner padding.
            WalletContent(
                Modifier.padding(paddingValues),
                couponsAndRebatesListViewState = couponsState,
                rewardListViewModel = compositeViewModel.delegate.rewardListViewModel,
                interactiveContentViewState = interactiveContentViewState,
                topAdsViewModel = compositeViewModel.delegate.topAdsBannerViewModel,
                bottomAdsViewModel = compositeViewModel.delegate.bottomAdsBannerViewModel,
                viewState = viewState,
                rnVisibilitySpace = rnVisibilitySpace,
            )
        }
    }
}

/**
 * Renders every signed-in wallet section in a fixed top-to-bottom order; each optional section is
 * skipped when its state is null or its flag is false, and most add a medium spacer only when they
 * render.
 */
@Composable
private fun WalletContent(
    modifier: Modifier,
    couponsAndRebatesListViewState: CouponsAndRebatesListViewState,
    rewardListViewModel: RewardListViewModel?,
    interactiveContentViewState: InteractiveContentViewState,
    topAdsViewModel: AdsViewModel,
    bottomAdsViewModel: AdsViewModel,
    viewState: WalletViewState,
    rnVisibilitySpace: VisibilitySpace,
) {
    // skipPartiallyExpanded makes the sheet open fully, and confirmValueChange always returning
    // true lets every drag or dismiss change the sheet's value.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { true })
    // Add vertical padding below bottom menu for FAB
    val extraBottomPadding = if (viewState.showScanOverlayCTA) SwiftlySpacing.large * 2 else SwiftlySpacing.medium

    // Drive bottom sheet visibility from the view state
    LaunchedEffect(viewState.barcodeBottomSheetState, viewState.isBarcodeBottomSheetActive) {
        // The sheet shows only when both conditions hold; for example a non-null state with
        // isBarcodeBottomSheetActive false hides it. The effect is keyed on both values, so a
        // change to either restarts it and cancels any show or hide still running.
        if (viewState.barcodeBottomSheetState != null && viewState.isBarcodeBottomSheetActive) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // The Box spans full width; the scrolling Column inside it carries the scaffold padding passed
    // in as modifier.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The card section always renders, either as a skeleton or as the loaded card.
            LoyaltyCard(viewState.loyaltyCardState)
            // The ad state is read from the view model's current viewState during composition
            // rather than collected as a flow.
            topAdsViewModel.viewState.adPlacementViewState?.let {
                SwiftlyAdPlacement(
                    modifier = Modifier.testTag(TestTag.SwiftlyAdImage),
                    state = it,
                )
                Spacer(modifier = Modifier.height(SwiftlySpacing.medium))
            }
            viewState.cashBackRowViewState?.let {
                SwiftlyRow(state = it)
            }
            if (rewardListViewModel != null) {
                // Collected only while a reward list view model exists; only SectionState.Loaded
                // renders anything, and every other section state leaves no space.
                val rewardsVS by rewardListViewModel.viewStateFlow.collectAsState(rewardListViewModel.viewState)
                val sectionState = rewardsVS.sectionState
                if (sectionState is SectionState.Loaded) {
                    // Providing rnVisibilitySpace lets the rewards list report visibility against
                    // the screen's container.
                    CompositionLocalProvider(LocalVisibilitySpace provides rnVisibilitySpace) {
                        SwiftlyHorizontalRewardsList(sectionState.rewards)
                    }
                    Spacer(modifier = Modifier.height(SwiftlySpacing.medium))
                }
            }
            viewState.challengesVerticalListViewState?.let {
                // Vertical and horizontal challenge lists are independent, so both can render when
                // both states are non-null. The vertical list's spacer sits inside its tagged Box,
                // while the horizontal list's spacer sits outside.
                Box(modifier = Modifier.testTag(TestTag.SwiftlyVerticalListChallenges)) {
                    CompositionLocalProvider(LocalVisibilitySpace provides rnVisibilitySpace) {
                        SwiftlyVerticalList(it)
                    }
                    Spacer(modifier = Modifier.height(SwiftlySpacing.medium))
                }
            }
            viewState.challengesHorizontalListViewState?.let {
                Box(modifier = Modifier.testTag(TestTag.SwiftlyHorizontalLisChallengesList)) {
                    CompositionLocalProvider(LocalVisibilitySpace provides rnVisibilitySpace) {
                        SwiftlyHorizontalList(it)
                    }
                }
                Spacer(modifier = Modifier.height(SwiftlySpacing.medium))
            }
            // shouldShowHorizontalList picks exactly one layout; when the chosen list state is
            // null, nothing renders but the trailing spacer is still emitted.
            CompositionLocalProvider(LocalVisibilitySpace provides rnVisibilitySpace) {
                if (interactiveContentViewState.shouldShowHorizontalList) {
                    interactiveContentViewState.horizontalListViewState?.let {
                        SwiftlyHorizontalList(
                            state = it,
                        )
                    }
                } else {
                    interactiveContentViewState.verticalListViewState?.let {
                        SwiftlyVerticalList(
                            state = it,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(SwiftlySpacing.medium))
            }
            // Clipped coupons carousel
            if (viewState.showClippedCouponsCarousel) {
                // While loading, the skeleton list from the wallet state replaces the coupons
                // list, so coupon state is ignored until the skeleton flag clears.
                if (viewState.showClippedCouponsListSkeleton) {
                    // Skeleton placeholder list
                    SwiftlyHorizontalList(
                        state = viewState.clippedCouponsListSkeleton,
                    )
                } else {
                    // Coupon content comes from the coupons view model, while whether to show it
                    // comes from the wallet state.
                    couponsAndRebatesListViewState.horizontalListViewState?.let {
                        CompositionLocalProvider(LocalVisibilitySpace provides rnVisibilitySpace) {
                            Box(modifier = Modifier.testTag(TestTag.WalletClippedCouponsCarousel)) {
                                SwiftlyHorizontalList(
                                    modifier = Modifier.testTag(TestTag.SwiftlyHorizontalListCouponList),
                                    state = it,
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(SwiftlySpacing.medium))
            }
            // Like the top ad, the bottom ad reads current viewState directly; unlike the top ad,
            // it is wrapped in the visibility provider.
            bottomAdsViewModel.viewState.adPlacementViewState?.let {
                CompositionLocalProvider(LocalVisibilitySpace provides rnVisibilitySpace) {
                    SwiftlyAdPlacement(
                        modifier = Modifier.testTag(TestTag.SwiftlyAdImage),
                        state = it,
                    )
                }
                Spacer(modifier = Modifier.height(SwiftlySpacing.medium))
            }
            // Static image
            if (viewState.showStaticImage) {
                // The same medium value serves as the image's side padding and the spacer height
                // below it.
                val horizontalPadding = SwiftlySpacing.medium
                SwiftlyFullWidthImage(
                    state = viewState.staticImageViewState,
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding)
                        .testTag(TestTag.SwiftlyFullWidthImage)
                )
                Spacer(modifier = Modifier.height(horizontalPadding))
            }
            // Bottom menu
            val navigationMenuState = viewState.navigationMenuState
            // An empty entry list drops the menu entirely.
            if (navigationMenuState.menuEntries.isNotEmpty()) {
                WalletBottomMenu(navigationMenuState)
            }
            // Space for FAB
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(extraBottomPadding)
                    .testTag(TestTag.WalletScreenBottom)
            )

            // Barcode bottom sheet
            val barcodeBottomSheetState = viewState.barcodeBottomSheetState
            // The sheet stays in composition only while its state is non-null; whether it is shown
            // or hidden is decided by the LaunchedEffect above.
            if (barcodeBottomSheetState != null) {
                SwiftlyBottomSheet(state = barcodeBottomSheetState, sheetState = sheetState) {
                    // Passing sheetState.isVisible lets the content react to the sheet actually
                    // appearing or disappearing, not just to the view state flag.
                    BarcodeSheetContent(viewState = viewState, isSheetVisible = sheetState.isVisible)
                }
            }
        }
    }
}

/**
 * Maps the card section state to a composable; the when is exhaustive over the three cases used
 * here.
 */
@Composable
private fun LoyaltyCard(state: CardSectionState) {
    when (state) {
        // The two loading states differ only in the boolean passed to the skeleton.
        CardSectionState.LoadingDefault -> SwiftlyLoyaltyCardSkeleton(true)
        CardSectionState.LoadingLarge -> SwiftlyLoyaltyCardSkeleton(false)
        is CardSectionState.Loaded -> SwiftlyLoyaltyCard(state.card)
    }
}

@Composable
fun WalletBottomMenu(menuViewState: SwiftlyWalletMenuViewState) {
    // Renders each menu entry as a full-width row in list order.
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Every entry must be a SwiftlyRowViewState; an entry of any other type makes the cast
        // throw ClassCastException.
        menuViewState.menuEntries.forEach { menuEntry ->
            SwiftlyRow(state = menuEntry as SwiftlyRowViewState)
        }
    }
}

/**
 * Shows the barcode, or an empty state when there is no barcode data, and maxes out screen
 * brightness while the sheet is visible.
 */
@Composable
private fun BarcodeSheetContent(viewState: WalletViewState, isSheetVisible: Boolean) {
    val context = LocalContext.current
    // Remembered so the brightness saved when the sheet opens is still available when the effect
    // is disposed later.
    val savedBrightness = remember { mutableStateOf<Float?>(null) }

    // Keyed on isSheetVisible. When the sheet opens, the current window brightness is saved and
    // set to 1.0f; when visibility flips back to false, the disposal of the effect keyed on true
    // restores the saved value.
    DisposableEffect(isSheetVisible) {
        if (isSheetVisible) {
            // With no Activity reachable from the context, neither the save nor the brightness
            // change happens.
            val activity = context.findActivity()
            if (activity != null) {
                savedBrightness.value = activity.window.attributes.screenBrightness
                val params = activity.window.attributes
                // The attributes are written back to the window, because changing the params
                // object alone is not applied.
                params.screenBrightness = 1.0f
                activity.window.attributes = params
            }
        }
        // Disposal also runs when the sheet content leaves composition, so brightness is restored
        // if the sheet is removed while still visible.
        onDispose {
            savedBrightness.value?.let { brightness ->
                if (!isSheetVisible) return@onDispose
                val activity = context.findActivity()
                if (activity != null) {
                    val params = activity.window.attributes
                    params.screenBrightness = brightness
                    activity.window.attributes = params
                }
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The prefixed data goes to the barcode, and the text below shows
        // barcodeDataWithoutPrefix.
        val barcodeData = viewState.barcodeDataWithPrefix
        // Empty data shows the empty state with no logo, barcode or text.
        if (barcodeData.isEmpty()) {
            Spacer(modifier = Modifier.height(SwiftlySpacing.medium))
            SwiftlyEmptyState(
                state = viewState.barcodeSheetEmptyState,
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            val padding = SwiftlySpacing.medium
            SwiftlyLogo(
                state = SwiftlyLogoViewState(
                    logoType = SwiftlyLogoType.Standard,
                ),
                modifier = Modifier
                    .padding(padding)
                    .testTag(TestTag.SwiftlyBottomSheetLogo),
            )
            // Barcode drawing is delegated to BarcodeGenerator using the symbology from the wallet
            // state.
            BarcodeGenerator(
                data = viewState.barcodeDataWithPrefix,
                symbology = viewState.symbology,
            )
            Spacer(modifier = Modifier.height(SwiftlySpacing.small))
            SwiftlyText(
                modifier = Modifier
                    .padding(padding)
                    .testTag(TestTag.SwiftlyBottomSheetBarcodeText),
                text = viewState.barcodeDataWithoutPrefix,
                style = SwiftlyTextStyle(
                    SwiftlyTypography.BodyRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface
                ),
            )
        }
        // A large spacer ends both branches so the sheet content keeps a bottom margin.
        Spacer(modifier = Modifier.height(SwiftlySpacing.large))
    }
}
