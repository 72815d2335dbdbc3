/*
 * Gives the UI a category preview as its category id and a horizontal product list, alongside the
 * framework's common view state.
 */
package com.caltano.platform.feature.products.presentation.categorypreview

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState

data class CategoryPreviewViewState(
    override val commonViewState: CommonViewState,
    val categoryId: String,
    val horizontalListViewState: SwiftlyHorizontalListViewState.Products,
) : ViewStateCommon<CategoryPreviewViewState>
