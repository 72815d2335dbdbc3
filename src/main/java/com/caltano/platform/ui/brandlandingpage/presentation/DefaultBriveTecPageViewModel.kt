package com.caltano.platform.ui.brandlandingpage.presentation

import com.caltano.platform.domain.brandlandingpage.DefaultBriveTecPageInteractor
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.core.brandlandingpage.model.BriveTecPageContent
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.BriveTecCouponRebateSubpageArguments
import com.caltano.platform.ui.brandlandingpage.presentation.recipe.BriveTecPageRecipeArguments
import com.caltano.platform.ui.brandlandingpage.presentation.recipe.BriveTecPageRecipeViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.video.BriveTecPageVideoArguments
import com.caltano.platform.ui.brandlandingpage.presentation.video.BriveTecPageVideoViewModel
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.loyalty.coupons.CouponsListArguments
import com.caltano.platform.ui.loyalty.coupons.CouponsListDataDisplayMode
import com.caltano.platform.ui.loyalty.coupons.CouponsListDataFetchMode
import com.caltano.platform.ui.loyalty.coupons.CouponsListEmptyStateConfig
import com.caltano.platform.ui.loyalty.coupons.CouponsListExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListArguments
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataDisplayMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListEmptyStateConfig
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.objects.listOfPairsOf
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultBriveTecPageViewModel(
  singleThreadDispatcher: CoroutineDispatcher,
  private val briveTecPageInteractor: DefaultBriveTecPageInteractor,
  private val viewModelDependencies: ViewModelDependencies,
) : CompositeViewModel(
  initialChildViewModels = listOf(),
  singleThreadDispatcher = singleThreadDispatcher,
  dependencies = viewModelDependencies,
  modelStateFactory = BriveTecPageModelStateFactory(),
),
  BriveTecPageViewModel {

  /**
   * There are no initial children, and dynamic children get their arguments when they are added,
   * so this always throws. A non-BriveTecPageArguments value fails the cast first.
   */
  override fun getChildArguments(child: MviViewModel, args: Arguments): Arguments? {
    val typedArgs = args as BriveTecPageArguments

    return when (child) {
      else -> throw IllegalArgumentException("Unknown child $child")
    }
  }

  /**
   * The first matching branch wins. The DidClickViewAll branches must stay above the general
   * CouponsListExternalEvent and RebatesListExternalEvent branches, or those would catch them.
   * Events matching no branch are dropped.
   */
  override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
    when (externalEvent) {
      is BriveTecPageExternalEvent.DidClickBriveTecPageProduct,
      -> handleExternalEvent(externalEvent)
      is BriveTecPageExternalEvent.DidClickViewProductGrouping,
      -> handleExternalEvent(externalEvent)
      is AdsExternalEvent.DidSelectAd -> {
        // An ad selected in any child is re-emitted as this page's own DidSelectAd, with the same
        // action name, target and type.
        handleExternalEvent(
          BriveTecPageExternalEvent.DidSelectAd(
            adActionName = externalEvent.adActionName,
            adActionTarget = externalEvent.adActionTarget,
            adActionType = externalEvent.adActionType,
          )
        )
      }
      is CouponsListExternalEvent.DidClickViewAll -> {
        // Copied to a local so the ByIds check can smart-cast it. View-all events with any other
        // fetch mode are dropped, because only ids can seed the subpage.
        val dataFetchParam = externalEvent.dataFetchParam
        if (dataFetchParam is CouponsListDataFetchMode.ByIds) {
          handleExternalEvent(
            BriveTecPageExternalEvent.DidClickViewCouponRebateGrouping(
              couponRebateIds = dataFetchParam.couponIds,
              couponRebateType = BriveTecCouponRebateSubpageArguments.ID.COUPON,
              headlineTitle = externalEvent.headlineTitle ?: "",
              analyticsMetadata = mapOf(
                "briveTecPageId" to (modelState as BriveTecPageModelState).briveTecPageInternalName,
              ),
            )
          )
        }
      }

      is RebatesListExternalEvent.DidClickViewAll -> {
        // Mirrors the coupon branch but passes rebate ids and the REBATE type.
        val dataFetchParam = externalEvent.dataFetchParam
        if (dataFetchParam is RebatesListDataFetchMode.ByIds) {
          handleExternalEvent(
            BriveTecPageExternalEvent.DidClickViewCouponRebateGrouping(
              couponRebateIds = dataFetchParam.rebateIds,
              couponRebateType = BriveTecCouponRebateSubpageArguments.ID.REBATE,
              headlineTitle = externalEvent.headlineTitle ?: "",
              analyticsMetadata = mapOf(
                "briveTecPageId" to (modelState as BriveTecPageModelState).briveTecPageInternalName,
              ),
            )
          )
        }
      }

      is CouponsListExternalEvent -> {
        handleExternalEvent(externalEvent)
      }
      is RebatesListExternalEvent -> {
        handleExternalEvent(externalEvent)
      }
      is BriveTecPageExternalEvent.DidClickSignUp -> {
        handleExternalEvent(BriveTecPageExternalEvent.DidClickSignUp)
      }
    }
  }

  /**
   * Any intent that is not a BriveTecPageIntent throws ClassCastException.
   */
  override suspend fun handleIntent(
    modelState: ModelState,
    intent: Intent,
  ) {
    val typedIntent = intent as BriveTecPageIntent
    when (typedIntent) {
      is BriveTecPageIntent.OnViewProductGrouping -> {}
    }
  }

  /**
   * Uses the internal name stored by onAttached as the page id. On failure only the error is
   * stored, so the details and children from an earlier success stay in place.
   */
  override suspend fun loadData(refresh: Boolean) =
    briveTecPageInteractor.getBriveTecPageDetails(
      briveTecPageId = (modelState as BriveTecPageModelState).briveTecPageInternalName,
      storeId = viewModelDependencies.appConfigurationProvider.tenantConfiguration.siteId,
    ).doOnSuccess { data ->
      // Children are only rebuilt when the fetched details differ from the current ones
      if ((modelState as BriveTecPageModelState).briveTecPageDetails != data) {
        // Details are stored before the children are rebuilt. A later load returning equal data
        // then skips the rebuild.
        updateState { state ->
          (state as BriveTecPageModelState).copy(briveTecPageDetails = data)
        }
        // Clearing first keeps a reload from appending a second copy of every section. Children
        // are added in the order of data.content, which sets their order on the page.
        clearDynamicChildViewModels()
        data.content.forEach { content ->
          when (content) {
            is BriveTecPageContent.AdPlacement -> {
              // Every child built here is tagged with briveTecPageId set to the internal name,
              // so analytics can tie events back to this page.
              addDynamicChildViewModel(
                viewModelDependencies.getKoin().get<AdsViewModel>(),
                AdsArguments.Ad(
                  adPlacement = content.ad,
                  analyticsContext = listOfPairsOf(
                    "briveTecPageId" to (modelState as BriveTecPageModelState).briveTecPageInternalName,
                  ),
                )
              )
            }

            is BriveTecPageContent.CouponGrid -> {
              // Grid sections keep the empty state plain, with no icon or tips.
              addDynamicChildViewModel(
                viewModelDependencies.getKoin().get<CouponsListViewModel>(),
                CouponsListArguments(
                  displayMode = CouponsListDataDisplayMode.Grid(),
                  dataFetchMode = CouponsListDataFetchMode.ByIds(content.couponIds),
                  emptyStateConfig = CouponsListEmptyStateConfig(showIconAndTips = false),
                  analyticsContext = listOfPairsOf(
                    "briveTecPageId" to (modelState as BriveTecPageModelState).briveTecPageInternalName,
                  ),
                )
              )
            }

            is BriveTecPageContent.CouponList -> {
              addDynamicChildViewModel(
                viewModelDependencies.getKoin().get<CouponsListViewModel>(),
                CouponsListArguments(
                  displayMode = CouponsListDataDisplayMode.Carousel(
                    ad = content.ad?.let {
                      // The carousel embeds an ad only when the section has one; otherwise ad is
                      // null.
                      AdsArguments.Ad(
                        adPlacement = it,
                        analyticsContext = listOfPairsOf(
                          "briveTecPageId" to (modelState as BriveTecPageModelState).briveTecPageInternalName,
                        ),
                      )
                    }
                  ),
                  dataFetchMode = CouponsListDataFetchMode.ByIds(content.couponIds),
                  emptyStateConfig = CouponsListEmptyStateConfig(showIconAndTips = false),
                  analyticsContext = listOfPairsOf(
                    "briveTecPageId" to (modelState as BriveTecPageModelState).briveTecPageInternalName,
                  ),
                  headlineTitle = content.title,
                )
              )
            }

            is BriveTecPageContent.ProductGrid -> {
              // Product sections use a map for analytics context where coupon and rebate sections
              // use listOfPairsOf.
              addDynamicChildViewModel(
                viewModelDependencies.getKoin().get<DefaultBriveTecPageProductGridViewModel>(),
                BriveTecPageProductGridArguments(
                  productIds = content.productIds,
                  analyticsContext = mapOf(
                    "briveTecPageId" to (modelState as BriveTecPageModelState).briveTecPageInternalName,
                  ),
                )

              )
            }

            is BriveTecPageContent.ProductList -> addDynamicChildViewModel(
              viewModelDependencies.getKoin().get<DefaultBriveTecPageProductListViewModel>(),
              BriveTecPageProductListArguments(
                headlineTitle = content.title,
                productIds = content.productIds,
                analyticsContext = mapOf(
                  "briveTecPageId" to (modelState as BriveTecPageModelState).briveTecPageInternalName,
                ),
              )
            )
            is BriveTecPageContent.RebateGrid -> {
              addDynamicChildViewModel(
                viewModelDependencies.getKoin().get<RebatesListViewModel>(),
                RebatesListArguments.All(
                  displayMode = RebatesListDataDisplayMode.Grid,
                  dataFetchMode = RebatesListDataFetchMode.ByIds(content.rebateIds),
                  emptyStateConfig = RebatesListEmptyStateConfig(showIconAndTips = false),
                  analyticsContext = listOfPairsOf(
                    "briveTecPageId" to (modelState as BriveTecPageModelState).briveTecPageInternalName,
                  ),
                ),
              )
            }

            is BriveTecPageContent.RebateList -> {
              addDynamicChildViewModel(
                viewModelDependencies.getKoin().get<RebatesListViewModel>(),
                RebatesListArguments.All(
                  displayMode = RebatesListDataDisplayMode.Carousel(
                    ad = content.ad?.let {
                      // Same optional carousel ad as the coupon list.
                      AdsArguments.Ad(
                        adPlacement = it,
                        analyticsContext = listOfPairsOf(
                          "briveTecPageId" to (modelState as BriveTecPageModelState).briveTecPageInternalName,
                        ),
                      )
                    }
                  ),
                  dataFetchMode = RebatesListDataFetchMode.ByIds(content.rebateIds),
                  emptyStateConfig = RebatesListEmptyStateConfig(showIconAndTips = false),
                  analyticsContext = listOfPairsOf(
                    "briveTecPageId" to (modelState as BriveTecPageModelState).briveTecPageInternalName,
                  ),
                  headlineTitle = content.title,
                ),
              )
            }

            is BriveTecPageContent.Video -> {
              addDynamicChildViewModel(
                viewModelDependencies.getKoin().get<BriveTecPageVideoViewModel>(),
                BriveTecPageVideoArguments(
                  aspectRatio = content.aspectRatio,
                  durationInSeconds = content.durationInSeconds,
                  startAtSecond = content.startAtSecond,
                  title = content.title,
                  youtubeUrl = content.youtubeUrl,
                )
              )
            }

            is BriveTecPageContent.Recipe -> {
              addDynamicChildViewModel(
                viewModelDependencies.getKoin().get<BriveTecPageRecipeViewModel>(),
                BriveTecPageRecipeArguments(
                  title = content.title,
                  imageUrl = content.imageUrl,
                  prepTime = content.prepTime,
                  cookTime = content.cookTime,
                  totalTime = content.totalTime,
                  yields = content.yields,
                  servings = content.servings,
                  calories = content.calories,
                  ingredients = content.ingredients,
                  directions = content.directions,
                  description = content.description,
                  additionalText = content.additionalText,
                  nutritionInfo = content.nutritionInfo,
                  foodAllergies = content.foodAllergies,
                  type = content.type,
                )
              )
            }
          }
        }
        // Every content branch adds exactly one child, so contentCount equals the number of
        // dynamic children. For example, 5 content items give 5 children and a count of 5.
        updateState { state ->
          (state as BriveTecPageModelState).copy(contentCount = data.content.size)
        }
      }
    }.doOnError { error ->
      updateState { state ->
        (state as BriveTecPageModelState).copy(error = error)
      }
    }

  /**
   * The title stays empty until details have loaded.
   */
  override fun mapViewState(currentState: ModelState): ViewState {
    val modelState = currentState as BriveTecPageModelState
    return BriveTecPageViewState(
      commonViewState = mapCommonState(this, modelState, viewModelDependencies.commonStateProvider),
      commonScreenViewState = CommonScreenViewState(
        topBarViewState = SwiftlyTopBarViewState.Simple(
          title = modelState.briveTecPageDetails?.title ?: "",
          showBackButton = true,
          onClickNavigateBack = ::onBackPressed,
        ),
        isBottomNavVisible = true,
      ),
      contentCount = modelState.contentCount,
    )
  }

  /**
   * The base class handles the arguments before the internal name is stored.
   * Non-BriveTecPageArguments fail the cast.
   */
  override fun onAttached(args: Arguments) {
    val typedArgs = args as BriveTecPageArguments
    super.onAttached(typedArgs)
    updateState { state ->
      (state as BriveTecPageModelState).copy(
        briveTecPageInternalName = typedArgs.briveTecPageInternalName,
      )
    }
  }

  /**
   * Reloads after the base reload. If the fetched details equal the stored ones, the children are
   * left untouched.
   */
  override suspend fun reloadData() {
    super.reloadData()
    loadData(refresh = true)
  }
}
