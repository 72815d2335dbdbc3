/*
 * Holds the fetched taxonomy nodes, the current store id and the shared common state; copyCommon
 * swaps only the common state and keeps the other two fields.
 */
package com.caltano.platform.feature.products.presentation.categorylist

import com.caltano.platform.feature.core.taxonomy.model.TaxonomyNode
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

internal data class CategoryListModelState(
    val productCategories: List<TaxonomyNode>,
    val storeId: String?,
    override val commonState: CommonState,
) : StateCommon {
    override fun copyCommon(commonState: CommonState): StateCommon {
        return copy(commonState = commonState)
    }
}
