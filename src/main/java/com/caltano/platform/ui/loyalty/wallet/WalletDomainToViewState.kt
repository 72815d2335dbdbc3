/*
 * Turns loyalty domain data and wallet screen state into the view states drawn by the wallet UI:
 * challenge rows, the loyalty card, coupon cards, offer detail blocks and clip buttons. Every
 * challenge list goes through challengesCardsList. It applies the activating, error and status
 * maps held on WalletModelState to each challenge, then picks one of three card builders. The
 * loyalty card builder reads walletConfig.cardConfig to choose its top, middle, bottom and
 * background variants, filling them from loyaltyInfo or walletInfo. Rebates are first converted to
 * a StatefulClippableOffer, so the clip button and detail builders handle coupons, rebates and Cpg
 * offers through one type. Callbacks are stored in the view states or wrapped in lambdas, and none
 * is called while building.
 */
package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeFlag
import com.caltano.platform.domain.loyalty.models.challenges.ChallengePrizeType
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeStatus
import com.caltano.platform.domain.loyalty.models.coupons.Coupon
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.domain.loyalty.models.coupons.CouponTag
import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.domain.loyalty.models.rebates.RebateTag
import com.caltano.platform.framework.config.CardConfig
import com.caltano.platform.framework.config.CouponCardTicketStyle
import com.caltano.platform.framework.config.CouponsConfiguration
import com.caltano.platform.framework.config.LoyaltyIdSymbology
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDividerOrientation
import com.caltano.platform.ui.componentCore.SwiftlyDividerStrokeStyle
import com.caltano.platform.ui.componentCore.SwiftlyDividerThickness
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarSizeType
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarTextPosition
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import com.caltano.platform.ui.componentCore.loyalty.Background
import com.caltano.platform.ui.componentCore.loyalty.BarcodeSymbology
import com.caltano.platform.ui.componentCore.loyalty.BottomSection
import com.caltano.platform.ui.componentCore.loyalty.MiddleSection
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyZalsaNoMessageViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeStatusStyle
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreStyle
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyLoyaltyCardViewState
import com.caltano.platform.ui.componentCore.loyalty.TopSection
import com.caltano.platform.ui.loyalty.challenges.list.toPercentage
import com.caltano.platform.ui.loyalty.coupons.model.StatefulClippableOffer
import com.caltano.platform.ui.loyalty.coupons.model.UICouponState
import com.caltano.platform.ui.loyalty.wallet.utils.BarcodeUtilsCompanion as BarcodeUtils
import com.caltano.platform.util.SwiftlyNumberFormatter
import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import com.caltano.platform.util.date.toISO8601LocalDate
import com.caltano.platform.util.phone.PhoneNumberFormatter

/**
 * Builds the horizontal challenges row: a view-all headline above the cards from
 * challengesCardsList. Returns null, which leaves the row out, while the wallet shows its skeleton
 * or when no card can be built. The tap, activation, prize and visibility callbacks are handed to
 * every card unchanged.
 */
internal fun WalletModelState.challengesHorizontalListViewState(
  stringProvider: SwiftlyStringProvider,
  dateTimeFormatter: MultiplatformDateTimeFormatter,
  tapAction: (String) -> Unit,
  buttonAction: (String) -> Unit,
  prizeButtonAction: (String) -> Unit,
  viewAllAction: () -> Unit,
  onVisibilityChanged: (tag: String, visible: Boolean) -> Unit,
): SwiftlyHorizontalListViewState.Challenges? {
  // Checked before any mapping, so no card or string is built while the skeleton is showing.
  if (shouldShowSkeleton) return null

  // A null list drops the whole row, headline included. This happens when challenges were never
  // loaded or when every challenge mapped to no card.
  val challengeCards = challengesCardsList(
    walletState = this,
    stringProvider = stringProvider,
    dateTimeFormatter = dateTimeFormatter,
    onChallengeClick = tapAction,
    onActivationCtaClick = buttonAction,
    onPrizeCtaClick = prizeButtonAction,
    onVisibilityChanged = onVisibilityChanged,
  ) ?: return null

  // viewAllAction is wrapped in a new lambda, so it runs only when the headline is tapped, never
  // while this state is built.
  val viewAll = SwiftlyHeadlineViewState.ViewAll(
    title = stringProvider.string(Strings.wallet_challenges_row_title),
    tapAction = { viewAllAction() },
  )

  return SwiftlyHorizontalListViewState.Challenges(
    headlineViewState = viewAll,
    challengeCardViewStates = challengeCards,
  )
}

/**
 * Same rules as the horizontal row, but it produces the vertical list state. The only difference
 * is that the cards are copied into a new ArrayList before being handed over.
 */
internal fun WalletModelState.challengesVerticalListViewState(
  stringProvider: SwiftlyStringProvider,
  dateTimeFormatter: MultiplatformDateTimeFormatter,
  tapAction: (String) -> Unit,
  buttonAction: (String) -> Unit,
  prizeButtonAction: (String) -> Unit,
  viewAllAction: () -> Unit,
  onVisibilityChanged: (tag: String, visible: Boolean) -> Unit,
): SwiftlyVerticalListViewState.Challenges? {
  // Same early exit as the horizontal row: no list is built while the skeleton is showing.
  if (shouldShowSkeleton) return null

  val challengeCards = challengesCardsList(
    walletState = this,
    stringProvider = stringProvider,
    dateTimeFormatter = dateTimeFormatter,
    onChallengeClick = tapAction,
    onActivationCtaClick = buttonAction,
    onPrizeCtaClick = prizeButtonAction,
    onVisibilityChanged = onVisibilityChanged,
  ) ?: return null

  val viewAll = SwiftlyHeadlineViewState.ViewAll(
    title = stringProvider.string(Strings.wallet_challenges_row_title),
    tapAction = { viewAllAction() },
  )

  // ArrayList(challengeCards) gives the vertical state its own mutable copy of the mapped cards.
  return SwiftlyVerticalListViewState.Challenges(
    headlineViewState = viewAll,
    challengeCardViewStates = ArrayList(challengeCards),
  )
}

/**
 * Maps each Challenge to a card, laying the wallet's per-challenge state over the domain data.
 * Returns null when challenges is null or when the mapped list is empty; both public callers then
 * return null for the whole row.
 */
