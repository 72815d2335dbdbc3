/*
 * Turns the rebates list model state into UI view states: a login prompt dialog for anonymous
 * users, plus a grid list or a carousel list. verticalListViewState returns null unless the
 * display mode is Grid, and horizontalListViewState returns null unless it is Carousel. Each list
 * builder picks one of three states: skeleton placeholders while loading, an empty state when
 * there are no rebates, or the content cards. Headlines are built by toRebatesHeadlineViewState,
 * which gets its text from rebatesListTitle. All text comes from the supplied
 * SwiftlyStringProvider, and callbacks are passed straight into the resulting button and dialog
 * states.
 */
package com.caltano.platform.ui.loyalty.rebates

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
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

/**
 * Every dialog variant puts this button first. It uses the same callback as onDismissRequest, so
 * tapping "not now" behaves the same as dismissing the dialog any other way.
 */
private fun cancelButtonDialogState(
    stringProvider: SwiftlyStringProvider,
    onLoginDialogDismissed: () -> Unit
): ModalButtonViewState {
    return ModalButtonViewState(
        id = "ModalButtonViewState.cancellation",
        label = stringProvider.string(res = Strings.coupons_signin_dialog_not_now),
        action = onLoginDialogDismissed,
        role = ModalButtonRole.CANCEL
    )
}

/**
 * Every branch shares the same title and leading cancel button; the branches differ only in dialog
 * shape and confirmation buttons. SignUpAndSignInTogetherWithIcon and SignUpAndSignInSeparate use
 * the vertical layout with the Account icon, and the other three use the no-icon modal.
 */
internal fun rebatesListAnonymousLoginDialogViewState(
    anonymousDialogButtonOptions: AnonymousDialogButtonOptions,
    stringProvider: SwiftlyStringProvider,
    onLoginDialogDismissed: () -> Unit,
    onSignUpDialogActionClicked: () -> Unit,
    onSignInDialogActionClicked: () -> Unit
): SwiftlyDialogViewState = when (anonymousDialogButtonOptions) {
    // Two buttons, cancel then sign-in; onSignUpDialogActionClicked is not used in this branch.
    AnonymousDialogButtonOptions.SignInOnly -> SwiftlyDialogViewState.ModalNoIcon(
        title = stringProvider.string(Strings.coupons_signin_dialog_title),
        buttons = listOf(
            cancelButtonDialogState(stringProvider, onLoginDialogDismissed),
            ModalButtonViewState(
                id = "ModalButtonViewState.signin",
                label = stringProvider.string(res = Strings.coupons_signin_dialog_signin),
                action = onSignInDialogActionClicked,
                role = ModalButtonRole.CONFIRMATION,
            ),
        ),
        onDismissRequest = onLoginDialogDismissed,
    )
    // Two buttons, cancel then sign-up; onSignInDialogActionClicked is not used in this branch.
    AnonymousDialogButtonOptions.SignUpOnly -> SwiftlyDialogViewState.ModalNoIcon(
        title = stringProvider.string(Strings.coupons_signin_dialog_title),
        buttons = listOf(
            cancelButtonDialogState(stringProvider, onLoginDialogDismissed),
            ModalButtonViewState(
                id = "ModalButtonViewState.signup",
                label = stringProvider.string(res = Strings.coupons_signin_dialog_signup),
                action = onSignUpDialogActionClicked,
                role = ModalButtonRole.CONFIRMATION,
            ),
        ),
        onDismissRequest = onLoginDialogDismissed,
    )
    // The combined sign-up-or-sign-in button calls onSignUpDialogActionClicked, so
    // onSignInDialogActionClicked is never called from this dialog.
    AnonymousDialogButtonOptions.SignUpAndSignInTogether -> SwiftlyDialogViewState.ModalNoIcon(
        title = stringProvider.string(Strings.coupons_signin_dialog_title),
        buttons = listOf(
            cancelButtonDialogState(stringProvider, onLoginDialogDismissed),
            ModalButtonViewState(
                id = "ModalButtonViewState.signupsignin",
                label = stringProvider.string(res = Strings.coupons_signin_dialog_signup_or_signin),
                action = onSignUpDialogActionClicked,
                role = ModalButtonRole.CONFIRMATION,
            ),
        ),
        onDismissRequest = onLoginDialogDismissed,
    )
    // Same buttons and callbacks as the previous branch; only the layout and the icon differ.
    AnonymousDialogButtonOptions.SignUpAndSignInTogetherWithIcon -> SwiftlyDialogViewState.ModalWithIconVertical(
        icon = SemanticIcon.Account,
        title = stringProvider.string(Strings.coupons_signin_dialog_title),
        buttons = listOf(
            cancelButtonDialogState(stringProvider, onLoginDialogDismissed),
            ModalButtonViewState(
                id = "ModalButtonViewState.signupsignin",
                label = stringProvider.string(res = Strings.coupons_signin_dialog_signup_or_signin),
                action = onSignUpDialogActionClicked,
                role = ModalButtonRole.CONFIRMATION,
            ),
        ),
        onDismissRequest = onLoginDialogDismissed,
    )
    // The only branch with three buttons. Sign-up and sign-in share the CONFIRMATION role and are
    // told apart only by id, label and callback.
    AnonymousDialogButtonOptions.SignUpAndSignInSeparate -> SwiftlyDialogViewState.ModalWithIconVertical(
        icon = SemanticIcon.Account,
        title = stringProvider.string(Strings.coupons_signin_dialog_title),
        buttons = listOf(
            cancelButtonDialogState(stringProvider, onLoginDialogDismissed),
            ModalButtonViewState(
                id = "ModalButtonViewState.signup",
                label = stringProvider.string(res = Strings.coupons_signin_dialog_signup),
                action = onSignUpDialogActionClicked,
                role = ModalButtonRole.CONFIRMATION,
            ),
            ModalButtonViewState(
                id = "ModalButtonViewState.signin",
                label = stringProvider.string(res = Strings.coupons_signin_dialog_signin),
                action = onSignInDialogActionClicked,
                role = ModalButtonRole.CONFIRMATION,
            ),
        ),
        onDismissRequest = onLoginDialogDismissed,
    )
}

