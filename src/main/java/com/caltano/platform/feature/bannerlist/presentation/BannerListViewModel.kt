package com.caltano.platform.feature.bannerlist.presentation

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

/** The banner list screen: the featured cards of one card list (the order tab's, or a card's own). */
interface BannerListViewModel : ScreenViewModel<BannerListArguments, Intent, BannerListViewState, BannerListExternalEvent>

/** Keeps a [BannerListViewModel] in an Android ViewModel for the banner list screen. */
class AndroidBannerListViewModel(
    val mviModel: BannerListViewModel,
) : MviViewModelWrapper<BannerListArguments, Intent, BannerListViewState, BannerListExternalEvent>(mviModel)

/** Nothing loaded yet: no card list, no title, shown as a skeleton until the arguments come. */
internal object BannerListModelStateFactory : ModelStateFactory {
    override fun initialModelState() = BannerListModelState(
        commonState = CommonState(),
        featureId = "",
        screenId = "",
        title = "",
        banners = emptyList(),
        featuredCardList = null,
        isFirst = false,
    )
}

/** A feature's resources for the banner list; each feature joins the set under its qualifier. */
interface BannerListResourceProvider

/** Holds the banner list resource providers that the features contributed. */
class DefaultBannerListResourceProviderManager(
    val resourceProviders: Set<BannerListResourceProvider>,
)