private fun challengesCardsList(
  walletState: WalletModelState,
  stringProvider: SwiftlyStringProvider,
  dateTimeFormatter: MultiplatformDateTimeFormatter,
  onChallengeClick: (String) -> Unit,
  onActivationCtaClick: (String) -> Unit,
  onPrizeCtaClick: (String) -> Unit,
  onVisibilityChanged: (tag: String, visible: Boolean) -> Unit,
): List<SwiftlyChallengeCardViewState>? {
  // A null challenges list and an empty one end the same way. The null case returns before
  // mapping, and the empty case returns null through ifEmpty below.
  val challenges = walletState.challenges ?: return null
  // mapNotNull drops any challenge whose builder returns null. Only
  // toSwiftlyChallengeCardViewState can return null, and only for status NONE.
  val challengeTypes = challenges.mapNotNull {
    val isActivating = walletState.challengesActivatingIds.contains(it.challengeId)
    val hasError = walletState.challengesErrorIds.contains(it.challengeId)
    // A status stored in challengesStateById overrides the fetched status. For example, a
    // challenge fetched as NOT_ACTIVATED but stored there as ACTIVE is drawn as an ACTIVE card.
    // The override is applied to a copy, not to the list entry.
    val status = walletState.challengesStateById[it.challengeId] ?: it.status
    val challenge = it.copy(status = status)
    // Order matters here. An id found in both challengesActivatingIds and challengesErrorIds gets
    // the activating card. The activating and error cards ignore status; status picks the card
    // only when neither set holds the id.
    when {
      isActivating -> challenge.toSwiftlyChallengeCardActivationViewState(stringProvider, onChallengeClick, onVisibilityChanged)
      hasError -> challenge.toSwiftlyChallengeCardActivationErrorViewState(stringProvider, onActivationCtaClick, onChallengeClick, onVisibilityChanged)
      else -> challenge.toSwiftlyChallengeCardViewState(stringProvider, dateTimeFormatter, onChallengeClick, onActivationCtaClick, onPrizeCtaClick, onVisibilityChanged)
    }
  }

  // ifEmpty turns an empty result into null. A list where every challenge is NONE therefore hides
  // the row the same way missing data does.
  return challengeTypes.ifEmpty { null }
}

/**
 * Builds the loyalty card from four sections, each chosen independently by
 * walletConfig.cardConfig. Counts and points come from loyaltyInfo when it is present and from
 * walletInfo otherwise. Missing values become placeholder strings, zeros or empty text, never
 * nulls. stringProvider must be an AndroidSwiftlyStringProvider, because the cast below throws
 * ClassCastException for any other implementation.
 */
