package com.caltano.platform.feature.loyalty.rebates

import com.caltano.platform.domain.loyalty.models.rebates.Rebate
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
 * Picks the card variant in a fixed order: clipping wins over failed, and both win over the
 * rebate's own state.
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
    // A missing expiration date gives an empty string rather than null, so every variant still
    // builds its expiry text from the prefix.
    dateFormatter.format(
      date = LocalDate.parse(it),
      format = expiryDateFormat
    )
  }.orEmpty()
  // All variants share this tracker, so visibility reports are keyed by the rebate id.
  val visibilityTrackerViewState = SwiftlyVisibilityTrackerViewState(
    trackedModelIdValue = this.id,
    didBecameVisible = onVisibilityChanged
  )

  // A flag is shown only when showFlag is set and the rebate has a tag. Both whens cover every
  // RebateTag, so a new tag needs a text and a style before this compiles.
  val flag = if (showFlag) this.tag?.let {
    SwiftlyFlagViewState(
      text = when (it) {
        RebateTag.FEATURED ->
          stringProvider.string(Strings.coupon_flag_featured)

        RebateTag.EXPIRING ->
          stringProvider.string(Strings.coupon_flag_expiring)

        RebateTag.NEW ->
          stringProvider.string(Strings.coupon_flag_new)
      },
      style = when (it) {
        RebateTag.FEATURED ->
          SwiftlyFlagStyle.CouponFeatured

        RebateTag.EXPIRING ->
          SwiftlyFlagStyle.CouponExpires

        RebateTag.NEW ->
          SwiftlyFlagStyle.CouponNew
      },
      radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard
    )
  } else {
    null
  }

  // This check comes before isFailed and state, so a rebate being clipped always shows the
  // clipping card.
  if (isClipping) {
    return SwiftlyVCouponCardViewState.Content.Clipping(
      trackedModelIdValue = this.id,
      style = style,
      flag = flag,
      image = SwiftlyImageSource.Remote(imageURL = this.imageThumbnailUrl),
      title = this.brand,
      subtitle = this.displayValue,
      description = this.summary,
      expiryText = stringProvider.formatted(Strings.coupon_core_expiry_prefix, expiryDate),
      buttonText = if (isButtonHidden) null else "",
      onCardAction = tapAction,
      onButtonActionId = if (isButtonHidden) null else buttonAction,
      visibilityTrackerViewState = visibilityTrackerViewState
    )
  }

  // A failure overrides the stored state until the caller clears isFailed.
  if (isFailed) {
    return SwiftlyVCouponCardViewState.Content.Failed(
      trackedModelIdValue = this.id,
      style = style,
      flag = flag,
      image = SwiftlyImageSource.Remote(imageURL = this.imageThumbnailUrl),
      title = this.brand,
      subtitle = this.displayValue,
      description = this.summary,
      expiryText = stringProvider.formatted(Strings.coupon_core_expiry_prefix, expiryDate),
      buttonText = if (isButtonHidden) null else stringProvider.string(Strings.coupon_cta_failed),
      onCardAction = tapAction,
      onButtonActionId = if (isButtonHidden) null else buttonAction,
      visibilityTrackerViewState = visibilityTrackerViewState
    )
  }

  // This when covers every Rebate.State, so a new state needs its own card branch. In every
  // branch, isButtonHidden removes the button text and the button action together.
  return when (this.state) {
    Rebate.State.AVAILABLE ->
      SwiftlyVCouponCardViewState.Content.Available(
        trackedModelIdValue = this.id,
        style = style,
        flag = flag,
        image = SwiftlyImageSource.Remote(imageURL = this.imageThumbnailUrl),
        title = this.brand,
        subtitle = this.displayValue,
        description = this.summary,
        expiryText = stringProvider.formatted(Strings.coupon_core_expiry_prefix, expiryDate),
        buttonText = if (isButtonHidden) null else stringProvider.string(Strings.rebate_cta_available),
        onCardAction = tapAction,
        onButtonActionId = if (isButtonHidden) null else buttonAction,
        visibilityTrackerViewState = visibilityTrackerViewState
      )

    Rebate.State.CLIPPED ->
      SwiftlyVCouponCardViewState.Content.Clipped(
        trackedModelIdValue = this.id,
        style = style,
        flag = flag,
        image = SwiftlyImageSource.Remote(imageURL = this.imageThumbnailUrl),
        title = this.brand,
        subtitle = this.displayValue,
        description = this.summary,
        expiryText = stringProvider.formatted(Strings.coupon_core_expiry_prefix, expiryDate),
        buttonText = if (isButtonHidden) null else stringProvider.string(Strings.coupon_cta_clipped),
        onCardAction = tapAction,
        onButtonActionId = if (isButtonHidden) null else buttonAction,
        visibilityTrackerViewState = visibilityTrackerViewState
      )

    Rebate.State.REDEEMED ->
      SwiftlyVCouponCardViewState.Content.Redeemed(
        trackedModelIdValue = this.id,
        style = style,
        flag = flag,
        image = SwiftlyImageSource.Remote(imageURL = this.imageThumbnailUrl),
        title = this.brand,
        subtitle = this.displayValue,
        description = this.summary,
        expiryText = stringProvider.formatted(Strings.coupon_core_expiry_prefix, expiryDate),
        buttonText = if (isButtonHidden) null else stringProvider.string(Strings.coupon_cta_redeemed),
        onCardAction = tapAction,
        onButtonActionId = if (isButtonHidden) null else buttonAction,
        visibilityTrackerViewState = visibilityTrackerViewState
      )
  }
}
