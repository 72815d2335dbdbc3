/*
 * Maps a Rebate domain model onto one of the coupon card Content view states. The expiry text, the
 * visibility tracker and the optional flag are computed first and shared by every branch. The card
 * type then follows a fixed precedence: isClipping beats isFailed, and only when both are false
 * does the rebate's own state choose the card. Every branch fills the same image, brand, value,
 * description and expiry fields, so branches differ only in card type and button label.
 */
package com.caltano.platform.feature.loyalty.rebates

import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.domain.loyalty.models.rebates.RebateTag
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import kotlinx.datetime.LocalDate

/**
 * tapAction and buttonAction reach the card unchanged, while onVisibilityChanged is wrapped in the
 * visibility tracker together with this rebate's id.
 */
fun Rebate.toVCouponCardViewState(
  stringProvider: SwiftlyStringProvider,
  dateFormatter: MultiplatformDateTimeFormatter,
  expiryDateFormat: DateFormat,
  style: SwiftlyVCouponCardStyle,
  isClipping: Boolean,
  isFailed: Boolean,
  tapAction: (String) -> Unit,
  buttonAction: (String) -> Unit,
  isButtonHidden: Boolean,
  showFlag: Boolean,
  onVisibilityChanged: (String, Boolean) -> Unit
): SwiftlyVCouponCardViewState.Content {
  // The expiry date is round-tripped through its ISO string form
  val expiryDate = this.expirationDate?.localDate?.toString()?.let {
    // If expirationDate or its localDate is null, the chain yields null and orEmpty turns it into
    // an empty string, so the expiry prefix is still formatted, just with no date after it.
    dateFormatter.format(
      LocalDate.parse(it),
      expiryDateFormat
    )
  }.orEmpty()
  // One tracker is built per call and reused by whichever card is returned, so visibility changes
  // are reported under this rebate's id.
  val visibilityTrackerViewState = SwiftlyVisibilityTrackerViewState(
    id = this.id,
    onVisibilityChanged = onVisibilityChanged
  )

  // Both inner whens are exhaustive over RebateTag, so a new tag needs a text and a style added
  // together. For example, showFlag true with tag ExpiringSoon gives the coupon_flag_expiring text
  // with the CouponExpires style.
  val flag = if (showFlag) this.tag?.let {
    SwiftlyFlagViewState(
      text = when (it) {
        RebateTag.Featured ->
          stringProvider.string(Strings.coupon_flag_featured)

        RebateTag.ExpiringSoon ->
          stringProvider.string(Strings.coupon_flag_expiring)

        RebateTag.New ->
          stringProvider.string(Strings.coupon_flag_new)
      },
      style = when (it) {
        RebateTag.Featured ->
          SwiftlyFlagStyle.CouponFeatured

        RebateTag.ExpiringSoon ->
          SwiftlyFlagStyle.CouponExpires

        RebateTag.New ->
          SwiftlyFlagStyle.CouponNew
      },
      radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard
    )
  } else {
    // This else pairs with if (showFlag); when showFlag is true but tag is null, the safe call
    // above also yields a null flag.
    null
  }

  // Checked first, so an in-progress clip overrides both isFailed and the rebate's state. When the
  // button is shown, its text is an empty string rather than a label, while buttonAction stays
  // wired.
  if (isClipping) {
    return SwiftlyVCouponCardViewState.Content.Clipping(
      id = this.id,
      style = style,
      flag = flag,
      imageSource = SwiftlyImageSource.Remote(urlString = this.imageThumbnailUrl),
      brandText = this.brand,
      valueText = this.displayValue,
      descriptionText = this.summary,
      expirationDate = stringProvider.formatted(Strings.coupon_core_expiry_prefix, expiryDate),
      buttonText = if (isButtonHidden) null else "",
      tapAction = tapAction,
      buttonAction = if (isButtonHidden) null else buttonAction,
      visibilityTrackerViewState = visibilityTrackerViewState
    )
  }

  // Reached only when isClipping is false; the failed label is used whatever the rebate's state
  // is.
  if (isFailed) {
    return SwiftlyVCouponCardViewState.Content.Failed(
      id = this.id,
      style = style,
      flag = flag,
      imageSource = SwiftlyImageSource.Remote(urlString = this.imageThumbnailUrl),
      brandText = this.brand,
      valueText = this.displayValue,
      descriptionText = this.summary,
      expirationDate = stringProvider.formatted(Strings.coupon_core_expiry_prefix, expiryDate),
      buttonText = if (isButtonHidden) null else stringProvider.string(Strings.coupon_cta_failed),
      tapAction = tapAction,
      buttonAction = if (isButtonHidden) null else buttonAction,
      visibilityTrackerViewState = visibilityTrackerViewState
    )
  }

  // This when covers every RebateState, so a new state needs its own card branch. In every
  // branch, isButtonHidden removes the button text and the button action together.
  return when (this.state) {
    // This is the only branch whose label comes from a rebate string; the other state branches use
    // coupon strings.
    RebateState.Available ->
      SwiftlyVCouponCardViewState.Content.Available(
        id = this.id,
        style = style,
        flag = flag,
        imageSource = SwiftlyImageSource.Remote(urlString = this.imageThumbnailUrl),
        brandText = this.brand,
        valueText = this.displayValue,
        descriptionText = this.summary,
        expirationDate = stringProvider.formatted(Strings.coupon_core_expiry_prefix, expiryDate),
        buttonText = if (isButtonHidden) null else stringProvider.string(Strings.rebate_cta_available),
        tapAction = tapAction,
        buttonAction = if (isButtonHidden) null else buttonAction,
        visibilityTrackerViewState = visibilityTrackerViewState
      )

    // RebateState.Clipped comes from the rebate itself, while the Clipping card above comes only
    // from the isClipping argument, so the two are independent.
    RebateState.Clipped ->
      SwiftlyVCouponCardViewState.Content.Clipped(
        id = this.id,
        style = style,
        flag = flag,
        imageSource = SwiftlyImageSource.Remote(urlString = this.imageThumbnailUrl),
        brandText = this.brand,
        valueText = this.displayValue,
        descriptionText = this.summary,
        expirationDate = stringProvider.formatted(Strings.coupon_core_expiry_prefix, expiryDate),
        buttonText = if (isButtonHidden) null else stringProvider.string(Strings.coupon_cta_clipped),
        tapAction = tapAction,
        buttonAction = if (isButtonHidden) null else buttonAction,
        visibilityTrackerViewState = visibilityTrackerViewState
      )

    RebateState.Redeemed ->
      SwiftlyVCouponCardViewState.Content.Redeemed(
        id = this.id,
        style = style,
        flag = flag,
        imageSource = SwiftlyImageSource.Remote(urlString = this.imageThumbnailUrl),
        brandText = this.brand,
        valueText = this.displayValue,
        descriptionText = this.summary,
        expirationDate = stringProvider.formatted(Strings.coupon_core_expiry_prefix, expiryDate),
        buttonText = if (isButtonHidden) null else stringProvider.string(Strings.coupon_cta_redeemed),
        tapAction = tapAction,
        buttonAction = if (isButtonHidden) null else buttonAction,
        visibilityTrackerViewState = visibilityTrackerViewState
      )
  }
}
