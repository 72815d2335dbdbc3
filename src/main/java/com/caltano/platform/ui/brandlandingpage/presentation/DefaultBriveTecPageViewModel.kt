/*
 * Drives a brand landing page as a composite MVI view model whose child view models are built at
 * run time from fetched page content. onAttached stores the page's internal name. loadData then
 * uses that name, with the tenant's site id, to fetch page details through the interactor. When
 * the details change, it replaces all dynamic children with one child per content item, in content
 * order, and records how many there are. Events raised by children come back through
 * handleChildExternalEvent, which passes some on unchanged and rewraps others as page-level
 * events. mapViewState builds the top bar and content count from the model state.
 */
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
import com.caltano.platform.objects.DefaultListOfPairs
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.context.GlobalContext

/**
 * Starts with an empty static child list; every child comes from loadData. The dispatcher is only
 * handed to the base class, and each instance gets its own model state factory.
 */
internal class DefaultBriveTecPageViewModel(
  singleThreadDispatcher: CoroutineDispatcher,
  private val briveTecPageInteractor: DefaultBriveTecPageInteractor,
  private val viewModelDependencies: ViewModelDependencies,
) : CompositeViewModel<BriveTecPageModelState, BriveTecPageArguments, BriveTecPageIntent, BriveTecPageViewState, ExternalEvent>(
  children = listOf(),
  singleThreadDispatcher = singleThreadDispatcher,
  dependencies = viewModelDependencies,
  modelStateFactory = BriveTecPageModelStateFactory(),
),
  BriveTecPageViewModel {

  /**
   * There are no initial children, and dynamic children get their arguments when they are added,
   * so this always throws. A non-BriveTecPageArguments value fails the cast first.
   */
  override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: BriveTecPageArguments): Any? {
    return when (child) {
      else -> throw IllegalArgumentException("Unknown child $child")
    }
  }

  /**
   * Routes events from dynamic children to this view model's own external events. The branches are
   * tried top to bottom, so the specific DidClickViewAll cases must stay above the general
   * CouponsListExternalEvent and RebatesListExternalEvent branches, or those branches would catch
   * them first. An event that matches no branch is dropped.
   */
  override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
    when (externalEvent) {
      is BriveTecPageExternalEvent.DidClickBriveTecPageProduct,
      -> handleExternalEvent(externalEvent)
      is BriveTecPageExternalEvent.DidClickViewProductGrouping,
      -> handleExternalEvent(externalEvent)
      is AdsExternalEvent.DidSelectAd -> {
        // Copies the ad's action name, target and type into the page's own DidSelectAd, so whoever
        // listens to this page sees a page-level event rather than the ads child's type.
        handleExternalEvent(
          BriveTecPageExternalEvent.DidSelectAd(
            adActionName = externalEvent.adActionName,
            adActionTarget = externalEvent.adActionTarget,
            adActionType = externalEvent.adActionType,
          )
        )
      }
      is CouponsListExternalEvent.DidClickViewAll -> {
        // Captured in a local so the smart cast in the next check can reach couponIds.
        val dataFetchParam = externalEvent.dataFetchParam
        // Only an id-based list can open a grouping subpage. A "view all" click from a list
        // fetched any other way produces no event at all.
        if (dataFetchParam is CouponsListDataFetchMode.ByIds) {
          // A missing headline gives an empty title. The page id travels as a plain map here,
          // unlike the list arguments built in loadData.
          handleExternalEvent(
            BriveTecPageExternalEvent.DidClickViewCouponRebateGrouping(
              ids = dataFetchParam.couponIds,
              idType = BriveTecCouponRebateSubpageArguments.ID.Coupon,
              title = externalEvent.headlineTitle ?: "",
              screenAttributes = mapOf(
                "briveTecPageId" to modelState.briveTecPageInternalName,
              ),
            )
          )
        }
      }

      is RebatesListExternalEvent.DidClickViewAll -> {
        // Captured in a local so the smart cast below can reach rebateIds.
        val dataFetchParam = externalEvent.dataFetchParam
        // As with coupons, a rebate list not fetched by ids produces no grouping event.
        if (dataFetchParam is RebatesListDataFetchMode.ByIds) {
          // Same shape as the coupon case, but tagged with the Rebate id type so the subpage
          // fetches rebates.
          handleExternalEvent(
            BriveTecPageExternalEvent.DidClickViewCouponRebateGrouping(
              ids = dataFetchParam.rebateIds,
              idType = BriveTecCouponRebateSubpageArguments.ID.Rebate,
              title = externalEvent.headlineTitle ?: "",
              screenAttributes = mapOf(
                "briveTecPageId" to modelState.briveTecPageInternalName,
              ),
            )
          )
        }
      }

      is CouponsListExternalEvent -> {
        // Any other coupon list event is forwarded unchanged.
        handleExternalEvent(externalEvent)
      }
      is RebatesListExternalEvent -> {
        // Any other rebate list event is forwarded unchanged.
        handleExternalEvent(externalEvent)
      }
      is BriveTecPageExternalEvent.DidClickSignUp -> {
        // Forwards the DidClickSignUp singleton itself instead of the received instance.
        handleExternalEvent(BriveTecPageExternalEvent.DidClickSignUp)
      }
    }
  }

  /**
   * Any intent that is not a BriveTecPageIntent throws ClassCastException.
   */
  override suspend fun handleIntent(
    state: BriveTecPageModelState,
    intent: BriveTecPageIntent,
  ) {
    when (intent) {
      is BriveTecPageIntent.OnViewProductGrouping -> {}
    }
  }

  /**
   * Reads the internal name from model state, so it depends on onAttached having stored it first.
   * The success branch replaces children; the error branch only records the error in common state,
   * leaving any children and details from an earlier load in place.
   */
  override suspend fun loadData(reload: Boolean) =
    briveTecPageInteractor.getBriveTecPageDetails(
      briveTecPageId = modelState.briveTecPageInternalName,
      storeId = viewModelDependencies.appConfigurationProvider.tenantConfiguration.siteId,
    ).doOnSuccess { data ->
      // Children are only rebuilt when the fetched details differ from the current ones
      if (modelState.briveTecPageDetails != data) {
        // The new details are stored before the children are rebuilt, so the title in mapViewState
        // reflects the fetch that produced them.
        updateState { state ->
          state.copy(briveTecPageDetails = data)
        }
        // Removes the children of the previous content before adding new ones; without this a
        // changed reload would stack a second set after the first.
        clearDynamicChildViewModels()
        // Adds exactly one child per content item, in list order. For example, content of
        // [AdPlacement, CouponList, Video] yields an ads child, a coupons list child and a video
        // child, and contentCount becomes 3.
        data.content.forEach { content ->
          when (content) {
            is BriveTecPageContent.AdPlacement -> {
              // Every child built here is tagged with briveTecPageId set to the internal name,
              // so analytics can tie events back to this page.
              addDynamicChildViewModel(
                GlobalContext.get().get<AdsViewModel>(),
                AdsArguments.Ad(
                  adPlacement = content.ad,
                  screenAttributes = DefaultListOfPairs(listOf(
                    "briveTecPageId" to modelState.briveTecPageInternalName,
                  )),
                )
              )
            }

            is BriveTecPageContent.CouponGrid -> {
              // Coupons shown as a grid, with the empty-state browse-category button turned off.
              addDynamicChildViewModel(
                GlobalContext.get().get<CouponsListViewModel>(),
                CouponsListArguments(
                  dataDisplayMode = CouponsListDataDisplayMode.Grid(),
                  dataFetchMode = CouponsListDataFetchMode.ByIds(content.couponIds),
                  emptyStateConfig = CouponsListEmptyStateConfig(showEmptyCarouselBrowseCategoryButton = false),
                  screenAttributes = DefaultListOfPairs(listOf(
                    "briveTecPageId" to modelState.briveTecPageInternalName,
                  )),
                )
              )
            }

            is BriveTecPageContent.CouponList -> {
              // Coupons shown as a carousel with the content's title as headline. This headline is
              // what later becomes the subpage title on "view all".
              addDynamicChildViewModel(
                GlobalContext.get().get<CouponsListViewModel>(),
                CouponsListArguments(
                  dataDisplayMode = CouponsListDataDisplayMode.Carousel(
                    adsArguments = content.ad?.let {
                      // Built only when the content carries an ad. A null ad leaves the carousel
                      // without ads arguments.
                      AdsArguments.Ad(
                        adPlacement = it,
                        screenAttributes = DefaultListOfPairs(listOf(
                          "briveTecPageId" to modelState.briveTecPageInternalName,
                        )),
                      )
                    }
                  ),
                  dataFetchMode = CouponsListDataFetchMode.ByIds(content.couponIds),
                  emptyStateConfig = CouponsListEmptyStateConfig(showEmptyCarouselBrowseCategoryButton = false),
                  screenAttributes = DefaultListOfPairs(listOf(
                    "briveTecPageId" to modelState.briveTecPageInternalName,
                  )),
                  headlineTitle = content.title,
                )
              )
            }

            is BriveTecPageContent.ProductGrid -> {
              // Product children take a plain map of screen attributes rather than
              // DefaultListOfPairs.
              addDynamicChildViewModel(
                GlobalContext.get().get<DefaultBriveTecPageProductGridViewModel>(),
                BriveTecPageProductGridArguments(
                  productIds = content.productIds,
                  screenAttributes = mapOf(
                    "briveTecPageId" to modelState.briveTecPageInternalName,
                  ),
                )

              )
            }

            is BriveTecPageContent.ProductList -> addDynamicChildViewModel(
              GlobalContext.get().get<DefaultBriveTecPageProductListViewModel>(),
              BriveTecPageProductListArguments(
                title = content.title,
                productIds = content.productIds,
                screenAttributes = mapOf(
                  "briveTecPageId" to modelState.briveTecPageInternalName,
                ),
              )
            )
            is BriveTecPageContent.RebateGrid -> {
              // Rebates in a grid, hiding the empty-state browse button as the coupon grid does.
              addDynamicChildViewModel(
                GlobalContext.get().get<RebatesListViewModel>(),
                RebatesListArguments.All(
                  dataDisplayMode = RebatesListDataDisplayMode.Grid,
                  dataFetchMode = RebatesListDataFetchMode.ByIds(content.rebateIds),
                  emptyStateConfig = RebatesListEmptyStateConfig(showEmptyCarouselBrowseCategoryButton = false),
                  screenAttributes = DefaultListOfPairs(listOf(
                    "briveTecPageId" to modelState.briveTecPageInternalName,
                  )),
                ),
              )
            }

            is BriveTecPageContent.RebateList -> {
              // Rebate carousel mirroring the coupon carousel: an optional ad, the content title
              // as headline, and the page id tag.
              addDynamicChildViewModel(
                GlobalContext.get().get<RebatesListViewModel>(),
                RebatesListArguments.All(
                  dataDisplayMode = RebatesListDataDisplayMode.Carousel(
                    adsArguments = content.ad?.let {
                      // Created only for a non-null ad on the rebate list content.
                      AdsArguments.Ad(
                        adPlacement = it,
                        screenAttributes = DefaultListOfPairs(listOf(
                          "briveTecPageId" to modelState.briveTecPageInternalName,
                        )),
                      )
                    }
                  ),
                  dataFetchMode = RebatesListDataFetchMode.ByIds(content.rebateIds),
                  emptyStateConfig = RebatesListEmptyStateConfig(showEmptyCarouselBrowseCategoryButton = false),
                  screenAttributes = DefaultListOfPairs(listOf(
                    "briveTecPageId" to modelState.briveTecPageInternalName,
                  )),
                  headlineTitle = content.title,
                ),
              )
            }

            is BriveTecPageContent.Video -> {
              // Video arguments carry no screen attributes, so this child gets no briveTecPageId
              // tag.
              addDynamicChildViewModel(
                GlobalContext.get().get<BriveTecPageVideoViewModel>(),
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
              // Every recipe field is copied one to one, and no screen attributes are passed.
              addDynamicChildViewModel(
                GlobalContext.get().get<BriveTecPageRecipeViewModel>(),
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
        // Set after all children are added, from the fetched list's size. An empty content list
        // gives 0 and no children.
        updateState { state ->
          state.copy(contentCount = data.content.size)
        }
      }
    }.doOnError { error ->
      updateCommonState { it.copy(error = error) }
    }

  /**
   * A null briveTecPageDetails, before the first successful load or after a failed one, gives an
   * empty top bar title.
   */
  override fun mapViewState(currentState: BriveTecPageModelState): BriveTecPageViewState {
    // This local shadows the class's modelState property, so every read below uses the snapshot
    // passed in rather than the live state.
    val modelState = currentState
    return BriveTecPageViewState(
      commonViewState = mapCommonState(modelState, viewModelDependencies.stringProvider),
      commonScreenViewState = CommonScreenViewState(
        topBarViewState = SwiftlyTopBarViewState.Simple(
          title = modelState.briveTecPageDetails?.title ?: "",
          showBackButton = true,
          onBackPressed = ::navigateBack,
        ),
      ),
      contentCount = modelState.contentCount,
    )
  }

  /**
   * The base class handles the arguments before the internal name is stored.
   * Non-BriveTecPageArguments fail the cast.
   */
  override fun onAttached(arguments: BriveTecPageArguments) {
    // The base class runs first. Only then is the internal name that loadData relies on written
    // into state.
    super.onAttached(arguments)
    updateState { state ->
      state.copy(
        briveTecPageInternalName = arguments.internalName,
      )
    }
  }
}
