/*
 * Builds a lazy-list item that draws one coupon in its available state for a given style. Every
 * field except the style is fixed sample data: a flag, a semantic image, texts, a header and a
 * divider. The caller passes in a style and hands the returned lambda to a LazyColumn item. The
 * coupon is composed only when the list shows that item.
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
 * The style's name goes into the brand text, so each sample is labelled with its style. For
 * example, a style named X shows "Available Sample - X". The id is always "avail", so every item
 * made here has the same id.
 */
internal fun couponCoreAvailableItem(
    style: SwiftlyCouponCoreStyle,
    ): @Composable LazyItemScope.() -> Unit {
  // The lambda captures the style and composes nothing until the list runs it inside its item
  // scope. hasNoImage is false and limitsText is null, so every sample has an image source and no
  // limits text.
  val item: @Composable LazyItemScope.() -> Unit = {
    SwiftlyCouponCore(
      state = SwiftlyCouponCoreViewState.Content.Available(
      id = "avail",
      style = style,
      flag = SwiftlyFlagViewState(text = "Featured", style =
          SwiftlyFlagStyle.CouponFeatured, radiusConfiguration =
          SwiftlyFlagRadiusConfiguration.IxmeTor, ),
      imageSource = SwiftlyImageSource.Semantic(semanticImage =
          SemanticImage.SwiftlyCouponImage, ),
      brandText = "Available Sample - ${style.name}",
      valueText = "Detergent",
      descriptionText = "This is the coupon description it goes here, it's long with alot of" +
        " words and other words and some more words.",
      expirationDate = "Exp. 12/10",
      hasNoImage = false,
      descriptionHeader = SwiftlyHeadlineViewState.Simple(title =
          "Coupon Details".asSemanticText(), ),
      dividerViewState = SwiftlyDividerViewState(orientation =
          SwiftlyDividerOrientation.Horizontal, thickness =
          SwiftlyDividerThickness.Standard, strokeStyle =
          SwiftlyDividerStrokeStyle.Solid, ),
      limitsText = null,
      ),
    )    
  }
  // Only the lambda is returned, so calling this function composes nothing by itself.
  return item
}
