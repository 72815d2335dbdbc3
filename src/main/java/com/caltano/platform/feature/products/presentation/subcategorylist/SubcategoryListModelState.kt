/*
 * Holds the subcategory list screen state: the parent category id, an optional store id, the
 * loaded taxonomy nodes and the shared common state.
 */
package com.caltano.platform.feature.products.presentation.subcategorylist

import com.caltano.platform.feature.core.taxonomy.model.TaxonomyNode
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class SubcategoryListModelState(
    val categoryId: String,
    val storeId: String?,
    val subcategories: List<TaxonomyNode>,
    override val commonState: CommonState,
) : StateCommon {
    /**
     * Replaces only the common state, so generic screen code can update loading and error data
     * while keeping the screen fields.
     */
    override fun copyCommon(commonState: CommonState): StateCommon =
        copy(commonState = commonState)
}
