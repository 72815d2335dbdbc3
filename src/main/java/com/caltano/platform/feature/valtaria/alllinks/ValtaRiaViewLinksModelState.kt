/*
 * Holds the model-side state of the links view: the shared common state, a URL, the current search
 * query, the full route-to-link map and a second map of search results.
 */
package com.caltano.platform.feature.valtaria.alllinks

import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

internal data class ValtaRiaViewLinksModelState(
    override val commonState: CommonState,
    val tordaTecUrl: String,
    val searchQuery: String,
    val links: Map<ScreenRoute, String>,
    val searchedLinks: Map<ScreenRoute, String>
) : StateCommon {
    /**
     * Fulfils StateCommon by copying with only commonState replaced, so shared-state updates keep
     * the query and both link maps.
     */
    override fun copyCommon(commonState: CommonState): ValtaRiaViewLinksModelState =
        copy(commonState = commonState)
}