internal fun WalletModelState.loyaltyCardViewState(
  stringProvider: SwiftlyStringProvider,
  swiftlyNumberFormatter: SwiftlyNumberFormatter,
  swiftlyPhoneNumberFormatter: PhoneNumberFormatter,
  showPhoneNumberAsBarcodeEnabled: Boolean,
  onClippedCouponsClicked: () -> Unit,
  onAddedRewardsClicked: () -> Unit,
  onRedeemedRewardsClicked: () -> Unit,
  onBarcodeExpandClicked: () -> Unit,
): SwiftlyLoyaltyCardViewState {
  val androidStringProvider = stringProvider as AndroidSwiftlyStringProvider
  // Fetched once and reused as the unit word inside the points-balance, expiring-points and
  // next-level texts.
  val pointsLabel = stringProvider.string(Strings.loyalty_card_points_label)
  val walletInfo = this.walletInfo
  val loyaltyWalletInfo = this.loyaltyInfo
  // Adds clipped coupons and clipped rebates, counting a null rebate total as 0; for example, 4
  // coupons and null rebates give 4. A null walletInfo leaves the total null, and the card then
  // shows the count error placeholder.
  val clippedContent = walletInfo?.run {
    clippedCouponsCount + (clippedRebatesCount ?: 0)
  }
  // Whether loyaltyInfo is present decides the source of all five values below together. There is
  // no per-field fallback, so a null field inside a non-null loyaltyInfo stays null even when
  // walletInfo holds a value for it.
  val addedRewardsContent = if (loyaltyWalletInfo != null) loyaltyWalletInfo.addedRewardsCount else walletInfo?.addedRewardsCount
  val pointBalance = if (loyaltyWalletInfo != null) loyaltyWalletInfo.pointsBalance else walletInfo?.points
  val pointsProgress = if (loyaltyWalletInfo != null) loyaltyWalletInfo.pointsProgress else walletInfo?.pointsProgress
  val expiringPoints = if (loyaltyWalletInfo != null) loyaltyWalletInfo.expiringPoints else walletInfo?.expiringPoints
  val pointsForNextLevel = if (loyaltyWalletInfo != null) loyaltyWalletInfo.pointsNeededForNextLevel else walletInfo?.pointsNeededForNextLevel
  // Each top variant leaves out the counts its config excludes. The welcome text is always derived
  // from profileUsername, whichever variant is chosen.
  val topSection = when (walletConfig.cardConfig.topConfig) {
    CardConfig.Top.AllElements -> TopSection.AllElements(
      username = profileUsername,
      clippedCouponsCount = clippedContent.countOrErrorState(androidStringProvider),
      clippedCouponsCountText = stringProvider.string(Strings.loyalty_card_clipped_coupons_caption),
      addedRewardsCount = addedRewardsContent.countOrErrorState(androidStringProvider),
      addedRewardsCountText = stringProvider.string(Strings.loyalty_card_added_rewards_caption),
      welcomeText = profileUsername.toUserWelcomeText(androidStringProvider),
    )
    CardConfig.Top.NoCoupons -> TopSection.NoCoupons(
      username = profileUsername,
      addedRewardsCount = addedRewardsContent.countOrErrorState(androidStringProvider),
      addedRewardsCountText = stringProvider.string(Strings.loyalty_card_added_rewards_caption),
      welcomeText = profileUsername.toUserWelcomeText(androidStringProvider),
    )
    CardConfig.Top.NoRewards -> TopSection.NoRewards(
      username = profileUsername,
      clippedCouponsCount = clippedContent.countOrErrorState(androidStringProvider),
      clippedCouponsCountText = stringProvider.string(Strings.loyalty_card_clipped_coupons_caption),
      welcomeText = profileUsername.toUserWelcomeText(androidStringProvider),
    )
    CardConfig.Top.NoRewardsAndNoCoupons -> TopSection.NoRewardsAndNoCoupons(
      username = profileUsername,
      welcomeText = profileUsername.toUserWelcomeText(androidStringProvider),
    )
  }

  // Middle variants differ only in whether they show the expiring-points line and the progress
  // bar. rewardPoints is passed through toString first, so a null balance becomes the text null.
  // toFormattedPoints finds no digits in it and returns the empty-points string.
  val middleSection = when (walletConfig.cardConfig.middleConfig) {
    // A null expiringPoints becomes an empty argument to the expiring text. The expiry date falls
    // back to an empty string, progress to 0f and points-to-next-level to 0. The expiry date is
    // always read from walletInfo, even when loyaltyInfo supplies the points.
    CardConfig.Middle.AllElements -> MiddleSection.AllElements(
      rewardPoints = pointBalance.toString().toFormattedPoints(swiftlyNumberFormatter, stringProvider),
      pointsLabel = pointsLabel,
      expiringRewardPointsText = stringProvider.formatted(Strings.loyalty_card_expiring_points, expiringPoints?.toString() ?: "", pointsLabel),
      expiringRewardPointsExpiryDate = walletInfo?.rewardPointsExpiryDate ?: "",
      progress = pointsProgress ?: 0f,
      pointsToNextReward = stringProvider.formatted(Strings.loyalty_card_points_for_next_level, pointsForNextLevel ?: 0, pointsLabel),
    )
    CardConfig.Middle.NoExpiry -> MiddleSection.NoExpiry(
      rewardPoints = pointBalance.toString().toFormattedPoints(swiftlyNumberFormatter, stringProvider),
      pointsLabel = pointsLabel,
      progress = pointsProgress ?: 0f,
      pointsToNextReward = stringProvider.formatted(Strings.loyalty_card_points_for_next_level, pointsForNextLevel ?: 0, pointsLabel),
    )
    CardConfig.Middle.NoProgressBar -> MiddleSection.NoProgressBar(
      rewardPoints = pointBalance.toString().toFormattedPoints(swiftlyNumberFormatter, stringProvider),
      pointsLabel = pointsLabel,
      expiringRewardPointsText = stringProvider.formatted(Strings.loyalty_card_expiring_points, expiringPoints?.toString() ?: "", pointsLabel),
      expiringRewardPointsExpiryDate = walletInfo?.rewardPointsExpiryDate ?: "",
    )
    // None carries no data, so the point values computed above go unused under this config.
    CardConfig.Middle.None -> MiddleSection.None
  }

  // The config is bound to a val so that the Banner and DynamicBanner branches can read their
  // threshold or interval from config.value.
  val bottomSection = when (val config = walletConfig.cardConfig.bottomConfig) {
    // The ID variant shows the unprefixed id as text rather than as a barcode.
    CardConfig.Bottom.Id ->
      BottomSection.ID(
        if (showPhoneNumberAsBarcodeEnabled) {
          // With phone display on, the sanitized id goes to the phone formatter as it is; the
          // empty-id placeholder below is not applied on this path.
          swiftlyPhoneNumberFormatter.formatPhoneNumber(sanitizedBarcodeString)
        } else {
          // An empty id is replaced by the no-loyalty-id string.
          sanitizedBarcodeString.ifEmpty { stringProvider.string(Strings.loyalty_card_no_loyalty_id) }
        }
      )
    // The barcode text and the availability flag are both derived from the prefixed id, following
    // the same symbology test.
    CardConfig.Bottom.Barcode -> {
      val symbology = walletConfig.loyaltyIdSymbology
      val barcode = when (symbology) {
        // Both UPC-A symbologies sanitize the id and then ask for a UPC-A compatible string. A
        // null from that check means the id cannot be drawn, so the no-barcode text is shown
        // instead. Every other symbology only needs a non-empty prefixed id.
        LoyaltyIdSymbology.UPC_A,
        LoyaltyIdSymbology.UPC_A_COMPATIBLE -> BarcodeUtils.upcACompatibleString(BarcodeUtils.sanitizedUPCAString(sanitizedBarcodeStringWithPrefix))
          ?: stringProvider.string(Strings.loyalty_card_no_barcode)
        else -> sanitizedBarcodeStringWithPrefix.ifEmpty { stringProvider.string(Strings.loyalty_card_no_barcode) }
      }
      // Each configured symbology maps to a drawing symbology. The compatible and ALT variants
      // reuse their base type, so UPC_A_COMPATIBLE draws as UPC_A and CODE_128_ALT draws as
      // CODE_128.
      val barcodeType = when (walletConfig.loyaltyIdSymbology) {
        LoyaltyIdSymbology.CODE_128 -> BarcodeSymbology.CODE_128
        LoyaltyIdSymbology.CODE_39 -> BarcodeSymbology.CODE_39
        LoyaltyIdSymbology.PDF_417 -> BarcodeSymbology.PDF_417
        LoyaltyIdSymbology.UPC_A -> BarcodeSymbology.UPC_A
        LoyaltyIdSymbology.UPC_A_COMPATIBLE -> BarcodeSymbology.UPC_A
        LoyaltyIdSymbology.CODE_128_ALT -> BarcodeSymbology.CODE_128
        LoyaltyIdSymbology.PDF_417_ALT -> BarcodeSymbology.PDF_417
      }
      // Repeats the test that chose the barcode text, so isBarcodeAvailable is false in exactly
      // the cases where the placeholder text was chosen. The two when blocks must change together.
      val isBarcodeAvailable = when (symbology) {
        LoyaltyIdSymbology.UPC_A,
        LoyaltyIdSymbology.UPC_A_COMPATIBLE -> BarcodeUtils.upcACompatibleString(BarcodeUtils.sanitizedUPCAString(sanitizedBarcodeStringWithPrefix)) != null
        else -> sanitizedBarcodeStringWithPrefix.isNotEmpty()
      }
      // onBarcodeExpandClicked is given to the barcode section here and to the card itself at the
      // end.
      BottomSection.Barcode(
        loyaltyId = barcode,
        barcodeSymbology = barcodeType,
        isBarcodeAvailable = isBarcodeAvailable,
        onEnlargeClicked = onBarcodeExpandClicked,
      )
    }
    is CardConfig.Bottom.Banner ->
      BottomSection.Banner(
        loyaltyId = sanitizedBarcodeStringWithPrefix,
        image = if ((pointBalance ?: 0) < config.value) {
          // A missing balance counts as 0. With a threshold of 500, a balance of 499 selects
          // UpToThreshold, and a balance of 500 or more selects OverThreshold.
          BottomSection.Banner.BannerImage.UpToThreshold
        } else {
          BottomSection.Banner.BannerImage.OverThreshold
        },
      )
    is CardConfig.Bottom.DynamicBanner -> {
      // Banner title and subtitle from walletInfo win. A null or empty value falls back to a
      // default chosen from rewardsEarned. This variant shows the id without the prefix, unlike
      // Banner and Barcode.
      val bannerTitle = walletInfo?.bannerTitle
      val bannerSubtitle = walletInfo?.bannerSubtitle
      val pointsBalance = pointBalance?.toString() ?: ""
      val interval = config.value

      // Integer division counts whole rewards earned. A balance of 2500 with an interval of 1000
      // gives 2, and a balance of 999 gives 0. A missing or non-numeric balance counts as 0.
      // config.value must not be 0, or the division throws ArithmeticException.
      val rewardsEarned = (pointsBalance.toIntOrNull() ?: 0) / interval

      BottomSection.DynamicBanner(
        loyaltyId = sanitizedBarcodeString,
        title = bannerTitle.orDefaultTitleMessage(rewardsEarned, stringProvider),
        subtitle = bannerSubtitle.orDefaultSubtitle(rewardsEarned, stringProvider),
      )
    }
  }

  // The background depends only on backgroundConfig. Image maps to the plastic-surface image.
  val backgroundType = when (walletConfig.cardConfig.backgroundConfig) {
    CardConfig.Background.Image -> Background.PlasticSurfaceImage
    CardConfig.Background.DefaultCard -> Background.DefaultCard
  }

  // The card stores the tap callbacks as given; none of them is called while the card is built.
  return SwiftlyLoyaltyCardViewState(
    topSection = topSection,
    middleSection = middleSection,
    bottomSection = bottomSection,
    background = backgroundType,
    onClippedCouponsClicked = onClippedCouponsClicked,
    onAddedRewardsClicked = onAddedRewardsClicked,
    onRedeemedRewardsClicked = onRedeemedRewardsClicked,
    onBarcodeExpandClicked = onBarcodeExpandClicked,
  )
}

