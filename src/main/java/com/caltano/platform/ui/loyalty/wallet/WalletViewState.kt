/*
 * Holds the immutable view state for the wallet screen. It covers the loyalty card, the clipped
 * coupons skeleton and carousel, the challenge lists, the navigation menu, the barcode bottom
 * sheet, a static image, the scan overlay and a cash back row, plus the shared common view state.
 * All fields are vals, so a new state comes from copy or the constructor.
 */
package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.ui.componentCore.loyalty.BarcodeSymbology
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyScanOverlayViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyWalletMenuViewState

/**
 * Several sections pair a Boolean flag with a non-null view state (showClippedCouponsListSkeleton,
 * showStaticImage, showScanOverlayCTA), while the challenge lists, barcode bottom sheet and cash
 * back row are nullable. isBarcodeBottomSheetActive sits beside the nullable sheet state. Barcode
 * data is held both with and without its prefix, alongside its symbology. retailerImage is the
 * only field with a default, BrandLogoLight, and commonViewState overrides the member that
 * ViewStateCommon declares.
 */
public data class WalletViewState(
    val anonymousState: AnonymousState,
    val loyaltyCardState: CardSectionState,
    val showClippedCouponsListSkeleton: Boolean,
    val clippedCouponsListSkeleton: SwiftlyHorizontalListViewState.Coupons,
    val challengesVerticalListViewState: SwiftlyVerticalListViewState.Challenges?,
    val challengesHorizontalListViewState: SwiftlyHorizontalListViewState.Challenges?,
    val navigationMenuState: SwiftlyWalletMenuViewState,
    val barcodeBottomSheetState: SwiftlyBottomSheetViewState?,
    val retailerImage: SemanticImage = SemanticImage.BrandLogoLight,
    val isBarcodeBottomSheetActive: Boolean,
    val barcodeSheetEmptyState: SwiftlyEmptyStateViewState,
    val emptyStateText: String,
    val barcodeDataWithPrefix: String,
    val barcodeDataWithoutPrefix: String,
    val symbology: BarcodeSymbology,
    val showStaticImage: Boolean,
    val staticImageViewState: SwiftlyFullWidthImageViewState,
    val showScanOverlayCTA: Boolean,
    val scanOverlayViewState: SwiftlyScanOverlayViewState,
    val showClippedCouponsCarousel: Boolean,
    val cashBackRowViewState: SwiftlyRowViewState?,
    override val commonViewState: CommonViewState,
) : ViewStateCommon<WalletViewState>
