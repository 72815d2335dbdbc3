/*
 * Draws each section of the brand landing page from a child view model. BriveTecDynamicChild picks
 * a component by the child's concrete view model type. It reads the child's state through
 * collectAsState, seeded with the view model's current viewState so the first frame already shows
 * that state. Coupon and rebate children go through BriveTecCouponSubpageLambda with the other
 * slot null. Where a section's state holds no ad or list, nothing is drawn for it, and a later
 * state emission recomposes that section.
 */
package com.caltano.platform.compose.brandlandingpage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist.SwiftlyHorizontalList
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.compose.brandlandingpage.recipe.BriveTecPageRecipe
import com.caltano.platform.compose.brandlandingpage.video.BriveTecPageVideo
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.DefaultBriveTecPageProductGridViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.DefaultBriveTecPageProductListViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageViewState
import com.caltano.platform.ui.brandlandingpage.presentation.recipe.BriveTecPageRecipeViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.video.BriveTecPageVideoViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoPlayerViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel

/**
 * One section of the brand landing page, drawn from its child view model's current state: an ad, a
 * product grid or row, a coupon or rebate list (as a grid where it has one, else as a row), a recipe or a video. Other
 * children draw nothing.
 */
@Composable
internal fun BriveTecDynamicChild(child: MviViewModel<*, *, *, *>, visibilityContainer: VisibilitySpace) {
    // The branches are type checks tried from top to bottom, with no else. A child of any other
    // type composes nothing, and a view model matching two of these types takes the first branch
    // that matches.
    when (child) {
        is AdsViewModel -> child.viewStateFlow.collectAsState(child.viewState).value.adPlacementViewState?.let {
            // Drawn only when the ads state carries a placement; a null adPlacementViewState
            // leaves the slot empty rather than showing a placeholder.
            SwiftlyAdPlacement(it)
        }
        is DefaultBriveTecPageProductGridViewModel -> child.viewStateFlow.collectAsState(child.viewState).value.productsList?.let { SwiftlyVerticalList(it) }
        is DefaultBriveTecPageProductListViewModel -> child.viewStateFlow.collectAsState(child.viewState).value.productsList?.let { SwiftlyHorizontalList(it) }
        is CouponsListViewModel -> BriveTecCouponSubpageLambda(child, null)
        is RebatesListViewModel -> BriveTecCouponSubpageLambda(null, child)
        is BriveTecPageRecipeViewModel -> BriveTecPageRecipe(Modifier, child.viewStateFlow.collectAsState(child.viewState).value)
        is BriveTecPageVideoViewModel -> {
            // Requires the video child to also be a CompositeViewModel with exactly one
            // VideoPlayerViewModel among its children. The cast throws ClassCastException
            // otherwise, and single() throws when there are no such children or several.
            val player = (child as CompositeViewModel<*, *, *, *, *>).childViewModels.filterIsInstance<VideoPlayerViewModel>().single()
            // The page state and the player state are collected separately, so a change in either
            // one recomposes the video section.
            BriveTecPageVideo(
                state = child.viewStateFlow.collectAsState(child.viewState).value,
                videoState = player.viewStateFlow.collectAsState(player.viewState).value.swiftlyVideoPlayerViewState,
            )
        }
    }
}

/** The coupon or rebate subpage's list: whichever of the two children the subpage holds. */
@Composable
internal fun BriveTecCouponSubpageLambda(
    vmCouponListViewModel: CouponsListViewModel?,
    vmRebatesListViewModel: RebatesListViewModel?,
) {
    // Each non-null view model draws on its own; if both were passed, the coupon list would be
    // composed first and the rebate list after it.
    vmCouponListViewModel?.let { vm ->
        val state = vm.viewStateFlow.collectAsState(vm.viewState).value
        // The vertical list wins. Once the vertical list is drawn, let returns Unit, which is not
        // null, so the elvis falls through to the horizontal list only when verticalListViewState
        // is null. With both states null, nothing is drawn.
        state.verticalListViewState?.let { SwiftlyVerticalList(it) } ?: state.horizontalListViewState?.let { SwiftlyHorizontalList(it) }
    }
    // Makes the same vertical-over-horizontal choice as for coupons, reading the rebates view
    // model's state instead.
    vmRebatesListViewModel?.let { vm ->
        val state = vm.viewStateFlow.collectAsState(vm.viewState).value
        state.verticalListViewState?.let { SwiftlyVerticalList(it) } ?: state.horizontalListViewState?.let { SwiftlyHorizontalList(it) }
    }
}

/** The product subpage's product grid; nothing until its products have loaded. */
@Composable
internal fun BriveTecProductSubpageLambda(state: BriveTecProductSubpageViewState, visibilityContainer: VisibilitySpace) {
    // Reads the state passed in rather than collecting a flow, so it redraws only when the caller
    // passes a new state.
    state.productsViewState?.let { SwiftlyVerticalList(it) }
}