/**
 * Returns the count as text, or the error placeholder when it is null, so a missing count shows as
 * an error instead of as 0.
 */
private fun Int?.countOrErrorState(stringProvider: AndroidSwiftlyStringProvider): String =
  this?.toString() ?: stringProvider.string(Strings.loyalty_card_count_error_placeholder)

/**
 * Greets by name when the username has text; an empty username gets the generic greeting.
 */
private fun String.toUserWelcomeText(stringProvider: AndroidSwiftlyStringProvider): String =
  if (isNotEmpty()) {
    stringProvider.formatted(Strings.loyalty_card_greeting_with_username, this)
  } else {
    stringProvider.string(Strings.loyalty_card_greeting_no_username)
  }

/**
 * Keeps only digit characters before parsing, so separators are dropped: "1,250" becomes 1250,
 * which the number formatter then formats. When no digits remain, as with "" or the text null, or
 * when the digits overflow Int, the empty-points string is returned.
 */
fun String.toFormattedPoints(
  swiftlyNumberFormatter: SwiftlyNumberFormatter,
  swiftlyStringProvider: SwiftlyStringProvider,
): String =
  this.filter { it.isDigit() }.toIntOrNull()?.let { pointsBalance ->
    swiftlyNumberFormatter.formatNumber(pointsBalance)
  } ?: swiftlyStringProvider.string(Strings.loyalty_card_points_empty)

/**
 * Returns the banner title when it has text. Otherwise it picks a default, and only a
 * rewardsEarned of exactly 0 selects the below-threshold text.
 */
private fun String?.orDefaultTitleMessage(rewardsEarned: Int, stringProvider: SwiftlyStringProvider): String =
  when {
    isNullOrEmpty() -> {
      when (rewardsEarned) {
        0 -> stringProvider.string(Strings.loyalty_card_banner_title_below_threshold)
        else -> stringProvider.string(Strings.loyalty_card_banner_title_above_threshold)
      }
    }
    else -> this
  }

/**
 * Uses the same fallback rule as the title, but the above-threshold subtitle is formatted with the
 * count itself; for example, 2 rewards puts 2 into that string.
 */
private fun String?.orDefaultSubtitle(rewardsEarned: Int, stringProvider: SwiftlyStringProvider): String =
  when {
    isNullOrEmpty() ->
      when (rewardsEarned) {
        0 -> stringProvider.string(Strings.loyalty_card_banner_subtitle_below_threshold)
        else -> stringProvider.formatted(Strings.loyalty_card_banner_subtitle_above_threshold, rewardsEarned)
      }
    else -> this
  }

/**
 * Ticket style maps to TICKET, and None maps to BUTTON.
 */
fun CouponsConfiguration.vCouponCardStyle(): SwiftlyVCouponCardStyle =
  when (listCouponCardStyle) {
    CouponCardTicketStyle.Ticket -> SwiftlyVCouponCardStyle.TICKET
    CouponCardTicketStyle.None -> SwiftlyVCouponCardStyle.BUTTON
  }

/**
 * Builds a vertical coupon card. isClipping wins over isFailed, and both win over couponState. An
 * UNCLAIMED coupon that is still marked clipping therefore shows the Clipping variant. All
 * variants receive the same arguments except their CTA text.
 */
fun Coupon.toVCouponCardViewState(
  stringProvider: SwiftlyStringProvider,
  style: SwiftlyVCouponCardStyle,
  isClipping: Boolean,
  isFailed: Boolean,
  tapAction: (String) -> Unit,
  buttonAction: (String) -> Unit,
  onVisibilityChanged: (tag: String, visible: Boolean) -> Unit,
): SwiftlyVCouponCardViewState.Content {
  // The tracker carries the coupon id together with onVisibilityChanged.
  val visibilityTracker = SwiftlyVisibilityTrackerViewState(
    id = id,
    onVisibilityChanged = onVisibilityChanged,
  )

  // A coupon without a tag gets no flag.
  val tag = couponTag?.toCardFlagViewState(stringProvider)
  val image = SwiftlyImageSource.Remote(urlString = imageUrl)
  // A display override, when present, replaces the formatted expiry text completely.
  val expiryDate = getExpiryDate(stringProvider)
  return when {
    // The Clipping variant gets an empty CTA text. Every other variant takes its CTA text from the
    // strings table.
    isClipping -> SwiftlyVCouponCardViewState.Content.Clipping(id, style, tag, image, brandName, valueDisplay, offerDescription, expiryDate, "", tapAction, buttonAction, visibilityTracker)
    isFailed -> SwiftlyVCouponCardViewState.Content.Failed(id, style, tag, image, brandName, valueDisplay, offerDescription, expiryDate, stringProvider.string(Strings.coupon_cta_failed), tapAction, buttonAction, visibilityTracker)
    else -> when (couponState) {
      CouponState.UNCLAIMED -> SwiftlyVCouponCardViewState.Content.Available(id, style, tag, image, brandName, valueDisplay, offerDescription, expiryDate, stringProvider.string(Strings.coupon_cta_available), tapAction, buttonAction, visibilityTracker)
      CouponState.CLAIMED -> SwiftlyVCouponCardViewState.Content.Clipped(id, style, tag, image, brandName, valueDisplay, offerDescription, expiryDate, stringProvider.string(Strings.coupon_cta_clipped), tapAction, buttonAction, visibilityTracker)
      CouponState.REDEEMED -> SwiftlyVCouponCardViewState.Content.Redeemed(id, style, tag, image, brandName, valueDisplay, offerDescription, expiryDate, stringProvider.string(Strings.coupon_cta_redeemed), tapAction, buttonAction, visibilityTracker)
      CouponState.EXPIRED -> SwiftlyVCouponCardViewState.Content.Expired(id, style, tag, image, brandName, valueDisplay, offerDescription, expiryDate, stringProvider.string(Strings.coupon_cta_expired), tapAction, buttonAction, visibilityTracker)
    }
  }
}

/**
 * Horizontal counterpart of toVCouponCardViewState, with the same order of isClipping, isFailed
 * and couponState. It takes no style, brand name or visibility tracker.
 */
fun Coupon.toHCouponCardViewState(
  stringProvider: SwiftlyStringProvider,
  isClipping: Boolean,
  isFailed: Boolean,
  tapAction: (String) -> Unit,
  buttonAction: (String) -> Unit,
): SwiftlyHCouponCardViewState.Content {
  val tag = couponTag?.toCardFlagViewState(stringProvider)
  val image = SwiftlyImageSource.Remote(urlString = imageUrl)
  val expiryDate = getExpiryDate(stringProvider)
  return when {
    isClipping -> SwiftlyHCouponCardViewState.Content.Clipping(id, tag, image, valueDisplay, offerDescription, expiryDate, "", tapAction, buttonAction)
    isFailed -> SwiftlyHCouponCardViewState.Content.Failed(id, tag, image, valueDisplay, offerDescription, expiryDate, stringProvider.string(Strings.coupon_cta_failed), tapAction, buttonAction)
    else -> when (couponState) {
      CouponState.UNCLAIMED -> SwiftlyHCouponCardViewState.Content.Available(id, tag, image, valueDisplay, offerDescription, expiryDate, stringProvider.string(Strings.coupon_cta_available), tapAction, buttonAction)
      CouponState.CLAIMED -> SwiftlyHCouponCardViewState.Content.Clipped(id, tag, image, valueDisplay, offerDescription, expiryDate, stringProvider.string(Strings.coupon_cta_clipped), tapAction, buttonAction)
      CouponState.REDEEMED -> SwiftlyHCouponCardViewState.Content.Redeemed(id, tag, image, valueDisplay, offerDescription, expiryDate, stringProvider.string(Strings.coupon_cta_redeemed), tapAction, buttonAction)
      CouponState.EXPIRED -> SwiftlyHCouponCardViewState.Content.Expired(id, tag, image, valueDisplay, offerDescription, expiryDate, stringProvider.string(Strings.coupon_cta_expired), tapAction, buttonAction)
    }
  }
}

