/*
 * Six composable lambdas, three for the ticket style and three for the button style, each fill a
 * ColumnScope with placeholder coupon rows: an image row, brand, title and expiration rows, and a
 * description row. Every row is called with its skeleton or empty flag set, so the underscore
 * strings only set the text's length. The lambdas share no state and need no call order.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState

/**
 * Passes no image source and asks for the empty state instead.
 */
@JvmField
public val ticketStyleImageRowLambda: @Composable ColumnScope.() -> Unit = {
  CouponCoreImageRow(imageSource = null, useEmptyState = true)
}

/**
 * Underscore runs are placeholder text for rows shown as skeletons; only their lengths
 * (15, 25, 10) differ.
 */
@JvmField
public val ticketStyleInfoRowsLambda: @Composable ColumnScope.() -> Unit = {
  CouponCoreBrandRow(brandText = "_".repeat(15), showSkeletonState = true)
  CouponCoreTitleRow(titleText = "_".repeat(25), showSkeletonState = true)
  CouponCoreExpirationRow(expirationText = "_".repeat(10), showSkeletonState = true)
}

/**
 * The headline is itself a skeleton of 15 underscores over a 120-underscore body, and no limit
 * text state is given.
 */
@JvmField
public val ticketStyleDescriptionRowLambda: @Composable ColumnScope.() -> Unit = {
  CouponCoreDescriptionRow(headlineViewState =
      SwiftlyHeadlineViewState.Skeleton(title = "_".repeat(15).asSemanticText()), descriptionText = "_".repeat(120),
      limitetextViewState = null, showSkeletonState = true)
}

/**
 * Identical to ticketStyleImageRowLambda.
 */
@JvmField
public val buttonStyleImageRowLambda: @Composable ColumnScope.() -> Unit = {
  CouponCoreImageRow(imageSource = null, useEmptyState = true)
}

/**
 * Same rows and lengths (15, 25, 10) as the ticket style.
 */
@JvmField
public val buttonStyleInfoRowsLambda: @Composable ColumnScope.() -> Unit = {
  CouponCoreBrandRow(brandText = "_".repeat(15), showSkeletonState = true)
  CouponCoreTitleRow(titleText = "_".repeat(25), showSkeletonState = true)
  CouponCoreExpirationRow(expirationText = "_".repeat(10), showSkeletonState = true)
}

/**
 * Differs from the ticket description row only in its 150-underscore headline.
 */
@JvmField
public val buttonStyleDescriptionRowLambda: @Composable ColumnScope.() -> Unit = {
  CouponCoreDescriptionRow(headlineViewState =
      SwiftlyHeadlineViewState.Skeleton(title = "_".repeat(150).asSemanticText()), descriptionText = "_".repeat(120),
      limitetextViewState = null, showSkeletonState = true)
}
