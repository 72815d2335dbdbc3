package app.state.updaters2

import com.caltano.platform.domain.federatedcontent.model.SwiftlyFeaturedCardList
import com.caltano.platform.feature.bannerlist.presentation.BannerListModelState
import com.caltano.platform.feature.bannerlist.presentation.DefaultBannerListViewModel
import com.caltano.platform.framework.config.AppConfigurationProviderImpl

/**
 * Projects a fetched featured card list onto the banner list model state.
 * `isFirst` is set when the current state's `featureId` is the order configuration's card list id.
 */
class CardListStateUpdater(
    val cardList: SwiftlyFeaturedCardList,
    val viewModel: DefaultBannerListViewModel,
) : Function1<BannerListModelState, BannerListModelState> {

    override fun invoke(p1: BannerListModelState): BannerListModelState {
        // Only title, featuredCardList and isFirst change. Every other field of p1 is kept.
        return p1.copy(
            title = cardList.title,
            featuredCardList = cardList,
            isFirst = viewModel.getModelState().featureId ==
                (viewModel.viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).orderConfiguration.cardListId
        )
    }
}
