/*
 * Rebuilds the home page's dynamic child view models from a fetched list of content items. It
 * first clears the old children, the viewed ids and the visibility trackers. It then counts each
 * kind of item, so every shared RefCount strategy knows how many children will use it. Next it
 * walks the list in order and adds a visibility tracker, keyed by the item's index, for each item
 * that produced a child. The trackers are written to model state in one update, and unless
 * suppressLaunch is set, launchActive runs after every child has been added.
 */
package com.caltano.platform.ui.home

import co.touchlab.kermit.Severity
import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.core.homepage.model.HomePageContent
import com.caltano.platform.feature.core.homepage.model.HomePageContentType
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentViewModel
import com.caltano.platform.feature.products.presentation.categorypreview.CategoryPreviewArguments
import com.caltano.platform.feature.products.presentation.categorypreview.CategoryPreviewViewModel
import com.caltano.platform.feature.products.presentation.onsaleforyou.OnSaleForYouArguments
import com.caltano.platform.feature.products.presentation.onsaleforyou.OnSaleForYouViewModel
import com.caltano.platform.feature.products.presentation.topcategories.TopCategoriesArguments
import com.caltano.platform.feature.products.presentation.topcategories.TopCategoriesViewModel
import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import com.caltano.platform.ui.home.ext.getAdPlacement
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListArguments
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListDataDisplayMode
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListEmptyStateConfig
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel
import com.caltano.platform.util.slog
import app.home.actions.MarkItemSeenAction
import kotlin.collections.withIndex
import org.koin.core.context.GlobalContext
import java.util.UUID

/**
 * suppressLaunch only decides whether launchActive is called at the end of rebuildChildren; it
 * does not change which children are built.
 */
