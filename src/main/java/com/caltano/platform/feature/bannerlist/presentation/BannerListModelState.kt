/*
 * Holds the banner list model state: the shared common state plus the two identifiers, title,
 * loaded card list and isFirst flag.
 */
package com.caltano.platform.feature.bannerlist.presentation

import com.caltano.platform.domain.federatedcontent.model.SwiftlyFeaturedCardList
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class BannerListModelState(
    override val commonState: CommonState,
    val featureId: String,
    val screenId: String,
    val title: String,
    val banners: List<Any>,
    val featuredCardList: SwiftlyFeaturedCardList?,
    val isFirst: Boolean
) : StateCommon
{
    // Returns a copy with only commonState replaced, so shared framework code can update it
    // without knowing the other fields.
    override fun copyCommon(commonState: CommonState): StateCommon = copy(commonState = commonState)
}
