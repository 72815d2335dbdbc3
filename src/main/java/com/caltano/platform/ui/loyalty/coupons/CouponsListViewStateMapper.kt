/*
 * Builds the view states for a coupons screen out of a CouponsListModelState: a sign-in dialog for
 * anonymous users, a horizontal carousel and a vertical grid. The carousel and grid builders each
 * return null unless the model's display mode is theirs, so a caller can ask for both and show
 * whichever is non-null. Each picks one of three states in order: loading skeletons, an empty
 * state, then the real coupon cards. Both share toCouponsHeadlineViewState for the headline, whose
 * title depends on display mode, fetch mode and coupon count. Callbacks are only placed into
 * button and headline states and are never called here.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.config.AnonymousDialogButtonOptions
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyFilterChipViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

/**
 * Maps each dialog option to a dialog that shares one title and a leading "not now" button.
 * onLoginDialogDismissed drives both that button and onDismissRequest, so dismissing the dialog
 * and tapping the button behave the same. The when is an expression with no else branch, so a new
 * option fails to compile until it gets a case here.
 */
internal fun anonymousLoginDialogViewState(
    anonymousDialogButtonOptions: AnonymousDialogButtonOptions,
    stringProvider: SwiftlyStringProvider,
    onLoginDialogDismissed: () -> Unit,
    onSignUpDialogActionClicked: () -> Unit,
    onSignInDialogActionClicked: () -> Unit
): SwiftlyDialogViewState =
    when (anonymousDialogButtonOptions) {
        // Plain modal with two buttons: cancel, then sign in wired to onSignInDialogActionClicked.
        AnonymousDialogButtonOptions.SignInOnly -> SwiftlyDialogViewState.ModalNoIcon(
            title = stringProvider.string(Strings.coupons_signin_dialog_title),
            buttons = listOf(
                cancelButtonDialogState(stringProvider, onLoginDialogDismissed),
                ModalButtonViewState(
                    "ModalButtonViewState.signin",
                    stringProvider.string(Strings.coupons_signin_dialog_signin),
                    onSignInDialogActionClicked,
                    ModalButtonRole.CONFIRMATION
                )
            ),
            onDismissRequest = onLoginDialogDismissed
        )

        // The only option that has three buttons: cancel, sign up, then sign in. It uses the
        // vertical layout with the account icon.
        AnonymousDialogButtonOptions.SignUpAndSignInSeparate -> SwiftlyDialogViewState.ModalWithIconVertical(
            icon = SemanticIcon.Account,
            title = stringProvider.string(Strings.coupons_signin_dialog_title),
            buttons = listOf(
                cancelButtonDialogState(stringProvider, onLoginDialogDismissed),
                ModalButtonViewState(
                    "ModalButtonViewState.signup",
                    stringProvider.string(Strings.coupons_signin_dialog_signup),
                    onSignUpDialogActionClicked,
                    ModalButtonRole.CONFIRMATION
                ),
                ModalButtonViewState(
                    "ModalButtonViewState.signin",
                    stringProvider.string(Strings.coupons_signin_dialog_signin),
                    onSignInDialogActionClicked,
                    ModalButtonRole.CONFIRMATION
                )
            ),
            onDismissRequest = onLoginDialogDismissed
        )

        // A single combined sign-up-or-sign-in button, wired to onSignUpDialogActionClicked.
        AnonymousDialogButtonOptions.SignUpAndSignInTogether -> SwiftlyDialogViewState.ModalNoIcon(
            title = stringProvider.string(Strings.coupons_signin_dialog_title),
            buttons = listOf(
                cancelButtonDialogState(
                    stringProvider,
                    onLoginDialogDismissed
                ),
                ModalButtonViewState(
                    "ModalButtonViewState.signupsignin",
                    stringProvider.string(Strings.coupons_signin_dialog_signup_or_signin),
                    onSignUpDialogActionClicked,
                    ModalButtonRole.CONFIRMATION
                ),
            ),
            onDismissRequest = onLoginDialogDismissed
        )

        // The same buttons as SignUpAndSignInTogether, shown in the vertical layout with the
        // account icon.
        AnonymousDialogButtonOptions.SignUpAndSignInTogetherWithIcon -> SwiftlyDialogViewState.ModalWithIconVertical(
            icon = SemanticIcon.Account,
            title = stringProvider.string(Strings.coupons_signin_dialog_title),
            buttons = listOf(
                cancelButtonDialogState(
                    stringProvider,
                    onLoginDialogDismissed
                ),
                ModalButtonViewState(
                    "ModalButtonViewState.signupsignin",
                    stringProvider.string(Strings.coupons_signin_dialog_signup_or_signin),
                    onSignUpDialogActionClicked,
                    ModalButtonRole.CONFIRMATION
                )
            ),
            onDismissRequest = onLoginDialogDismissed
        )

        // The named action and role arguments fill the same slots as the positional arguments in
        // the other options.
        AnonymousDialogButtonOptions.SignUpOnly -> SwiftlyDialogViewState.ModalNoIcon(
            title = stringProvider.string(Strings.coupons_signin_dialog_title),
            buttons = listOf(
                cancelButtonDialogState(
                    stringProvider,
                    onLoginDialogDismissed
                ),
                ModalButtonViewState(
                    "ModalButtonViewState.signup",
                    stringProvider.string(Strings.coupons_signin_dialog_signup),
                    action = onSignUpDialogActionClicked,
                    role = ModalButtonRole.CONFIRMATION
                ),
            ),
            onDismissRequest = onLoginDialogDismissed
        )
    }

