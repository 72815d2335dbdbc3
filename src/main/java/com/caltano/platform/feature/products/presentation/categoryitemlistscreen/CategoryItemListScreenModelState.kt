/*
 * Holds the screen's state: shared common and child view state plus the category being shown.
 */
package com.caltano.platform.feature.products.presentation.categoryitemlistscreen

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

public data class CategoryItemListScreenModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val categoryName: String,
    val categoryId: String
): CompositeStateCommon {

    /**
     * Replaces only the two shared parts and keeps categoryName and categoryId, so common-state
     * updates never change the category.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState
    ): CategoryItemListScreenModelState = copy(commonState = common, childrenViewState = childrenViewState)
}