/**
 * Title precedence is: a custom headline title, then the product-qualifying title, then a counted
 * headline chosen by list state. For example, CLAIMED with listCount 3 formats the clipped
 * headline with 3, and a null state type falls through to the generic counted headline.
 */
private fun rebatesListTitle(
    currentState: RebatesListModelState,
    stringProvider: SwiftlyStringProvider,
    listCount: Int,
    rebatesListStateType: RebatesListState?
): String {
    // A non-null custom title returns early, so it replaces the counted headlines and the
    // product-qualifying title.
    currentState.customHeadlineTitle?.let {
        return it
    }
    // In ProductQualifying fetch mode, both rebatesListStateType and listCount are ignored.
    return if (currentState.dataFetchMode is RebatesListDataFetchMode.ProductQualifying) {
        stringProvider.string(Strings.product_details_qualifying_rebates)
    } else when (rebatesListStateType) {
        RebatesListState.CLAIMED ->
            stringProvider.formatted(Strings.all_rebates_clipped_grid_headline_with_count, listCount)
        RebatesListState.REDEEMED ->
            stringProvider.formatted(Strings.all_rebates_redeemed_grid_headline_with_count, listCount)
        else ->
            stringProvider.formatted(Strings.all_rebates_grid_headline_with_count, listCount)
    }
}

/**
 * Loading wins over everything else. A ViewAll headline needs both a callback and at least one
 * item, so listCount 0 with a callback still yields a Simple headline.
 */
private fun toRebatesHeadlineViewState(
    currentState: RebatesListModelState,
    stringProvider: SwiftlyStringProvider,
    listCount: Int,
    areCouponsLoading: Boolean,
    rebatesListStateType: RebatesListState?,
    onViewAllClicked: (() -> Unit)?,
): SwiftlyHeadlineViewState = if (areCouponsLoading) {
    SwiftlyHeadlineViewState.Skeleton()
} else if (onViewAllClicked != null && listCount > 0) {
    SwiftlyHeadlineViewState.ViewAll(
        title = rebatesListTitle(currentState, stringProvider, listCount, rebatesListStateType),
        tapAction = { onViewAllClicked() },
    )
} else {
    SwiftlyHeadlineViewState.Simple(
        title = rebatesListTitle(currentState, stringProvider, listCount, rebatesListStateType),
    )
}

/**
 * Both non-loading branches pass onViewAllClicked as null, so grid headlines are never ViewAll.
 * They also pass areCouponsLoading, which is false there, so the headline's skeleton branch is not
 * reached from them.
 */
internal fun verticalListViewState(
    currentState: RebatesListModelState,
    areCouponsLoading: Boolean,
    couponStyle: SwiftlyVCouponCardStyle,
    rebates: List<SwiftlyVCouponCardViewState.Content>,
    stringProvider: SwiftlyStringProvider,
    rebatesListStateType: RebatesListState?,
): SwiftlyVerticalListViewState? = if (currentState.dataDisplayMode is RebatesListDataDisplayMode.Grid) {
    // Loading is checked before emptiness, so an empty list that is still loading shows the four
    // skeleton cards instead of the empty state.
    if (areCouponsLoading) {
        SwiftlyVerticalListViewState.Coupons(
            headlineViewState = SwiftlyHeadlineViewState.Skeleton(),
            couponsViewState = buildList {
                // Four placeholder cards with ids skeleton_coupon_0 through skeleton_coupon_3.
                repeat(4) { index ->
                    add(
                        SwiftlyVCouponCardViewState.Skeleton(
                            id = "skeleton_coupon_$index",
                            style = couponStyle,
                        )
                    )
                }
            },
            couponStyle = couponStyle,
            isSkeleton = true,
        )
    } else if (rebates.isEmpty()) {
        // The headline here gets listCount 0, so a counted title shows zero. The configured
        // gridEmptyStateViewState is used when present; otherwise the default basket empty state
        // is built.
        SwiftlyVerticalListViewState.Empty(
            headlineViewState = toRebatesHeadlineViewState(
                currentState = currentState,
                stringProvider = stringProvider,
                listCount = rebates.size,
                areCouponsLoading = areCouponsLoading,
                rebatesListStateType = rebatesListStateType,
                onViewAllClicked = null,
            ),
            emptyViewState = currentState.emptyStateConfig?.gridEmptyStateViewState ?: SwiftlyEmptyStateViewState(
                icon = SemanticIcon.Basket,
                iconColor = SemanticColor.TextInputError,
                text = stringProvider.string(Strings.vertical_list_rebates_empty_state),
            ),
        )
    } else {
        // Non-empty grid: the rebates are passed through unchanged, with a Simple headline whose
        // count equals rebates.size.
        SwiftlyVerticalListViewState.Coupons(
            headlineViewState = toRebatesHeadlineViewState(
                currentState = currentState,
                stringProvider = stringProvider,
                listCount = rebates.size,
                areCouponsLoading = areCouponsLoading,
                rebatesListStateType = rebatesListStateType,
                onViewAllClicked = null,
            ),
            couponsViewState = rebates,
            couponStyle = couponStyle,
        )
    }
} else { null }