/**
 * When expirationDateDisplayOverride is null, expireAt is inserted into the expiry prefix string.
 */
private fun Coupon.getExpiryDate(stringProvider: SwiftlyStringProvider): String =
  expirationDateDisplayOverride ?: stringProvider.formatted(Strings.coupon_core_expiry_prefix, expireAt)

/**
 * Each coupon tag gets its own text and style. All three use the ProductCard radius.
 */
fun CouponTag.toCardFlagViewState(stringProvider: SwiftlyStringProvider): SwiftlyFlagViewState =
  when (this) {
    CouponTag.NEW -> SwiftlyFlagViewState(
      text = stringProvider.string(Strings.coupon_flag_new),
      style = SwiftlyFlagStyle.CouponNew,
      radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
    )
    CouponTag.FEATURED -> SwiftlyFlagViewState(
      text = stringProvider.string(Strings.coupon_flag_featured),
      style = SwiftlyFlagStyle.CouponFeatured,
      radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
    )
    CouponTag.EXPIRING -> SwiftlyFlagViewState(
      text = stringProvider.string(Strings.coupon_flag_expiring),
      style = SwiftlyFlagStyle.CouponExpires,
      radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
    )
  }

/**
 * Chooses between a no-network state and a generic refresh state. A null error, or any error other
 * than Error.Network, takes the generic path. The title is always null, and both states use the
 * same icon colour.
 */
fun Error?.toCouponDetailsErrorState(stringProvider: SwiftlyStringProvider): SwiftlyEmptyStateViewState {
  val isNetworkError = this is Error.Network
  return SwiftlyEmptyStateViewState(
    icon = if (isNetworkError) SemanticIcon.NoWifi else SemanticIcon.Error,
    iconColor = SemanticColor.AdditionalFail,
    title = null,
    text = if (isNetworkError) stringProvider.string(Strings.product_details_error_no_network) else stringProvider.string(Strings.common_error_refresh),
  )
}

/**
 * Builds the clip button for an offer detail view. A null receiver, or a uiState none of the
 * branches name, gets a Loading button with empty text. onClick may be null and is passed through
 * unchanged.
 */
internal fun StatefulClippableOffer?.toCouponClipButtonState(
  stringProvider: SwiftlyStringProvider,
  shouldDisableButton: Boolean,
  onClick: (() -> Unit)?,
): SwiftlyButtonViewState? {
  // The elvis after this when applies to the whole expression. Only the available branch can
  // produce null, through takeIf, so it is the only path that returns no button.
  val state = when (this?.uiState) {
    // UNCLAIMED and AVAILABLE share one button. Coupon and Cpg offers use the coupon clip text,
    // and Rebate uses its own text.
    UICouponState.UNCLAIMED,
    UICouponState.AVAILABLE,
    -> CouponClipButtonState(
      buttonState = SwiftlyButtonState.Active,
      buttonIcon = SemanticIcon.Clip,
      buttonIconOrientation = SwiftlyIconOrientation.Leading,
      buttonText = stringProvider.string(
        when (this) {
          is StatefulClippableOffer.Coupon,
          -> Strings.coupon_details_clip_button_available_text
          is StatefulClippableOffer.Rebate,
          -> Strings.rebate_cta_available
          is StatefulClippableOffer.Cpg,
          -> Strings.coupon_details_clip_button_available_text
        },
      ),
    ).takeIf { this is StatefulClippableOffer.Rebate || !shouldDisableButton } // only rebates keep the button while disabled
    // A failed clip shows the error icon and error text in the Failed state.
    UICouponState.FAILED,
    -> CouponClipButtonState(
      buttonState = SwiftlyButtonState.Failed,
      buttonIcon = SemanticIcon.Error,
      buttonIconOrientation = SwiftlyIconOrientation.Leading,
      buttonText = stringProvider.string(Strings.coupon_details_clip_button_error_text),
    )
    // A clipped offer shows Success, or Inactive when shouldDisableButton is set. Unlike the
    // available branch, it always yields a button.
    UICouponState.CLAIMED,
    -> CouponClipButtonState(
      buttonState = if (shouldDisableButton) {
        SwiftlyButtonState.Inactive
      } else {
        SwiftlyButtonState.Success
      },
      buttonIcon = SemanticIcon.Check,
      buttonIconOrientation = SwiftlyIconOrientation.Leading,
      buttonText = stringProvider.string(Strings.coupon_details_clip_button_clipped_text),
    )
    // Redeemed and expired buttons are Inactive and are later built as text-only content, so their
    // icon and orientation values are never shown.
    UICouponState.REDEEMED,
    -> CouponClipButtonState(
      buttonState = SwiftlyButtonState.Inactive,
      buttonIcon = SemanticIcon.Clip,
      buttonIconOrientation = SwiftlyIconOrientation.None,
      buttonText = stringProvider.string(Strings.coupon_details_clip_button_redeemed_text),
    )
    UICouponState.EXPIRED,
    -> CouponClipButtonState(
      buttonState = SwiftlyButtonState.Inactive,
      buttonIcon = SemanticIcon.Clip,
      buttonIconOrientation = SwiftlyIconOrientation.None,
      buttonText = stringProvider.string(Strings.coupon_details_clip_button_expired_text),
    )
    else -> CouponClipButtonState(
      buttonState = SwiftlyButtonState.Loading,
      buttonIcon = SemanticIcon.Clip,
      buttonIconOrientation = SwiftlyIconOrientation.Leading,
      buttonText = "",
    )
  } ?: return null

  // REDEEMED and EXPIRED get text-only content. Every other state, including Loading with its
  // empty text, shows an icon with text.
  val content = when (this?.uiState) {
    UICouponState.REDEEMED, UICouponState.EXPIRED -> SwiftlyButtonContent.Text(text = state.buttonText)
    else -> SwiftlyButtonContent.IconWithText(
      icon = SwiftlyButtonIcon(
        icon = state.buttonIcon,
        orientation = state.buttonIconOrientation,
      ),
      text = state.buttonText,
    )
  }

  // Every state shares the Clip style and Tall height; only content, state and onClick vary.
  return SwiftlyButtonViewState(
    content = content,
    style = SwiftlyButtonStyle.Clip,
    state = state.buttonState,
    height = SwiftlyButtonHeight.Tall,
    onClick = onClick,
  )
}

