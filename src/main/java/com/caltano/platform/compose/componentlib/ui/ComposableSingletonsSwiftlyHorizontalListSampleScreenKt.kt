/*
 * Holds one composable lambda that calls SwiftlyHorizontalList ten times in a row, each time with
 * a SwiftlyHorizontalListViewState subtype built inline. Every state has a simple headline title.
 * Its ad placement is either null or a single ad with a fixed id and image URL. Only the Empty
 * state also takes a tall primary button with a leading plus icon and a no-op click. The list
 * contents come from buildList blocks that add one shared sample card value four times, except in
 * the skeleton Featured list, which calls skeleton four times. Nothing is remembered or changed
 * during composition, so each call depends only on the values passed to it, and lists can be moved
 * or removed one at a time.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist.SwiftlyHorizontalList
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.componentCore.SwiftlyAdViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation

/**
 * Holds the horizontal list sample as a single lambda value, created once and returned as the same
 * instance on every read.
 */
internal object ComposableSingletonsSwiftlyHorizontalListSampleScreenKt {
  /**
   * Draws one list per variant in order: Empty with a button and no link, Coupons, Products,
   * Rewards, then Featured with real and skeleton cards, and Tiles.
   */
  public val horizontalListSamples: @Composable () -> Unit = {
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Empty(headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Coupons"),
          adPlacementViewState = null,
          swiftlyButtonViewState = SwiftlyButtonViewState(
              content =
              SwiftlyButtonContent.IconWithText(SwiftlyButtonIcon(SemanticIcon.Plus,
              SwiftlyIconOrientation.Leading), "Button"),
              style = SwiftlyButtonStyle.Primary,
              state = SwiftlyButtonState.Active,
              height = SwiftlyButtonHeight.Tall,
              onClick = {})
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Coupons(headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Coupons"),
          adPlacementViewState =
          SwiftlyAdPlacementViewState.Single(ad = SwiftlyAdViewState("ad-id-1",
          "https://images.cdn.example/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png")),
          couponViewStates = buildList {
            // Four entries that all point at the one shared coupon state.
            repeat(4) { add(sampleCouponCardState) }
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Coupons(headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Coupons"), adPlacementViewState =
          SwiftlyAdPlacementViewState.Single(ad = SwiftlyAdViewState("ad-id-1",
          "https://images.cdn.example/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png")),
          couponViewStates = buildList {
            // Same coupons and ad as above.
            repeat(4) { add(sampleCouponCardState) }
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Products(headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Products"),
          adPlacementViewState =
          SwiftlyAdPlacementViewState.Single(ad = SwiftlyAdViewState("ad-id-1",
          "https://images.cdn.example/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png")),
          productViewStates = buildList {
            // The only Products sample with an ad.
            repeat(4) { add(sampleProductCardState) }
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Products(headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Products"),
          adPlacementViewState = null,
          productViewStates = buildList {
            // Products with no ad.
            repeat(4) { add(sampleProductCardState) }
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Rewards(headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Rewards"),
          adPlacementViewState = null,
          rewardViewStates = buildList {
            // In the first Rewards list, repeat(4) adds the same sampleRewardCardState value four
            // times, so all four entries hold one value, and the null ad placement means no ad is
            // shown with it.
            repeat(4) { add(sampleRewardCardState) }
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Rewards(headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Rewards"),
          adPlacementViewState = null,
          rewardViewStates = buildList {
            // This second Rewards list gets the same headline title, the same null ad placement
            // and the same four entries as the one above, so nothing in its state differs from the
            // first.
            repeat(4) { add(sampleRewardCardState) }
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Featured(headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Featured"),
          adPlacementViewState = null,
          featuredViewStates = buildList {
            // Filled featured cards, so they can be compared with the skeleton list that follows.
            repeat(4) { add(sampleFeaturedCardState) }
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Featured(headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Featured"),
          adPlacementViewState = null,
          featuredViewStates = buildList {
            // Unlike the other lists, each skeleton gets a different argument: the default, then
            // "1", "2" and "3".
            add(SwiftlyFeaturedCardViewState.skeleton())
            // The list keeps the order of the add calls, so the skeleton with no argument comes
            // first, and the ones given string arguments follow in the order they are written
            // here.
            add(SwiftlyFeaturedCardViewState.skeleton("1"))
            add(SwiftlyFeaturedCardViewState.skeleton("2"))
            add(SwiftlyFeaturedCardViewState.skeleton("3"))
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Tiles(headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Tiles"),
          adPlacementViewState = null,
          tileViewStates = buildList {
            // Tiles is the last list drawn, and the lambda ends after this call. Like the other
            // filled lists without an ad, it holds four entries of one shared sampleTileState
            // value and takes no button.
            repeat(4) { add(sampleTileState) }
          }
          ))
  }
}
