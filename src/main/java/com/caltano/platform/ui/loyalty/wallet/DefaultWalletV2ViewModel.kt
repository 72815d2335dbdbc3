/*
 * Loads a shopper's wallet content along with four loyalty counts (clipped coupons, clipped
 * rebates, active rewards and activated challenges) and keeps them in the model state. It then
 * turns that state into a view state made of a points garnevio and a debug text. loadData starts
 * each count request concurrently with the wallet content fetch, and applies WalletV2StateUpdater
 * only when the wallet content succeeds. mapViewState reads that state and draws either a skeleton
 * garnevio or one built from the points data. A tap on the garnevio goes through onIntent to
 * handleIntent, which uses the same points data to choose an external event.
 */
package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.domain.auth.DefaultShopperAccountInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.models.wallet.WalletContent
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.domain.loyalty.wallet.DefaultWalletInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.visibilitytracking.VisibilityTrackable
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioDetailStyle
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioOrientationStyle
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioVerticalConstraintStyle
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.util.date.DateFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.datetime.TimeZone
import java.util.UUID

/**
 * View model for V2 of the Wallet screen.
 */
internal class DefaultWalletV2ViewModel(
  singleThreadDispatcher: CoroutineDispatcher,
  private val viewModelDependencies: ViewModelDependencies,
  shopperAccountInteractor: ShopperAccountInteractor,
  private val walletInteractor: DefaultWalletInteractor,
  private val rewardsInteractor: DefaultRewardsInteractor,
  private val couponsInteractor: DefaultCouponsInteractor,
  private val rebatesInteractor: DefaultRebatesInteractor,
  private val challengesInteractor: DefaultChallengesInteractor
) : BaseSwiftlyMviModel<
  WalletV2ModelState, WalletV2Arguments, WalletV2Intent, WalletV2ViewState, ExternalEvent