/**
 * Builds the offer detail block. A null offer yields a Skeleton in the given style. Otherwise
 * state picks the variant: CLAIMED and UNCLAIMED both map to Available, and REDEEMED and EXPIRED
 * each have their own variant.
 */
internal fun StatefulClippableOffer?.toCouponCoreViewState(
  stringProvider: SwiftlyStringProvider,
  style: SwiftlyCouponCoreStyle,
  useExpiryOverride: Boolean,
): SwiftlyCouponCoreViewState {
  if (this == null) return SwiftlyCouponCoreViewState.Skeleton(style = style)
  // Rebates get their own section header, and Coupon and Cpg share the coupon header.
  val headline = when (this) {
    is StatefulClippableOffer.Cpg,
    is StatefulClippableOffer.Coupon,
    -> SwiftlyHeadlineViewState.Simple(title = stringProvider.string(Strings.coupon_core_details_header))
    is StatefulClippableOffer.Rebate,
    -> SwiftlyHeadlineViewState.Simple(title = stringProvider.string(Strings.coupon_core_details_rebate_header))
  }
  // The flag is built only when useExpiryOverride is true; when it is false, the offer's tag is
  // ignored.
  val tag = if (useExpiryOverride) tag?.toCardFlagViewState(stringProvider = stringProvider) else null

  // Every branch builds the same horizontal solid divider, and each sets hasNoImage when the image
  // URL is an empty string.
  return when (state) {
    CouponState.CLAIMED,
    CouponState.UNCLAIMED,
    -> SwiftlyCouponCoreViewState.Content.Available(
      id = id,
      style = style,
      flag = tag,
      imageSource = SwiftlyImageSource.Remote(urlString = image),
      brandText = brand,
      valueText = displayValue,
      descriptionText = description,
      expirationDate = getExpiryDate(stringProvider, Strings.coupon_details_active_state_expiry_prefix),
      hasNoImage = image.isEmpty(),
      descriptionHeader = headline,
      dividerViewState = SwiftlyDividerViewState(
        orientation = SwiftlyDividerOrientation.Horizontal,
        strokeStyle = SwiftlyDividerStrokeStyle.Solid,
        thickness = SwiftlyDividerThickness.Standard,
      ),
      limitsText = when (this) {
        is StatefulClippableOffer.Coupon,
        is StatefulClippableOffer.Cpg,
        -> null
        is StatefulClippableOffer.Rebate -> {
          // Before clipping, a rebate shows the total number of redemptions it allows; after
          // clipping, it shows how many remain. With a maximum of 3 and 1 remaining, an unclaimed
          // rebate shows 3 and a claimed one shows 1.
          val redemptionsRemaining = if (state == CouponState.CLAIMED) {
            redemptionsRemaining
          } else {
            maximumRedemptions
          }
          // The count goes into the format arguments as a list of one value, to be filled into the
          // redemptions string.
          SwiftlyTextViewState(
            semanticText = SemanticText.FormattedRes(Strings.rebate_available_redemptions, listOf(redemptionsRemaining)),
            typography = SemanticTypography.CaptionRegular,
            color = SemanticColor.LayoutOnSurfaceSecondary,
          )
        }
      },
    )
    // A missing redeemed date becomes an empty string. Redeemed uses the active-state expiry
    // prefix, as Available does.
    CouponState.REDEEMED,
    -> SwiftlyCouponCoreViewState.Content.Redeemed(
      id = id,
      style = style,
      flag = tag,
      imageSource = SwiftlyImageSource.Remote(urlString = image),
      brandText = brand,
      valueText = displayValue,
      descriptionText = description,
      expirationDate = getExpiryDate(stringProvider, Strings.coupon_details_active_state_expiry_prefix),
      hasNoImage = image.isEmpty(),
      descriptionHeader = headline,
      redeemedDate = redeemedDate ?: "",
      dividerViewState = SwiftlyDividerViewState(
        orientation = SwiftlyDividerOrientation.Horizontal,
        strokeStyle = SwiftlyDividerStrokeStyle.Solid,
        thickness = SwiftlyDividerThickness.Standard,
      ),
    )
    // Only the expired variant uses the expired-state expiry prefix. Neither it nor Redeemed
    // carries a limits text.
    CouponState.EXPIRED -> SwiftlyCouponCoreViewState.Content.Expired(
      id = id,
      style = style,
      flag = tag,
      imageSource = SwiftlyImageSource.Remote(urlString = image),
      brandText = brand,
      valueText = displayValue,
      descriptionText = description,
      expirationDate = getExpiryDate(stringProvider, Strings.coupon_details_expired_state_expiry_prefix),
      hasNoImage = image.isEmpty(),
      descriptionHeader = headline,
      dividerViewState = SwiftlyDividerViewState(
        orientation = SwiftlyDividerOrientation.Horizontal,
        strokeStyle = SwiftlyDividerStrokeStyle.Solid,
        thickness = SwiftlyDividerThickness.Standard,
      ),
    )
  }
}

/**
 * Only the Coupon variant honours a display override. Rebate and Cpg always put expirationDate
 * into the given prefix string.
 */
private fun StatefulClippableOffer.getExpiryDate(stringProvider: SwiftlyStringProvider, expiryDateTextId: Strings): String {
  return when (this) {
    is StatefulClippableOffer.Coupon ->
      expirationDateDisplayOverride ?: stringProvider.formatted(expiryDateTextId, expirationDate)
    else -> stringProvider.formatted(expiryDateTextId, expirationDate)
  }
}

/**
 * Converts a Rebate into the offer model used by the detail builders. It maps rebate state and tag
 * onto the coupon enums so that shared code can treat the rebate like a coupon. isCpg selects the
 * Cpg variant, which carries no redemption counts.
 */