/**
 * Unlike the grid, this builder can return null even in Carousel mode. That happens when an
 * empty-state config exists, its browse button flag is off and there are no rebates, which hides
 * the carousel entirely.
 */
internal fun horizontalListViewState(
    currentState: RebatesListModelState,
    stringProvider: SwiftlyStringProvider,
    rebates: List<SwiftlyVCouponCardViewState.Content>,
    areCouponsLoading: Boolean,
    couponStyle: SwiftlyVCouponCardStyle,
    onViewAllClicked: () -> Unit,
    onEmptyListAction: () -> Unit,
    rebatesListStateType: RebatesListState?,
): SwiftlyHorizontalListViewState? = if (currentState.dataDisplayMode is RebatesListDataDisplayMode.Carousel) {
    // Loading short-circuits before the empty-state config check, so skeletons show even when an
    // empty result would later hide the carousel. The skeleton state sets adPlacementViewState to
    // null.
    if (areCouponsLoading) {
        SwiftlyHorizontalListViewState.Coupons(
            isSkeleton = true,
            headlineViewState = SwiftlyHeadlineViewState.Skeleton(),
            adPlacementViewState = null,
            couponViewStates = buildList {
                // Ten placeholders here, against four in the grid, using the same id pattern.
                repeat(10) { index ->
                    add(
                        SwiftlyVCouponCardViewState.Skeleton(
                            id = "skeleton_coupon_$index",
                            style = couponStyle,
                        )
                    )
                }
            },
        )
    } else if (currentState.emptyStateConfig == null || currentState.emptyStateConfig.showEmptyCarouselBrowseCategoryButton || rebates.isNotEmpty()) {
        // This branch is reached with an empty list only when emptyStateConfig is null or
        // showEmptyCarouselBrowseCategoryButton is true.
        if (rebates.isEmpty()) {
            // The empty carousel keeps the ad placement and shows a tall primary button wired to
            // onEmptyListAction.
            SwiftlyHorizontalListViewState.Empty(
                headlineViewState = toRebatesHeadlineViewState(
                    currentState = currentState,
                    stringProvider = stringProvider,
                    listCount = rebates.size,
                    areCouponsLoading = areCouponsLoading,
                    rebatesListStateType = rebatesListStateType,
                    onViewAllClicked = onViewAllClicked.takeUnless {
                        // takeUnless turns the callback into null in ProductQualifying mode. Even
                        // when it stays non-null here, the zero count makes the headline Simple,
                        // not ViewAll.
                        currentState.dataFetchMode is RebatesListDataFetchMode.ProductQualifying
                    }
                ),
                adPlacementViewState = currentState.adPlacementViewState,
                swiftlyButtonViewState = SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(
                        text = stringProvider.string(Strings.coupons_carousel_empty_state_button),
                    ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = onEmptyListAction,
                ),
            )
        } else {
            // Non-empty carousel. For example, with 5 rebates outside ProductQualifying mode, the
            // headline is ViewAll with the count-5 title, unless a custom title is set.
            SwiftlyHorizontalListViewState.Coupons(
                headlineViewState = toRebatesHeadlineViewState(
                    currentState = currentState,
                    stringProvider = stringProvider,
                    listCount = rebates.size,
                    areCouponsLoading = areCouponsLoading,
                    rebatesListStateType = rebatesListStateType,
                    onViewAllClicked = onViewAllClicked.takeUnless {
                        // Same rule as the empty branch: in ProductQualifying mode the callback
                        // becomes null, so the headline is Simple and shows the qualifying title.
                        currentState.dataFetchMode is RebatesListDataFetchMode.ProductQualifying
                    }
                ),
                adPlacementViewState = currentState.adPlacementViewState,
                couponViewStates = rebates,
            )
        }
    } else { null }
} else { null }