>(
  singleThreadDispatcher,
  WalletV2ModelStateFactory((shopperAccountInteractor as DefaultShopperAccountInteractor).getShopperAccountWithAuth()),
  viewModelDependencies,
),
  WalletV2ViewModel,
  VisibilityTrackable {

  // Starts empty; as a LinkedHashSet it keeps ids in insertion order and holds each id at most
  // once.
  override val viewedIds: LinkedHashSet<String> = linkedSetOf()

  // Only the points garnevio click is handled, and it raises an event only when both wallet
  // content and points are present in the current state.
  override suspend fun handleIntent(
    state: WalletV2ModelState,
    intent: WalletV2Intent
  ) {
    when (intent) {
      WalletV2Intent.OnPointsGarnevioClicked -> {
        val walletContent = state.walletContent
          ?: // ignore if there is no WalletContent data
          return

        val points = walletContent.points

        // When the wallet has no points data, a click does nothing.
        if (points != null) {
          // The internal points system takes precedence over any dashboard URL. For example,
          // usesSwiftlyPoints true with a URL set still sends
          // DidClickPointsGarnevioWithSwiftlyPointSystem.
          if (points.usesSwiftlyPoints) {
            handleExternalEvent(WalletV2ExternalEvent.DidClickPointsGarnevioWithSwiftlyPointSystem)
          } else {
            val pointsDashboardExternalUrl = points.pointsDashboardExternalUrl
            // When the external points system has no URL, the click is dropped. This matches
            // mapViewState, which gives such a garnevio no arrow and no click handler.
            if (pointsDashboardExternalUrl != null) {
              handleExternalEvent(WalletV2ExternalEvent.DidClickPointsGarnevioWithExternalUrl(pointsDashboardExternalUrl))
            }
          }
        }
      }
    }
  }

  // Wallet content and the four counts load at once; only a wallet content failure fails the load.
  override suspend fun loadData(forceRefresh: Boolean): Outcome<*, *> = coroutineScope {
    // Each count is null when its feature is disabled or its request failed. Refresh is forced
    // when no value is cached yet, so the first load always fetches even when the caller passes
    // false.
    val clippedCouponsCount = async {
      // takeIf returns null when the feature flag is off, so the safe calls skip the request and
      // the async result is null. getOrNull turns a failed request into null as well.
      couponsInteractor
        .takeIf { viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.couponsConfiguration.couponsEnabled }
        ?.getClippedCouponsCount(forceRefresh || modelState.clippedCouponsCount == null)
        ?.getOrNull()
    }
    val clippedRebatesCount = async {
      rebatesInteractor
        .takeIf { viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.rebatesEnabled }
        ?.getClippedRebatesCount(forceRefresh = forceRefresh || modelState.clippedRebatesCount == null)
    }
    // The rewards count follows the same pattern as coupons: it is null when rewards are disabled
    // or the request fails.
    val addedRewardsCount = async {
      rewardsInteractor
        .takeIf { viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rewardsConfiguration.rewardsEnabled }
        ?.getActiveRewardsCount(forceRefresh = forceRefresh || modelState.addedRewardsCount == null)
        ?.getOrNull()
    }
    val activatedChallengesCount = async {
      challengesInteractor
        .takeIf { viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.challengesConfiguration.challengesEnabled }
        ?.getActivatedChallengesCount(forceRefresh = forceRefresh || modelState.activatedChallengesCount == null)
        ?.getOrNull()
    }
    // This fetch runs on the current coroutine while the count requests run in their own async
    // blocks. The counts are awaited afterwards, so a slow count delays the result even when the
    // wallet fetch finished first.
    val walletContent = walletInteractor.getWalletContent(refresh = forceRefresh || modelState.walletContent == null)
    // The order of this list fixes the index used for each field below: 0 is coupons, 1 is
    // rebates, 2 is rewards and 3 is challenges. Reordering either side mislabels the counts.
    val counts = listOf(clippedCouponsCount.await(), clippedRebatesCount.await(), addedRewardsCount.await(), activatedChallengesCount.await())
    // A failed wallet content outcome passes through unchanged, so doOnSuccess does not run and
    // the previous state, counts included, stays as it was.
    walletContent.mapSuccess {
      LoadDataResult(
        walletContent = it,
        clippedCouponsCount = counts[0],
        clippedRebatesCount = counts[1],
        addedRewardsCount = counts[2],
        activatedChallengesCount = counts[3],
      )
    }
  }.doOnSuccess { result ->
    updateState(WalletV2StateUpdater(result))
  }

  // mapCommonState builds the shared part of the view state. The rest depends on whether the
  // common state reports loading.
  override fun mapViewState(currentState: WalletV2ModelState): WalletV2ViewState {
    val commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider)

    // During loading the points garnevio depends only on the rewards flag, because no wallet
    // content is needed to draw its loading form.
    return if (currentState.commonState.showLoading) {
      val pointsGarnevio =
        if (viewModelDependencies.appConfigurationProvider.loyaltyConfiguration
          .rewardsConfiguration.rewardsEnabled
        ) {
          // The skeleton garnevio has no click handler, so taps during loading do nothing.
          loadingGarnevio()
        } else {
          // With rewards disabled, no garnevio is drawn while loading.
          null
        }
      // The loading debug text interpolates the current data load state in front of the literal
      // text.
      val loadingTextViewState =
        SwiftlyTextViewState(
          semanticText =
            SemanticText.Raw(
              """
                ${currentState.commonState.dataLoadState} && walletContent == null
                        """.trimIndent(),
            ),
          typography = SemanticTypography.BodyRegular,
          semanticColor = SemanticColor.LayoutOnSurface,
        )
      WalletV2ViewState(
        commonViewState = commonViewState,
        pointsBalanceGarnevioViewState = pointsGarnevio,
        debugTextView = loadingTextViewState,
      )
    } else {
      // This branch also runs after a failed first load, when walletContent can still be null. In
      // that case the garnevio is null and the debug values below print as null.
      val walletContent = currentState.walletContent
      val points = walletContent?.points
      val pointsGarnevio =
        if (walletContent != null && points != null) {
          // The affordance uses the same two conditions that handleIntent checks. For example,
          // usesSwiftlyPoints false with a non-null dashboard URL gives true, and false with a
          // null URL gives false.
          walletDataToPointsGarnevio(
            points = points,
            shouldShowTapAffordance = points.usesSwiftlyPoints || points.pointsDashboardExternalUrl != null,
          )
        } else {
          null
        }

      // A Kotlin string template writes a null value as the text null, so a disabled or failed
      // count appears as null here.
      val debugTextViewState =
        SwiftlyTextViewState(
          semanticText =
            SemanticText.Raw(
              """
                usesSwiftlyPoints = ${points?.usesSwiftlyPoints}
                pointsDashboardExternalUrl = ${points?.pointsDashboardExternalUrl}
                clippedCouponsCount = ${currentState.clippedCouponsCount}
                clippedRebatesCount = ${currentState.clippedRebatesCount}
                addedRewardsCount = ${currentState.addedRewardsCount}
                activatedChallengesCount = ${currentState.activatedChallengesCount}
                    """.trimIndent(),
            ),
          typography = SemanticTypography.BodyRegular,
          semanticColor = SemanticColor.LayoutOnSurface,
        )

      WalletV2ViewState(
        commonViewState = commonViewState,
        pointsBalanceGarnevioViewState = pointsGarnevio,
        debugTextView = debugTextViewState,
      )
    }
  }

  // Every click becomes the same intent.
  private fun onPointsGarnevioClicked() {
    onIntent(WalletV2Intent.OnPointsGarnevioClicked)
  }

  // A new random UUID is generated on each call, so the garnevio id differs every time the view
  // state is mapped. When expiringPoints is null, the expiry label shows 0.
  private fun walletDataToPointsGarnevio(
    points: WalletContent.RewardPoints,
    shouldShowTapAffordance: Boolean
  ): SwiftlyGarnevioViewState =
    SwiftlyGarnevioViewState(
      id = UUID.randomUUID().toString(),
      title =
        SemanticText.FormattedRes(
          Strings.wallet_points_garnevio_balance_text,
          listOf(
            // the balance shown is a fixed value
            1300
              .toString()
              .toFormattedPoints(
                swiftlyNumberFormatter = viewModelDependencies.formatters.priceFormatter,
                swiftlyStringProvider = viewModelDependencies.stringProvider,
              ),
          ),
        ),
      icon = SemanticIcon.ArrowRight.takeIf { shouldShowTapAffordance },
      detailStyle =
        SwiftlyGarnevioDetailStyle.Expiry(
          label =
            SemanticText.FormattedRes(
              Strings.wallet_points_garnevio_expiry_text,
              listOf((points.expiringPoints ?: 0).toString()),
            ),
          warning =
            SemanticText.Raw(
              value =
                viewModelDependencies.formatters.dateTimeFormatter.format(
                  points.expiringPointsExpiryDate,
                  DateFormat.MonthDayDoubleDigit,
                  TimeZone.currentSystemDefault(),
                ),
            ),
        ),
      verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
      orientation = SwiftlyGarnevioOrientationStyle.Horizontal,
      imageSource =
        SwiftlyImageSource.Semantic(
          semanticImage = SemanticImage.GarnevioPointsBalance,
        ),
      onClick =
        if (shouldShowTapAffordance) {
          // The click handler is attached only when the affordance arrow is shown, so a garnevio
          // with no arrow does not react to taps.
          this::onPointsGarnevioClicked
        } else {
          // Without a handler, onPointsGarnevioClicked is never wired in, and no intent is sent
          // from this garnevio.
          null
        },
      showSkeleton = false,
    )

  // The skeleton shares its layout styles with the loaded garnevio and uses placeholder title and
  // detail text under showSkeleton. It has no icon, no image and no click handler.
  private fun loadingGarnevio(): SwiftlyGarnevioViewState =
    SwiftlyGarnevioViewState(
      id = UUID.randomUUID().toString(),
      title = SemanticText.Raw("W".repeat(8)),
      icon = null,
      imageSource = null,
      detailStyle = SwiftlyGarnevioDetailStyle.Info(lines = listOf(SemanticText.Raw("W".repeat(8)))),
      verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
      orientation = SwiftlyGarnevioOrientationStyle.Horizontal,
      onClick = null,
      showSkeleton = true,
    )

  // This getter returns true on every read.
  override val refreshOnActive: Boolean
    get() = true

  // region Data
  internal data class LoadDataResult(
    val walletContent: WalletContent,
    val clippedCouponsCount: Int?,
    val clippedRebatesCount: Int?,
    val addedRewardsCount: Int?,
    val activatedChallengesCount: Int?
  )
// endregion Data
}