internal fun Rebate.toStatefulClippableOffer(
  isCpg: Boolean,
  multiplatformDateTimeFormatter: MultiplatformDateTimeFormatter,
  expiryDateFormat: DateFormat,
): StatefulClippableOffer {
  // Available, Clipped and Redeemed map to UNCLAIMED, CLAIMED and REDEEMED. No rebate state maps
  // to EXPIRED.
  val couponState = when (state) {
    RebateState.Available -> CouponState.UNCLAIMED
    RebateState.Clipped -> CouponState.CLAIMED
    RebateState.Redeemed -> CouponState.REDEEMED
  }
  // A rebate without a tag stays untagged.
  val couponTag = when (tag) {
    RebateTag.New -> CouponTag.NEW
    RebateTag.Featured -> CouponTag.FEATURED
    RebateTag.ExpiringSoon -> CouponTag.EXPIRING
    null -> null
  }
  // expirationDate is converted to a string and parsed as an ISO-8601 local date. A parsed date is
  // formatted with expiryDateFormat. If parsing fails, the text is empty rather than the raw date.
  val expirationDateText = expirationDate.toString().toISO8601LocalDate()?.let {
    multiplatformDateTimeFormatter.format(it, expiryDateFormat)
  } ?: ""
  // uiState follows the same mapping as couponState, so a converted rebate never starts as FAILED
  // or in a loading state.
  val uiCouponState = when (state) {
    RebateState.Available -> UICouponState.UNCLAIMED
    RebateState.Clipped -> UICouponState.CLAIMED
    RebateState.Redeemed -> UICouponState.REDEEMED
  }
  // A null category gives an empty list; a non-null one gives a list of one.
  val categories = listOfNotNull(category)

  // Both constructors take the same arguments; title and id each fill two slots. Only the Rebate
  // variant carries the redemption counts.
  return if (isCpg) {
    // redeemedDate is set to null for both variants, so toCouponCoreViewState shows an empty
    // redeemed date for converted rebates.
    StatefulClippableOffer.Cpg(
      id = id, image = imageDetailsUrl, thumbnail = imageThumbnailUrl, state = couponState, tag = couponTag,
      brand = brand, value = displayValue, description = longDescription, summary = summary,
      expirationDate = expirationDateText, uiState = uiCouponState, categories = categories, redeemedDate = null,
      termsAndConditions = termsAndConditions, displayValue = title, clippingId = id,
    )
  } else {
    StatefulClippableOffer.Rebate(
      id = id, image = imageDetailsUrl, thumbnail = imageThumbnailUrl, state = couponState, tag = couponTag,
      brand = brand, value = displayValue, description = longDescription, summary = summary,
      expirationDate = expirationDateText, uiState = uiCouponState, categories = categories, redeemedDate = null,
      termsAndConditions = termsAndConditions, displayValue = title, clippingId = id,
      redemptionsRemaining = redemptionsRemaining, maximumRedemptions = maximumRedemptions,
    )
  }
}

/**
 * Builds the regular challenge card for the challenge's status and returns null for NONE, which
 * challengesCardsList then drops. The cast requires an AndroidSwiftlyStringProvider. All variants
 * share the id, image, brand, title, tap action, flag and visibility tracker; they differ in
 * description, CTA and progress.
 */
internal fun Challenge.toSwiftlyChallengeCardViewState(
  stringProvider: SwiftlyStringProvider,
  dateTimeFormatter: MultiplatformDateTimeFormatter,
  tapAction: (String) -> Unit,
  buttonAction: (String) -> Unit,
  prizeButtonAction: (String) -> Unit,
  onVisibilityChanged: (tag: String, visible: Boolean) -> Unit,
): SwiftlyChallengeCardViewState.Content? {
  val androidStringProvider = stringProvider as AndroidSwiftlyStringProvider
  // A missing days-remaining text becomes empty. Among the status cards, only NOT_ACTIVATED uses
  // this footnote; the others show the end date or nothing.
  val footnote = activationDaysRemainingText.orEmpty()
  val visibilityTracker = SwiftlyVisibilityTrackerViewState(
    id = challengeId,
    onVisibilityChanged = onVisibilityChanged,
  )
  return when (status) {
    // Among the status cards, only this variant takes buttonAction as its CTA handler.
    ChallengeStatus.NOT_ACTIVATED -> {
      SwiftlyChallengeCardViewState.Content.NonActivated(
        id = challengeId,
        imageUrl = imageThumbnailUrl,
        brandName = brandName,
        challengeTitle = displayName,
        challengeDescription = footnote,
        onClick = tapAction,
        activateCta = SwiftlyButtonViewState(
          content = SwiftlyButtonContent.Text(text = androidStringProvider.string(Strings.challenges_activate_cta)),
          style = SwiftlyButtonStyle.Primary,
          state = SwiftlyButtonState.Active,
          height = SwiftlyButtonHeight.Short,
        ),
        onCtaClick = buttonAction,
        flag = flag.toSwiftlyFlagViewState(androidStringProvider),
        visibilityTrackerViewState = visibilityTracker,
      )
    }
    // Progress text is split into the current value and the delimiter joined to the total. With a
    // delimiter of "/" and a total of "5", the trailing text reads "/5". toPercentage supplies the
    // bar's fill.
    ChallengeStatus.ACTIVE -> {
      SwiftlyChallengeCardViewState.Content.Active(
        id = challengeId,
        imageUrl = imageThumbnailUrl,
        brandName = brandName,
        challengeTitle = displayName,
        challengeDescription = androidStringProvider.formatted(Strings.challenge_core_activated_end_date_prefix, endDateDisplay),
        onClick = tapAction,
        progress = SwiftlyProgressBarViewState(
          currentProgressText = progress.progressDisplay,
          totalProgressText = progress.delimiter + progress.totalDisplay,
          progress = progress.toPercentage(),
          sizeType = SwiftlyProgressBarSizeType.Thin,
          textPosition = SwiftlyProgressBarTextPosition.TopTrailing,
        ),
        statusTagText = androidStringProvider.string(Strings.challenges_tag_active),
        divider = SwiftlyDividerViewState(
          orientation = SwiftlyDividerOrientation.Horizontal,
          thickness = SwiftlyDividerThickness.Thin,
        ),
        flag = flag.toSwiftlyFlagViewState(androidStringProvider),
        visibilityTrackerViewState = visibilityTracker,
      )
    }
    // The progress bar state is built first but is used only when the prize type is null.
    ChallengeStatus.COMPLETED -> {
      val progressViewState = SwiftlyProgressBarViewState(
        currentProgressText = progress.progressDisplay,
        totalProgressText = progress.delimiter + progress.totalDisplay,
        progress = progress.toPercentage(),
        sizeType = SwiftlyProgressBarSizeType.Thin,
        textPosition = SwiftlyProgressBarTextPosition.TopTrailing,
      )

      SwiftlyChallengeCardViewState.Content.Complete(
        id = challengeId,
        imageUrl = imageThumbnailUrl,
        brandName = brandName,
        challengeTitle = displayName,
        challengeDescription = "",
        onClick = tapAction,
        challengeStatusStyle = when (challengePrize?.type) {
          // Points and reward prizes both show a prize message with a formatted expiry date. A
          // prize without an expiration date puts an empty string into the subtitle.
          ChallengePrizeType.POINTS, ChallengePrizeType.REWARD -> {
            // The date is formatted with the MonthDayDoubleDigit format whenever the prize has
            // one.
            val expirationDate = challengePrize?.expirationDate?.date?.let { dateTimeFormatter.format(it, DateFormat.MonthDayDoubleDigit) } ?: ""
            // The type is checked again to choose the reward strings over the points strings. Only
            // the reward message receives the challenge id.
            if (challengePrize?.type == ChallengePrizeType.REWARD) {
              SwiftlyChallengeStatusStyle.PrizeMessage(
                prizeMessage = SwiftlyZalsaNoMessageViewState.Success(
                  id = challengeId,
                  message = androidStringProvider.string(Strings.challenge_card_completed_reward_issued_title),
                  expiration = androidStringProvider.formatted(Strings.challenge_card_completed_reward_issued_subtitle, expirationDate),
                  buttonText = androidStringProvider.string(Strings.challenge_card_completed_reward_issued_cta),
                  onCtaClick = prizeButtonAction,
                ),
              )
            } else {
              // The points message is built without an id and uses the points-issued title,
              // subtitle and CTA strings.
              SwiftlyChallengeStatusStyle.PrizeMessage(
                prizeMessage = SwiftlyZalsaNoMessageViewState.Success(
                  message = androidStringProvider.string(Strings.challenge_card_completed_points_issued_title),
                  expiration = androidStringProvider.formatted(Strings.challenge_card_completed_points_issued_subtitle, expirationDate),
                  buttonText = androidStringProvider.string(Strings.challenge_card_completed_points_issued_cta),
                  onCtaClick = prizeButtonAction,
                ),
              )
            }
          }
          // A completed challenge whose prize type is null, including one with no prize at all,
          // keeps showing its progress bar.
          null -> SwiftlyChallengeStatusStyle.ProgressBar(progressViewState)
        },
        statusTagText = androidStringProvider.string(Strings.challenges_tag_complete),
        divider = SwiftlyDividerViewState(
          orientation = SwiftlyDividerOrientation.Horizontal,
          thickness = SwiftlyDividerThickness.Thin,
        ),
        flag = flag.toSwiftlyFlagViewState(androidStringProvider),
        visibilityTrackerViewState = visibilityTracker,
      )
    }
    // Expired cards show the end date and a Failed-state button with the expired text. No CTA
    // handler is passed.
    ChallengeStatus.EXPIRED -> {
      SwiftlyChallengeCardViewState.Content.Expired(
        id = challengeId,
        imageUrl = imageThumbnailUrl,
        brandName = brandName,
        challengeTitle = displayName,
        challengeDescription = endDateDisplay,
        onClick = tapAction,
        activateCta = SwiftlyButtonViewState(
          content = SwiftlyButtonContent.Text(
            text = androidStringProvider.string(Strings.coupon_cta_expired),
          ),
          style = SwiftlyButtonStyle.Primary,
          state = SwiftlyButtonState.Failed,
          height = SwiftlyButtonHeight.Short,
        ),
        flag = flag.toSwiftlyFlagViewState(androidStringProvider),
        visibilityTrackerViewState = visibilityTracker,
      )
    }
    // Disabled cards keep the activate text, but the button is Inactive and no CTA handler is
    // passed.
    ChallengeStatus.DISABLED -> {
      SwiftlyChallengeCardViewState.Content.Disabled(
        id = challengeId,
        imageUrl = imageThumbnailUrl,
        brandName = brandName,
        challengeTitle = displayName,
        challengeDescription = endDateDisplay,
        onClick = tapAction,
        activateCta = SwiftlyButtonViewState(
          content = SwiftlyButtonContent.Text(
            text = androidStringProvider.string(Strings.challenges_activate_cta),
          ),
          style = SwiftlyButtonStyle.Primary,
          state = SwiftlyButtonState.Inactive,
          height = SwiftlyButtonHeight.Short,
        ),
        flag = flag.toSwiftlyFlagViewState(androidStringProvider),
        visibilityTrackerViewState = visibilityTracker,
      )
    }
    // NONE yields no card.
    ChallengeStatus.NONE -> null
  }
}

