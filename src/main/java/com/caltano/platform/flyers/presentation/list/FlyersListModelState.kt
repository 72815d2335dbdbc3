/*
 * Holds the flyer list screen's model state: store selection and loading flags, the nullable flyer
 * list, ad visibility and a preview token, beside the shared common state.
 */
package com.caltano.platform.flyers.presentation.list

import com.caltano.platform.domain.flyers.model.SwiftlyFlyer
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class FlyersListModelState(
    val isViewingFlyersFromSpecificStore: Boolean,
    val isLoadingSpecificStore: Boolean,
    val selectedStoreId: String?,
    val flyers: List<SwiftlyFlyer>?,
    val showAd: Boolean,
    val previewToken: String?,
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
) : CompositeStateCommon {
    /**
     * Replaces only the two shared parts and keeps every flyer field as it was; the copy is
     * returned as Any.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): Any = copy(
        commonState = common,
        childrenViewState = childrenViewState,
    )
}
