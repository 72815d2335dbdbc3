/*
 * Holds the model state for the category picker: the common MVI state, the raw category names and
 * the optional selected category id. copyCommon swaps only the common part, and equals, hashCode
 * and toString are written by hand over all three fields.
 */
package com.caltano.platform.feature.deals.presentation.categoryselection

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

internal class DealsCategoriesModelState(
    override val commonState: CommonState,
    val selectedCategoryId: String?,
    val categories: List<String>,
) : StateCommon {
    /**
     * Builds a new instance that keeps the categories and the selection and replaces only the
     * common state, so updates to the common state leave the screen data as it was.
     */
    override fun copyCommon(commonState: CommonState) = DealsCategoriesModelState(
        commonState = commonState,
        selectedCategoryId = selectedCategoryId,
        categories = categories,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealsCategoriesModelState) return false
        return commonState == other.commonState &&
            categories == other.categories &&
            selectedCategoryId == other.selectedCategoryId
    }

    /**
     * Fields are combined in a fixed order with factor 31, and a null selection adds 0, so equal
     * states always hash alike.
     */
    override fun hashCode(): Int {
        var result = commonState.hashCode()
        result = result * 31 + categories.hashCode()
        result = result * 31 + (selectedCategoryId?.hashCode() ?: 0)
        // The loading error is always absent and contributes 0
        return result * 31
    }

    override fun toString(): String =
        "DealsCategoriesModelState(commonState=$commonState, categories=$categories, " +
            "selectedCategoryId=$selectedCategoryId, loadingError=null)"
}
