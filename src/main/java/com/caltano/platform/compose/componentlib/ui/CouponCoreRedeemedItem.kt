/*
 * Builds a lazy-list item lambda that draws a SwiftlyCouponCore in its Redeemed content state for
 * the given style, so one call per style gives one demo item. The fields match the Available
 * sample's except for two: a redeemedDate text is passed, and no limitsText is passed. The style's
 * name is written into the brand text, so items for different styles can be told apart on screen.
 * The lambda captures only style, so two calls with the same style give lambdas that draw the same
 * thing.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCore
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.ui.componentCore.SwiftlyDividerOrientation
import com.caltano.platform.ui.componentCore.SwiftlyDividerStrokeStyle
import com.caltano.platform.ui.componentCore.SwiftlyDividerThickness
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreStyle
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

/**
 * This is the Redeemed variant. It takes the same fields as the Available sample, but adds
 * redeemedMessage and has no onClick argument.
 */
internal fun couponCoreRedeemedItem(
    style: SwiftlyCouponCoreStyle,
    ): @Composable LazyItemScope.() -> Unit {
  // As in the other samples, the view state is built inside the lambda and so is made again on
  // each recomposition.
  val item: @Composable LazyItemScope.() -> Unit = {
    SwiftlyCouponCore(
      state = SwiftlyCouponCoreViewState.Content.Redeemed(
      id = "avail",
      style = style,
      flag = SwiftlyFlagViewState(text = "Featured", style = SwiftlyFlagStyle.CouponFeatured, radiusConfiguration = SwiftlyFlagRadiusConfiguration.IxmeTor, ),
      imageSource = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyCouponImage, ),
      brandText = "Redeemed Sample - ${style.name}",
      valueText = "Detergent",
      descriptionText = "This is the coupon description it goes here, it's long with alot of" +
        " words and other words and some more words.",
      expirationDate = "Exp. 12/10",
      hasNoImage = false,
      descriptionHeader = SwiftlyHeadlineViewState.Simple(title = "Coupon Details".asSemanticText(), ),
      dividerViewState = SwiftlyDividerViewState(orientation = SwiftlyDividerOrientation.Horizontal, thickness = SwiftlyDividerThickness.Standard, strokeStyle = SwiftlyDividerStrokeStyle.Solid, ),
      redeemedDate = "Redeemed 12/10",
      ),
    )  
  }
  // Returning the lambda instead of calling it keeps this function non-composable, so it can be
  // called while assembling a list outside composition.
  return item
}
