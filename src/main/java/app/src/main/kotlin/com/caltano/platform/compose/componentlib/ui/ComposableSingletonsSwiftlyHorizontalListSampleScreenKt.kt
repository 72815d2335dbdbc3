package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist.SwiftlyHorizontalList
import com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist.featuredCardState
import com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist.tileState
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
          SwiftlyHorizontalListViewState.Empty(headline = SwiftlyHeadlineViewState.Simple(title = "Coupons"),
          linkState = null,
          button = SwiftlyButtonViewState(
              content =
              SwiftlyButtonContent.IconWithText(SwiftlyButtonIcon(SemanticIcon.Plus,
              SwiftlyIconOrientation.Leading), "Button"),
              style = SwiftlyButtonStyle.Primary,
              state = SwiftlyButtonState.Active,
              height = SwiftlyButtonHeight.Tall,
              onClick = {})
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Coupons(headline = SwiftlyHeadlineViewState.Simple(title = "Coupons"),
          awardedFeatured = true,
          ad =
          SwiftlyAdPlacementViewState.Single(ad = SwiftlyAdViewState("ad-id-1",
          "https://images.cdn.example/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png")),
          coupons = buildList {
            // Four entries that all point at the one shared coupon state.
            repeat(4) { add(couponCardState) }
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Coupons(headline = SwiftlyHeadlineViewState.Simple(title = "Coupons"), ad =
          SwiftlyAdPlacementViewState.Single(ad = SwiftlyAdViewState("ad-id-1",
          "https://images.cdn.example/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png")),
          coupons = buildList {
            // Same coupons and ad as above, but awardedFeatured is left at its default value.
            repeat(4) { add(couponCardState) }
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Products(headline = SwiftlyHeadlineViewState.Simple(title = "Products"),
          awardedFeatured = true,
          ad =
          SwiftlyAdPlacementViewState.Single(ad = SwiftlyAdViewState("ad-id-1",
          "https://images.cdn.example/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png")),
          products = buildList {
            // The only Products sample with an ad and awardedFeatured set.
            repeat(4) { add(productCardState) }
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Products(headline = SwiftlyHeadlineViewState.Simple(title = "Products"),
          ad = null,
          products = buildList {
            // Products with no ad and awardedFeatured left at its default value.
            repeat(4) { add(productCardState) }
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Rewards(headline = SwiftlyHeadlineViewState.Simple(title = "Rewards"),
          awardedFeatured = true,
          ad = null,
          rewards = buildList {
            // Rewards is shown with awardedFeatured set to true here and left at its default in
            // the next sample.
            repeat(4) { add(rewardCardState) }
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Rewards(headline = SwiftlyHeadlineViewState.Simple(title = "Rewards"),
          ad = null,
          rewards = buildList {
            repeat(4) { add(rewardCardState) }
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Featured(headline = SwiftlyHeadlineViewState.Simple(title = "Featured"),
          ad = null,
          featuredCards = buildList {
            // Filled featured cards, so they can be compared with the skeleton list that follows.
            repeat(4) { add(featuredCardState) }
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Featured(headline = SwiftlyHeadlineViewState.Simple(title = "Featured"),
          ad = null,
          featuredCards = buildList {
            // Unlike the other lists, each skeleton gets a different argument: the default, then
            // "1", "2" and "3".
            add(SwiftlyFeaturedCardViewState.skeleton())
            add(SwiftlyFeaturedCardViewState.skeleton("1"))
            add(SwiftlyFeaturedCardViewState.skeleton("2"))
            add(SwiftlyFeaturedCardViewState.skeleton("3"))
          }
          ))
      SwiftlyHorizontalList(state =
          SwiftlyHorizontalListViewState.Tiles(headline = SwiftlyHeadlineViewState.Simple(title = "Tiles"),
          ad = null,
          tiles = buildList {
            repeat(4) { add(tileState) }
          }
          ))
  }
}
