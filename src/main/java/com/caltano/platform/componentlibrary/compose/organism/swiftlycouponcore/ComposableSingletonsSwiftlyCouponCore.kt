package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState

@JvmField
public val ticketStyleImageRowLambda: @Composable ColumnScope.() -> Unit = {
  CouponCoreImageRow(header = null, isLoading = false, isMounted = true)
}

/**
 * Underscore runs are placeholder text for rows shown with isLoading = true; only their lengths
 * (15, 25, 10) differ.
 */
@JvmField
public val ticketStyleInfoRowsLambda: @Composable ColumnScope.() -> Unit = {
  CouponCoreBrandRow(brandName = "_".repeat(15), isLoading = true)
  CouponCoreTitleRow(title = "_".repeat(25), isLoading = true)
  CouponCoreExpirationRow(remainingText = "_".repeat(10), isLoading = true)
}

@JvmField
public val ticketStyleDescriptionRowLambda: @Composable ColumnScope.() -> Unit = {
  CouponCoreDescriptionRow(description =
      SwiftlyHeadlineViewState.Skeleton(text = asSemanticText("_".repeat(15))), secondaryDescription = null,
      descriptionRefId = "_".repeat(120), isLoading = true)
}

@JvmField
public val buttonStyleImageRowLambda: @Composable ColumnScope.() -> Unit = {
  CouponCoreImageRow(header = null, isLoading = false, isMounted = true)
}

@JvmField
public val buttonStyleInfoRowsLambda: @Composable ColumnScope.() -> Unit = {
  CouponCoreBrandRow(brandName = "_".repeat(15), isLoading = true)
  CouponCoreTitleRow(title = "_".repeat(25), isLoading = true)
  CouponCoreExpirationRow(remainingText = "_".repeat(10), isLoading = true)
}

/**
 * Same as the ticket style except the description placeholder is 150 underscores instead of 15.
 */
@JvmField
public val buttonStyleDescriptionRowLambda: @Composable ColumnScope.() -> Unit = {
  CouponCoreDescriptionRow(description =
      SwiftlyHeadlineViewState.Skeleton(text = asSemanticText("_".repeat(150))), secondaryDescription =
      null, descriptionRefId = "_".repeat(120), isLoading = true)
}