internal class HomeContentChildrenBuilder(private val homePageViewModel: DefaultHomePageViewModel,
                                     private val suppressLaunch: Boolean) {
    /**
     * Children and trackers from an earlier call are discarded, not merged, so the list passed in
     * must be the whole page content.
     */
    suspend fun rebuildChildren(homeContent: List<HomePageContent>) {
        val viewModel = homePageViewModel
        val logger = slog
        // When the configured minimum severity is above Verbose, processLog is never called.
        if (logger.config.minSeverity <= Severity.Verbose) {
            logger.processLog(severity = Severity.Verbose, tag = "Timing", throwable = null, message = "Fetched home page content")
        }
        // The reset comes before anything is added. If no item yields a child, state keeps the
        // empty tracker list, because the later tracker update is skipped.
        viewModel.clearDynamicChildViewModels()
        viewModel.viewedIds.clear()
        viewModel.updateState { mState: HomePageModelState -> mState.copy(visibilityTrackerViewStateList = emptyList()) }

        // Counts are taken before the loop so each RefCount knows how many children will share it.
        // For example, two mid-page ads give midPageAdsShareStrategy a count of 2.
        val midPageAdCount = homeContent.filterIsInstance<HomePageContent.Ad>().count {
            it.getAdPlacement() == AdPlacement.MidPage }
        val previews = homeContent.filterIsInstance<HomePageContent.ContentPreview>()
        // This counts exactly the previews that get previewAdsShareStrategy below: coupon previews
        // with a category and an ad, and every product preview with a category. For example, a
        // product preview with a category, a coupon preview with an ad and a category, and a
        // coupon preview with no ad give a count of 2.
        val previewAdCount = previews.count { it.categoryId != null && (it.ad != null || it.contentType == HomePageContentType.ProductPreview) }
        // Product and coupon previews are counted by content type alone, whether or not they carry
        // a category id.
        val productPreviewCount = previews.count { it.contentType == HomePageContentType.ProductPreview }
        val couponPreviewCount = previews.count { it.contentType == HomePageContentType.CouponPreview }

        // Each strategy gets its own random UUID key, so the four groups never share a key with
        // each other or with an earlier rebuild.
        val previewAdsShareStrategy = ShareStrategy.RefCount(UUID.randomUUID().toString(), previewAdCount)
        val midPageAdsShareStrategy = ShareStrategy.RefCount(UUID.randomUUID().toString(), midPageAdCount)
        val productPreviewsShareStrategy = ShareStrategy.RefCount(UUID.randomUUID().toString(), productPreviewCount)
        val couponPreviewsShareStrategy = ShareStrategy.RefCount(UUID.randomUUID().toString(), couponPreviewCount)
        // Trackers are collected here and published in a single state update after the loop.
        val visibilityTrackers = mutableListOf<SwiftlyVisibilityTrackerViewState>()

        // The index is the item's position in homeContent, counting skipped items. So if item 1 is
        // a ContentError, items 0 and 2 get tracker ids "0" and "2".
        val iterator = homeContent.withIndex().iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val index = entry.index
            val item = entry.value
            // added records whether this item produced a child; only then does it get a tracker.
            var added = false
            when(item) {
                is HomePageContent.Ad -> {
                    val dependencies = viewModel.viewModelDependencies
                    // A new AdsViewModel is resolved from the global Koin context for each ad
                    // item.
                    val adsViewModel = GlobalContext.get().get<AdsViewModel>()
                    val appAd = item
                    val adPlacement = appAd.getAdPlacement()
                    // When the standalone top ad flag is on, a HeroTop ad is skipped here, with no
                    // child and no tracker.
                    val isStandaloneTopAd = (dependencies.appConfigurationProvider as AppConfigurationProviderImpl).adsConfiguration.standaloneDealsHomeTopAd && adPlacement == AdPlacement.HeroTop
                    val isMidPage = adPlacement == AdPlacement.MidPage
                    if (!isMidPage) {
                        if (!isStandaloneTopAd) {
                            // Non-mid-page ads request by the item's category id, with no
                            // placement id and no share strategy.
                            val arguments =
                                AdsArguments.Request(ScreenName.DealsHome, adPlacement, appAd.categoryId, null, null)
                            viewModel.addDynamicChildViewModel(adsViewModel, arguments)
                            added = true
                        }
                    } else {
                        val adsConfiguration = (dependencies.appConfigurationProvider as AppConfigurationProviderImpl).adsConfiguration
                        // Mid-page ads need both Privivan flags. Otherwise the item is skipped with
                        // no child and no tracker.
                        if (adsConfiguration.privivanAdsConfig.privivanEnabled && adsConfiguration.privivanAdsConfig.privivanMidPageAdsEnabled) {
                            // Mid-page ads request by placementId instead of a category and share
                            // midPageAdsShareStrategy. Its count includes every mid-page ad, even
                            // when the flags skip them.
                            val arguments = AdsArguments.Request(ScreenName.DealsHome, adPlacement, null, appAd.placementId, midPageAdsShareStrategy)
                            viewModel.addDynamicChildViewModel(adsViewModel, arguments)
                            added = true
                        }
                    }
                }
                is HomePageContent.ContentError -> {}
                is HomePageContent.ContentPreview -> {
                    val preview = item
                    val ad = preview.ad
                    val contentType = preview.contentType
                    val categoryId = preview.categoryId
                    when(contentType) {
                        HomePageContentType.CouponPreview -> {
                            val couponsViewModel = GlobalContext.get().get<CouponsAndRebatesListViewModel>()
                            // A coupon preview without a category id adds nothing.
                            if (categoryId != null) {
                                // The carousel gets an ad request only when the preview carries an
                                // ad; otherwise the request is null.
                                val request = if (ad != null) {
                                    // Unknown placement names fall back to the category preview slot
                                    val placement = AdPlacement.entries.firstOrNull { it.name == ad.placementId }
                                        ?: AdPlacement.CategoryPreview
                                    // The ad's own category id wins, and the preview's category id
                                    // is used when it is null.
                                    AdsArguments.Request(ScreenName.DealsHome, placement, ad.categoryId ?: categoryId, null, previewAdsShareStrategy)
                                 } else { null }
                                val carousel = CouponsAndRebatesListDataDisplayMode.Carousel(request)
                                // Coupon list data is fetched by the preview's category id.
                                val couponsAndRebatesListDataFetchMode = CouponsAndRebatesListDataFetchMode.ByState(null, categoryId)
                                val couponsAndRebatesListEmptyStateConfig = CouponsAndRebatesListEmptyStateConfig(null)
                                // All coupon carousels on the page share couponPreviewsShareStrategy for their
                                // list data.
                                viewModel.addDynamicChildViewModel(couponsViewModel, CouponsAndRebatesListArguments(carousel, couponsAndRebatesListDataFetchMode, couponsAndRebatesListEmptyStateConfig, preview.title, shouldRefreshOnActive = false, allCouponsAndRebatesShareStrategy = couponPreviewsShareStrategy))
                                added = true
                            }
                        }
                        HomePageContentType.ProductPreview -> {
                            val categoryPreviewViewModel = GlobalContext.get().get<CategoryPreviewViewModel>()
                            if (categoryId != null) {
                                // As with coupons, the ad category falls back to the preview's
                                // category. With no ad, the placement falls back to
                                // CategoryPreview.
                                val adCategoryId = ad?.categoryId ?: categoryId
                                val placement = ad?.getAdPlacement() ?: AdPlacement.CategoryPreview
                                // The store is read from model state at build time, so each
                                // category preview gets the store current at this rebuild.
                                val selectedStore = (viewModel.modelState as HomePageModelState).selectedStore
                                // Every product preview with a category shares
                                // previewAdsShareStrategy, even without an ad, which matches how
                                // previewAdCount counts them.
                                viewModel.addDynamicChildViewModel(categoryPreviewViewModel, CategoryPreviewArguments(categoryId = categoryId, categoryName = preview.title, adCategoryId = adCategoryId, placementId = placement, adSharedStrategy = previewAdsShareStrategy, productShareStrategy = productPreviewsShareStrategy, selectedStore = selectedStore))
                                added = true
                            }
                        }
                    }
                }
                is HomePageContent.TopCategories -> {
                    val topCategoriesViewModel = GlobalContext.get().get<TopCategoriesViewModel>()
                    val categories = item.categoryIds
                    // Top categories always produce a child, whatever their category list holds.
                    viewModel.addDynamicChildViewModel(topCategoriesViewModel, TopCategoriesArguments(categories))
                    added = true
                }
                is HomePageContent.OnSaleForYou -> {
                    val onSaleForYouViewModel = GlobalContext.get().get<OnSaleForYouViewModel>()
                    val title = item.title
                    viewModel.addDynamicChildViewModel(onSaleForYouViewModel, OnSaleForYouArguments(title))
                    added = true
                }
                is HomePageContent.InteractiveContent -> {
                    val dependencies = viewModel.viewModelDependencies
                    // Interactive content adds a child only when the products configuration
                    // enables it; otherwise the item gets no tracker.
                    if ((dependencies.appConfigurationProvider as AppConfigurationProviderImpl).productsConfiguration.interactiveContentEnabled) {
                        val interactiveContentViewModel = GlobalContext.get().get<InteractiveContentViewModel>()
                        val id = item.landingPageIds
                        val arguments = InteractiveContentArguments.ByIds(id)
                        viewModel.addDynamicChildViewModel(interactiveContentViewModel, arguments)
                        added = true
                    }
                }
            }
            if (added) {
                // Each tracker uses the item index as its id and starts with 0.0f and false. Its
                // callback is a MarkItemSeenAction bound to the same index.
                visibilityTrackers.add(SwiftlyVisibilityTrackerViewState(index.toString(), 0.0f, false, MarkItemSeenAction(viewModel, index) as (String, Boolean) -> Unit));
            }
        }
        // When the list is empty, the state keeps the empty list set during the reset above.
        if (visibilityTrackers.isNotEmpty()) {
            viewModel.updateState { mState: HomePageModelState -> mState.copy(visibilityTrackerViewStateList = visibilityTrackers) }
        }
        if (!suppressLaunch) {
            // launchActive is reached only after all children and the tracker list are in place.
            viewModel.launchActive(LaunchActiveBlock(viewModel))
        }
    }
}