/**
 * Builds the cancel button shared by every dialog option, so all of them use the same id, label
 * and CANCEL role.
 */
private fun cancelButtonDialogState(
    stringProvider: SwiftlyStringProvider,
    onLoginDialogDismissed: () -> Unit
) = ModalButtonViewState(
    "ModalButtonViewState.cancellation",
    stringProvider.string(Strings.coupons_signin_dialog_not_now),
    onLoginDialogDismissed,
    ModalButtonRole.CANCEL
)

/**
 * Builds the carousel view state, or returns null when the model is not in carousel mode. The
 * order of checks matters: loading wins over everything, then the hide rule for an empty list,
 * then the empty state, and only then the coupon cards.
 */
internal fun horizontalListViewState(
    currentState: CouponsListModelState,
    stringProvider: SwiftlyStringProvider,
    coupons: List<SwiftlyVCouponCardViewState.Content>,
    isLoading: Boolean,
    couponStyle: SwiftlyVCouponCardStyle,
    onViewAllClicked: () -> Unit,
    onEmptyListAction: () -> Unit
):
    SwiftlyHorizontalListViewState? {
    return if (currentState.dataDisplayMode is CouponsListDataDisplayMode.Carousel) {
        if (isLoading) {
            // While loading, the whole carousel is a skeleton with a skeleton headline and no ad
            // placement.
            SwiftlyHorizontalListViewState.Coupons(
                isSkeleton = true,
                headlineViewState = SwiftlyHeadlineViewState.Skeleton(),
                adPlacementViewState = null,
                couponViewStates = buildList {
                    // Ten placeholder cards with ids skeleton_coupon_0 to skeleton_coupon_9, so
                    // each placeholder has its own id.
                    repeat(10) {
                        add(
                            SwiftlyVCouponCardViewState.Skeleton(
                                id = "skeleton_coupon_$it",
                                style = couponStyle
                            )
                        )
                    }
                }
            )
        } else if (currentState.emptyStateConfig?.showEmptyCarouselBrowseCategoryButton == false && coupons.isEmpty()) {
            // An empty carousel is hidden unless the browse button is configured
            null
        } else {
            // This branch is reached with an empty list only when emptyStateConfig is null or its
            // flag is true. For example, a null config makes `null == false` false, so an empty
            // carousel still shows with its browse button.
            return if (coupons.isEmpty()) {
                // isLoading is always false here, because the loading branch returned earlier. The
                // button calls onEmptyListAction, and the model's ad placement is kept.
                SwiftlyHorizontalListViewState.Empty(
                    headlineViewState = currentState.toCouponsHeadlineViewState(
                        stringProvider,
                        isLoading,
                        onViewAllClicked
                    ),
                    swiftlyButtonViewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(
                            stringProvider.string(
                                Strings.coupons_carousel_empty_state_button
                            )
                        ),
                        onClick = onEmptyListAction,
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall
                    ),
                    adPlacementViewState = currentState.adPlacementViewState
                )
            } else {
                // The coupons passed in are used as given, under a headline built from the model
                // state.
                SwiftlyHorizontalListViewState.Coupons(
                    headlineViewState = currentState.toCouponsHeadlineViewState(
                        stringProvider,
                        isLoading,
                        onViewAllClicked
                    ),
                    adPlacementViewState = currentState.adPlacementViewState,
                    couponViewStates = coupons
                )
            }
        }
    } else {
        null
    }
}

