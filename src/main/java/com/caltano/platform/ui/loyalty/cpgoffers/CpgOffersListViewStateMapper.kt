/*
 * Maps the CPG offers model state and its load state into view states for a horizontal carousel
 * and a vertical list of coupon cards. Both mappers branch on LoadState the same way. Initialized
 * and Loading show four skeleton cards, and Failed produces null. Loaded yields filled coupon
 * cards, or an empty state when the offers list is null or empty. Each offer goes through
 * toVCouponCardViewState with the same arguments in both mappers, and onCpgOfferClicked is handed
 * to every card.
 */
package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.feature.loyalty.rebates.toVCouponCardViewState
import com.caltano.platform.framework.config.CouponsConfiguration
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.util.Formatters

/**
 * Returns the [SwiftlyVCouponCardViewState.Skeleton] cards of the CPG offers lists displayed while
 * data is loading.
 *
 * @return The list of skeleton coupons.
 */
private fun createSkeletonCoupons() =
    (0..3).map {
        // The range 0..3 is inclusive, so four placeholders are built with ids
        // skeleton_cpg_offer_0 through skeleton_cpg_offer_3, and no two placeholders share an id.
        SwiftlyVCouponCardViewState.Skeleton(
            id = "skeleton_cpg_offer_$it",
            style = SwiftlyVCouponCardStyle.BUTTON,
        )
    }

/**
 * Builds the carousel state, with isEnabled forwarded to every card. The caller's headline is used
 * only for the skeleton and empty states. Once offers are loaded, the headline is rebuilt with the
 * bonus point offers title and a display-all trailing text wired to onCpgOfferViewAllClicked.
 */
internal fun horizontalListViewState(
    currentState: CpgOffersListModelState,
    dataLoadState: LoadState,
    stringProvider: SwiftlyStringProvider,
    formatters: Formatters,
    couponsConfiguration: CouponsConfiguration,
    cpgBonusOffersHeadlineViewState: SwiftlyHeadlineViewState.TrailingText,
    isEnabled: Boolean,
    onCpgOfferViewAllClicked: (String) -> Unit,
    onCpgOfferClicked: (String) -> Unit,
): SwiftlyHorizontalListViewState? =
    when (dataLoadState) {
        // Loading is matched with is because it is checked as a type, while Initialized is matched
        // by equality; both produce the skeleton carousel with isSkeleton set.
        LoadState.Initialized, is LoadState.Loading ->
            SwiftlyHorizontalListViewState.Coupons(
                isSkeleton = true,
                headlineViewState = cpgBonusOffersHeadlineViewState,
                adPlacementViewState = null,
                couponViewStates = createSkeletonCoupons(),
            )

        // A failed load gives null, so no carousel state is produced at all rather than an empty
        // one.
        LoadState.Failed ->
            null

        // Two null-safe steps decide the result. takeIf turns an empty list into null, and a null
        // cpgOffers stays null, so both reach the Empty fallback after the elvis operator. For
        // example, zero offers produce Empty, while three offers produce a Coupons state with
        // three cards.
        LoadState.Loaded ->
            currentState.cpgOffers
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?.map {
                    // These positional arguments match the ones in verticalListViewState, so a
                    // change here without the same change there makes the two lists build their
                    // cards differently.
                    it.toVCouponCardViewState(
                        stringProvider,
                        formatters.dateTimeFormatter,
                        couponsConfiguration.couponsExpiryDateFormat,
                        SwiftlyVCouponCardStyle.BUTTON,
                        false,
                        false,
                        onCpgOfferClicked,
                        {},
                        true,
                        isEnabled,
                        { _, _ -> },
                    )
                }?.let {
                    // Reached only when at least one card was mapped, so this Coupons state never
                    // holds an empty card list.
                    SwiftlyHorizontalListViewState.Coupons(
                        headlineViewState =
                            SwiftlyHeadlineViewState.TrailingText(
                                title =
                                    SemanticText.FormattedRes(
                                        textRes = Strings.cpg_bonus_point_offers_title,
                                    ),
                                trailing = stringProvider.string(Strings.common_display_all),
                                tapAction = onCpgOfferViewAllClicked,
                            ),
                        adPlacementViewState = null,
                        couponViewStates = it,
                    )
                } ?: SwiftlyHorizontalListViewState.Empty(
                headlineViewState = cpgBonusOffersHeadlineViewState,
                adPlacementViewState = null,
                swiftlyButtonViewState =
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(text = ""),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Short,
                        isEnabled = true,
                    ),
            )
    }

/**
 * Builds the vertical list state. Unlike the carousel, it takes no headline or view-all callback:
 * it shows a skeleton headline while loading and a headline with the offer count once loaded.
 */
internal fun verticalListViewState(
    currentState: CpgOffersListModelState,
    dataLoadState: LoadState,
    stringProvider: SwiftlyStringProvider,
    formatters: Formatters,
    couponsConfiguration: CouponsConfiguration,
    isEnabled: Boolean,
    onCpgOfferClicked: (String) -> Unit,
): SwiftlyVerticalListViewState? =
    when (dataLoadState) {
        // Same loading handling as the carousel, but with a skeleton headline in place of a
        // caller-provided one, plus the same four placeholder cards.
        LoadState.Initialized, is LoadState.Loading ->
            SwiftlyVerticalListViewState.Coupons(
                isSkeleton = true,
                headlineViewState = SwiftlyHeadlineViewState.Skeleton(),
                couponsViewState = createSkeletonCoupons(),
                couponStyle = SwiftlyVCouponCardStyle.BUTTON,
            )

        // A failed load yields null here too, so no vertical list state is produced.
        LoadState.Failed ->
            null

        // A null or empty offers list falls through to an Empty state with a basket icon and the
        // empty-list title instead of a list.
        LoadState.Loaded ->
            currentState.cpgOffers
                ?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    // The headline count is the size of the offers list, and it.map builds one
                    // card per offer. For example, five offers give formatArgs of [5] and five
                    // cards.
                    SwiftlyVerticalListViewState.Coupons(
                        headlineViewState =
                            SwiftlyHeadlineViewState.Simple(
                                title =
                                    SemanticText.FormattedRes(
                                        textRes = Strings.all_cpg_offers_grid_headline_with_count,
                                        formatArgs = listOf(it.size),
                                    ),
                            ),
                        couponsViewState =
                            it.map { offer ->
                                offer.toVCouponCardViewState(
                                    stringProvider,
                                    formatters.dateTimeFormatter,
                                    couponsConfiguration.couponsExpiryDateFormat,
                                    SwiftlyVCouponCardStyle.BUTTON,
                                    false,
                                    false,
                                    onCpgOfferClicked,
                                    {},
                                    true,
                                    isEnabled,
                                    { _, _ -> },
                                )
                            },
                        couponStyle = SwiftlyVCouponCardStyle.BUTTON,
                    )
                } ?: SwiftlyVerticalListViewState.Empty(
                emptyViewState =
                    SwiftlyEmptyStateViewState(
                        icon = SemanticIcon.Basket,
                        iconColor = SemanticColor.TextInputError,
                        text = stringProvider.string(Strings.cpg_offers_empty_list_title),
                    ),
            )
    }
