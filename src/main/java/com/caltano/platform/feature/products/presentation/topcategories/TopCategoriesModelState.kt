/*
 * Holds the top categories screen state: category ids, TaxonomyNode entries, an optional store id,
 * and the CommonState that StateCommon requires.
 */
package com.caltano.platform.feature.products.presentation.topcategories

import com.caltano.platform.feature.core.taxonomy.model.TaxonomyNode
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class TopCategoriesModelState(
    val categoryIds: List<String>,
    val topCategories: List<TaxonomyNode>,
    val storeId: String?,
    override val commonState: CommonState
) : StateCommon {
    /**
     * Replaces only commonState and returns the copy typed as Any.
     */
    override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
}