/**
 * Builds a headline in two steps: first the title text, then which headline type wraps it, based
 * on display mode and fetch mode.
 */
private fun CouponsListModelState.toCouponsHeadlineViewState(
    stringProvider: SwiftlyStringProvider,
    isLoading: Boolean,
    onClicked: () -> Unit
): SwiftlyHeadlineViewState {
    // Counts the model state's own coupons, not the coupons argument the list builders receive; a
    // null list counts as 0.
    val couponsCount = coupons?.size ?: 0

    // A custom title wins; otherwise the title follows the display and fetch modes
    val headlineText = customHeadlineTitle
        ?: when (dataDisplayMode) {
            is CouponsListDataDisplayMode.Carousel, null -> {
                // Carousel titles, and titles with no display mode yet, never include a count.
                when (dataFetchMode) {
                    is CouponsListDataFetchMode.ByState -> {
                        // A null state means no state filter, so the title is the all-coupons
                        // headline.
                        when (dataFetchMode.state) {
                            null -> stringProvider.string(Strings.all_coupons_grid_headline)
                            CouponsListState.UNCLAIMED -> stringProvider.string(Strings.unclaimed_coupons_grid_headline)
                            CouponsListState.CLAIMED -> stringProvider.string(Strings.clipped_coupons_grid_headline)
                            CouponsListState.REDEEMED -> stringProvider.string(Strings.redeemed_coupons_grid_headline)
                        }
                    }

                    is CouponsListDataFetchMode.ProductQualifying -> {
                        // Qualifying coupons on a product get their own title in the carousel.
                        stringProvider.string(Strings.product_details_qualifying_coupons)
                    }

                    is CouponsListDataFetchMode.ByIds,
                    null -> {
                        // Fetching by ids, or having no fetch mode, falls back to the all-coupons
                        // title.
                        stringProvider.string(Strings.all_coupons_grid_headline)
                    }
                }
            }

            is CouponsListDataDisplayMode.Grid -> {
                // Grid titles include the count. For example, ByState(CLAIMED) with 3 coupons
                // formats clipped_coupons_grid_headline_with_count with 3.
                when (dataFetchMode) {
                    is CouponsListDataFetchMode.ByState -> {
                        when (dataFetchMode.state) {
                            null -> stringProvider.formatted(
                                Strings.all_coupons_grid_headline_with_count, couponsCount
                            )

                            CouponsListState.UNCLAIMED -> stringProvider.formatted(
                                Strings.unclaimed_coupons_grid_headline_with_count, couponsCount
                            )

                            CouponsListState.CLAIMED -> stringProvider.formatted(
                                Strings.clipped_coupons_grid_headline_with_count, couponsCount
                            )

                            CouponsListState.REDEEMED -> stringProvider.formatted(
                                Strings.redeemed_coupons_grid_headline_with_count, couponsCount
                            )
                        }
                    }

                    is CouponsListDataFetchMode.ProductQualifying,
                    is CouponsListDataFetchMode.ByIds,
                    null -> {
                        // Unlike the carousel, product-qualifying coupons in a grid use the
                        // generic all-coupons title with a count.
                        stringProvider.formatted(
                            Strings.all_coupons_grid_headline_with_count, couponsCount
                        )
                    }
                }
            }
        }

    // The title computed above is thrown away when the display mode is null.
    return when (dataDisplayMode) {
        is CouponsListDataDisplayMode.Carousel -> {
            // Product-qualifying carousels get a headline with no tap action. Every other carousel
            // gets a view-all headline that calls onClicked.
            when (dataFetchMode) {
                is CouponsListDataFetchMode.ProductQualifying -> SwiftlyHeadlineViewState.Simple(
                    title = headlineText
                )

                else -> SwiftlyHeadlineViewState.ViewAll(
                    title = headlineText,
                    tapAction = { onClicked() }
                )
            }
        }

        is CouponsListDataDisplayMode.Grid -> {
            // Grids fetched by ids never show the ordering chip.
            when (dataFetchMode) {
                is CouponsListDataFetchMode.ByIds -> SwiftlyHeadlineViewState.Simple(
                    title = headlineText
                )

                else -> {
                    // The ordering chip needs both showOrdering and at least one coupon. With 0
                    // coupons the headline is simple even when ordering is enabled.
                    if (dataDisplayMode.showOrdering && couponsCount > 0) {
                        SwiftlyHeadlineViewState.WithFilterChip(
                            title = headlineText,
                            chipState = if (isLoading) {
                                // The list builders in this file pass isLoading only after their
                                // loading branch, so this skeleton chip shows only when another
                                // caller passes true.
                                SwiftlyFilterChipViewState.Skeleton
                            } else {
                                SwiftlyFilterChipViewState.Inactive
                            },
                            tapAction = { onClicked() }
                        )
                    } else {
                        SwiftlyHeadlineViewState.Simple(
                            title = headlineText
                        )
                    }
                }
            }
        }

        // With no display mode yet, the headline is a placeholder.
        null -> SwiftlyHeadlineViewState.Skeleton()
    }
}

