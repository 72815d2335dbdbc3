/*
 * Holds the screen's MVI state: the shared common state, the last loaded card list, the source to
 * load from, and the layout flag set in loadData.
 */
package com.caltano.platform.feature.products.presentation.interactivecontent

import com.caltano.platform.domain.federatedcontent.model.SwiftlyFeaturedCardList
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

internal data class InteractiveContentModelState(
    override val commonState: CommonState,
    val shouldShowHorizontalList: Boolean,
    val featuredCardList: SwiftlyFeaturedCardList?,
    val interactiveContentSource: InteractiveContentSource,
) : StateCommon {
    /**
     * Replaces only commonState and keeps the list, flag and source, so the framework can change
     * load state without touching screen data.
     */
    override fun copyCommon(commonState: CommonState): InteractiveContentModelState {
        return this.copy(
            commonState = commonState
        )
    }
}
