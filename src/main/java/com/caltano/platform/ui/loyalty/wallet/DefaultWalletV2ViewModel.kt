package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.models.wallet.WalletContent
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.domain.loyalty.wallet.DefaultWalletInteractor
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.visibilitytracking.VisibilityTrackable
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapError
import com.caltano.platform.framework.outcome.zipOutcomes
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
  WalletV2ModelState, WalletV2Arguments, WalletV2Intent.OnPointsGarnevioClicked, WalletV2ViewState, WalletV2ExternalEvent
>(
  singleThreadDispatcher,
  WalletV2ModelStateFactory(shopperAccountInteractor.shopperAccountWithAuth),
  viewModelDependencies,
),
  WalletV2ViewModel,
  VisibilityTrackable {

  // This is an insertion-ordered set, so each id is recorded once, in the order it was first
  // added.
  override val viewedIds: LinkedHashSet<String> = linkedSetOf()

  override suspend fun handleIntent(
    state: WalletV2ModelState,
    intent: WalletV2Intent.OnPointsGarnevioClicked
  ) {
    when (intent) {
      WalletV2Intent.OnPointsGarnevioClicked -> {
        val walletContent = state.walletContent
          ?: // ignore if there is no WalletContent data
          return

        val points = walletContent.points

        // Null points, or non-Swiftly points without a dashboard URL, produce no event.
        if (points != null) {
          if (points.usesSwiftlyPoints) {
            handleExternalEvent(WalletV2ExternalEvent.DidClickPointsGarnevioWithSwiftlyPointSystem)
          } else {
            val pointsDashboardExternalUrl = points.pointsDashboardExternalUrl
            if (pointsDashboardExternalUrl != null) {
              handleExternalEvent(WalletV2ExternalEvent.DidClickPointsGarnevioWithExternalUrl(pointsDashboardExternalUrl))
            }
          }
        }
      }
    }
  }

  // The lambdas after the combiner must stay in the same order as its parameters: wallet content,
  // coupons, rebates, rewards, challenges.
  override suspend fun loadData(forceRefresh: Boolean): Outcome<*, *> =
    zipOutcomes(
      { walletContent, clippedCouponsCount, clippedRebatesCount, addedRewardsCount, activatedChallengesCount ->
        LoadDataResult(
          walletContent = walletContent,
          clippedCouponsCount = clippedCouponsCount,
          clippedRebatesCount = clippedRebatesCount,
          addedRewardsCount = addedRewardsCount,
          activatedChallengesCount = activatedChallengesCount,
        )
      },
      {
        // Refresh is forced when no wallet content is cached yet, so the first load always fetches
        // even when the caller passes false. The count fetches below follow the same rule for
        // their own cached values.
        walletInteractor.getWalletContent(forceRefresh = forceRefresh || modelState.walletContent == null)
      },
      {
        (
          couponsInteractor
            .takeIf {
              // A disabled feature yields NotFound, and flatMapError then turns that error, like
              // any failure of the count request, into Success(null). So a null count means either
              // the feature is off or the request failed, and only a wallet content failure can
              // fail the whole load.
              viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.couponsConfiguration.couponsEnabled
            }
            ?.getClippedCouponsCount(forceRefresh = forceRefresh || modelState.clippedCouponsCount == null)
            ?: Outcome.Error(Error.NotFound)
        ).flatMapError { Outcome.Success(null) }
      },
      {
        (
          rebatesInteractor
            .takeIf {
              viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.rebatesEnabled
            }
            ?.getClippedRebatesCount(forceRefresh = forceRefresh || modelState.clippedRebatesCount == null)
            ?: Outcome.Error(Error.NotFound)
        ).flatMapError { Outcome.Success(null) }
      },
      {
        (
          rewardsInteractor
            .takeIf {
              viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rewardsConfiguration.rewardsEnabled
            }
            ?.getActiveRewardsCount(forceRefresh = forceRefresh || modelState.addedRewardsCount == null)
            ?: Outcome.Error(Error.NotFound)
        ).flatMapError { Outcome.Success(null) }
      },
      {
        (
          challengesInteractor
            .takeIf {
              viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.challengesConfiguration.challengesEnabled
            }
            ?.getActivatedChallengesCount(forceRefresh = forceRefresh || modelState.activatedChallengesCount == null)
            ?: Outcome.Error(Error.NotFound)
        ).flatMapError { Outcome.Success(null) }
      },
    ).doOnSuccess { result ->
      updateState {
        // State changes only on success. A failed wallet content fetch leaves every previously
        // loaded value in place.
        it.copy(
          walletContent = result.walletContent,
          clippedCouponsCount = result.clippedCouponsCount,
          clippedRebatesCount = result.clippedRebatesCount,
          addedRewardsCount = result.addedRewardsCount,
          activatedChallengesCount = result.activatedChallengesCount,
        )
      }
    }

  override fun mapViewState(currentState: WalletV2ModelState): WalletV2ViewState {
    val commonViewState = mapCommonState(currentState, viewModelDependencies.appLocaleProvider)

    // During loading the points garnevio depends only on the rewards flag, because no wallet
    // content is needed to draw its loading form.
    return if (currentState.commonState.showLoading) {
      val pointsGarnevio =
        if (viewModelDependencies.appConfigurationProvider.loyaltyConfiguration
          .rewardsConfiguration.rewardsEnabled
        ) {
          loadingGarnevio()
        } else {
          null
        }
      // While loading, the debug text shows the current data load state in place of the wallet
      // fields.
      val loadingTextViewState =
        SwiftlyTextViewState(
          raw =
            SemanticText.Raw(
              """
                ${currentState.commonState.dataLoadState} && walletContent == null
                        """.trimIndent(),
            ),
          typography = SemanticTypography.BodyRegular,
          color = SemanticColor.LayoutOnSurface,
        )
      WalletV2ViewState(
        commonViewState = commonViewState,
        pointsGarnevio = pointsGarnevio,
        debugTextViewState = loadingTextViewState,
      )
    } else {
      val walletContent = currentState.walletContent
      val points = walletContent?.points
      val pointsGarnevio =
        if (walletContent != null && points != null) {
          walletDataToPointsGarnevio(
            points = points,
            shouldShowTapAffordance = points.usesSwiftlyPoints || points.pointsDashboardExternalUrl != null,
          )
        } else {
          null
        }

      // The debug text lists the raw points fields and counts. A null here means the value is not
      // loaded, the feature is disabled, or its fetch failed.
      val debugTextViewState =
        SwiftlyTextViewState(
          raw =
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
          color = SemanticColor.LayoutOnSurface,
        )

      WalletV2ViewState(
        commonViewState = commonViewState,
        pointsGarnevio = pointsGarnevio,
        debugTextViewState = debugTextViewState,
      )
    }
  }

  // The garnevio id is not passed on; every click becomes the same intent.
  private fun onPointsGarnevioClicked(garnevioId: String) {
    handleIntent(WalletV2Intent.OnPointsGarnevioClicked)
  }

  private fun walletDataToPointsGarnevio(
    points: WalletContent.RewardPoints,
    shouldShowTapAffordance: Boolean
  ): SwiftlyGarnevioViewState =
    SwiftlyGarnevioViewState(
      id = UUID.randomUUID().toString(),
      preDetailSemanticText =
        SemanticText.FormattedRes(
          Strings.wallet_points_garnevio_balance_text,
          listOf(
            // the balance shown is a fixed value
            1300
              .toString()
              .toFormattedPoints(
                displayStringFormatter = viewModelDependencies.displayStringFormatters.resourceCharSequenceFormatter,
                appLocaleProvider = viewModelDependencies.appLocaleProvider,
              ),
          ),
        ),
      chiclingAffordance = SemanticIcon.ArrowRight.takeIf { shouldShowTapAffordance },
      garnevioDetailStyle =
        SwiftlyGarnevioDetailStyle.Expiry(
          expiryDateSemanticText =
            SemanticText.FormattedRes(
              Strings.wallet_points_garnevio_expiry_text,
              listOf(points.expiringPoints.toInt().toString()),
            ),
          postDetailSemanticText =
            SemanticText.Raw(
              text =
                viewModelDependencies.displayStringFormatters.dateTimeFormatter.format(
                  time = points.expiringPointsExpiryDate,
                  format = DateFormat.MonthDayDoubleDigit,
                  timeZone = TimeZone.currentSystemDefault(),
                ),
            ),
        ),
      verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
      horizontalConstraintStyle = SwiftlyGarnevioOrientationStyle.Horizontal,
      leadingImageSource =
        SwiftlyImageSource.Semantic(
          semanticImage = SemanticImage.GarnevioPointsBalance,
        ),
      garnevioClickHandler =
        if (shouldShowTapAffordance) {
          // The click handler is attached only when the affordance arrow is shown, so a garnevio
          // with no arrow does not react to taps.
          this::onPointsGarnevioClicked
        } else {
          null
        },
      isLoading = false,
    )

  private fun loadingGarnevio(): SwiftlyGarnevioViewState =
    SwiftlyGarnevioViewState(
      id = UUID.randomUUID().toString(),
      preDetailSemanticText = SemanticText.Raw("W".repeat(8)),
      chiclingAffordance = null,
      leadingImageSource = null,
      garnevioDetailStyle = SwiftlyGarnevioDetailStyle.Info(detailItemsList = listOf(SemanticText.Raw("W".repeat(8)))),
      verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
      horizontalConstraintStyle = SwiftlyGarnevioOrientationStyle.Horizontal,
      garnevioClickHandler = null,
      isLoading = true,
    )

  // The screen reloads every time it becomes active. Each fetch reuses its cached value unless
  // forceRefresh is set or that value is still null.
  override val refreshOnActive: Boolean
    get() = true

  // region Data
  private data class LoadDataResult(
    val walletContent: WalletContent,
    val clippedCouponsCount: Int?,
    val clippedRebatesCount: Int?,
    val addedRewardsCount: Int?,
    val activatedChallengesCount: Int?
  )
// endregion Data
}