/**
 * Only FEATURED produces a flag. This flag uses the IxmeTor radius, while coupon flags use
 * ProductCard.
 */
private fun ChallengeFlag.toSwiftlyFlagViewState(androidStringProvider: AndroidSwiftlyStringProvider): SwiftlyFlagViewState? {
  return when (this) {
    // The challenge flag reuses the coupon featured text and style.
    ChallengeFlag.FEATURED -> SwiftlyFlagViewState(
      text = androidStringProvider.string(Strings.coupon_flag_featured),
      style = SwiftlyFlagStyle.CouponFeatured,
      radiusConfiguration = SwiftlyFlagRadiusConfiguration.IxmeTor,
    )
    ChallengeFlag.NONE -> null
  }
}

/**
 * Card shown while an activation is in progress. The button shows the activating text in the
 * Inactive state, and no CTA handler is passed. The same Android string provider cast applies
 * here.
 */
private fun Challenge.toSwiftlyChallengeCardActivationViewState(
  stringProvider: SwiftlyStringProvider,
  onChallengeClick: (String) -> Unit,
  onVisibilityChanged: (tag: String, visible: Boolean) -> Unit,
): SwiftlyChallengeCardViewState.Content {
  val androidStringProvider = stringProvider as AndroidSwiftlyStringProvider
  val footnote = activationDaysRemainingText.orEmpty()
  val visibilityTracker = SwiftlyVisibilityTrackerViewState(
    id = challengeId,
    onVisibilityChanged = onVisibilityChanged,
  )

  return SwiftlyChallengeCardViewState.Content.Activating(
    id = challengeId,
    imageUrl = imageThumbnailUrl,
    brandName = brandName,
    challengeTitle = displayName,
    challengeDescription = footnote,
    onClick = onChallengeClick,
    activateCta = SwiftlyButtonViewState(
      content = SwiftlyButtonContent.Text(
        text = androidStringProvider.string(Strings.challenges_activating_cta),
      ),
      style = SwiftlyButtonStyle.Primary,
      state = SwiftlyButtonState.Inactive,
      height = SwiftlyButtonHeight.Short,
    ),
    flag = flag.toSwiftlyFlagViewState(androidStringProvider),
    visibilityTrackerViewState = visibilityTracker,
  )
}

/**
 * Card shown after an activation failed. Its Active button shows the error CTA text, and its
 * handler is onActivationCtaClick, the same callback the not-activated card receives as
 * buttonAction.
 */
private fun Challenge.toSwiftlyChallengeCardActivationErrorViewState(
  stringProvider: SwiftlyStringProvider,
  onActivationCtaClick: (String) -> Unit,
  onChallengeClick: (String) -> Unit,
  onVisibilityChanged: (tag: String, visible: Boolean) -> Unit,
): SwiftlyChallengeCardViewState.Content {
  val androidStringProvider = stringProvider as AndroidSwiftlyStringProvider
  val footnote = activationDaysRemainingText.orEmpty()
  val visibilityTracker = SwiftlyVisibilityTrackerViewState(
    id = challengeId,
    onVisibilityChanged = onVisibilityChanged,
  )

  // Shows the same footnote as the not-activated card, so the days-remaining text stays visible
  // while the error is displayed.
  return SwiftlyChallengeCardViewState.Content.Error(
    id = challengeId,
    imageUrl = imageThumbnailUrl,
    brandName = brandName,
    challengeTitle = displayName,
    challengeDescription = footnote,
    onClick = onChallengeClick,
    activateCta = SwiftlyButtonViewState(
      content = SwiftlyButtonContent.Text(
        text = androidStringProvider.string(Strings.challenges_activation_error_cta),
      ),
      style = SwiftlyButtonStyle.Primary,
      state = SwiftlyButtonState.Active,
      height = SwiftlyButtonHeight.Short,
    ),
    onCtaClick = onActivationCtaClick,
    flag = flag.toSwiftlyFlagViewState(androidStringProvider),
    visibilityTrackerViewState = visibilityTracker,
  )
}