/**
 * The grid counterpart of horizontalListViewState. It returns null unless the model is in grid
 * mode, and it passes onOrderingClicked as the headline's tap action.
 */
internal fun verticalListViewState(
    currentState: CouponsListModelState,
    isLoading: Boolean,
    couponStyle: SwiftlyVCouponCardStyle,
    coupons: List<SwiftlyVCouponCardViewState.Content>,
    stringProvider: SwiftlyStringProvider,
    onOrderingClicked: () -> Unit
): SwiftlyVerticalListViewState? {
    return if (currentState.dataDisplayMode is CouponsListDataDisplayMode.Grid) {
        when {
            // A skeleton grid of four placeholder cards, fewer than the carousel's ten, with a
            // skeleton headline.
            isLoading -> {
                SwiftlyVerticalListViewState.Coupons(
                    isSkeleton = true,
                    headlineViewState = SwiftlyHeadlineViewState.Skeleton(),
                    couponsViewState = buildList {
                        repeat(4) {
                            add(
                                SwiftlyVCouponCardViewState.Skeleton(
                                    id = "skeleton_coupon_$it",
                                    style = couponStyle
                                )
                            )
                        }
                    },
                    couponStyle = couponStyle
                )
            }

            // An empty grid still shows its headline. It uses the configured empty view, or a
            // default error icon and message when none is configured.
            coupons.isEmpty() -> SwiftlyVerticalListViewState.Empty(
                headlineViewState = currentState.toCouponsHeadlineViewState(
                    stringProvider,
                    isLoading,
                    onOrderingClicked
                ),
                emptyViewState = currentState.emptyStateConfig?.gridEmptyStateViewState
                    ?: SwiftlyEmptyStateViewState(
                        icon = SemanticIcon.Error,
                        iconColor = SemanticColor.TextInputError,
                        text = stringProvider.string(Strings.coupons_container_no_coupons)
                    )
            )

            else -> SwiftlyVerticalListViewState.Coupons(
                headlineViewState = currentState.toCouponsHeadlineViewState(
                    stringProvider,
                    isLoading,
                    onOrderingClicked
                ),
                couponsViewState = coupons,
                couponStyle = couponStyle
            )
        }
    } else {
        // Any display mode other than grid, including null, produces no grid.
        null
    }
}
