package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.domain.flyers.model.FlyerType
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * The flyer details screen starts on its first tab and page, with no flyer or pages yet: the ids
 * come with the screen's arguments, the pages with the first load.
 */
internal class EnhancedFlyerDetailsModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = SwiftlyFlyerScreenModelState(
        selectedTabIndex = 0,
        pageIndex = 0,
        flyerId = "",
        storeId = "",
        flyerPages = null,
        flyerType = FlyerType.STATIC,
        isPaginated = false,
        storeName = null,
        selectedTabContent = null,
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
    )
}
