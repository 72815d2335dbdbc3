package com.caltano.platform.feature.products.presentation.productlist

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyRefineDrawerViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

/**
 * The products of one category, with the refine drawer's filters. It has no intents of its own.
 */
interface ProductListViewModel : MviViewModel<ProductListArguments, Intent, ProductListViewState, ProductListExternalEvent>

data class ProductListArguments(
    val categoryId: String,
    val parameters: Map<String, String> = emptyMap(),
) : Arguments

/**
 * No list when loading failed.
 */
data class ProductListViewState(
    override val commonViewState: CommonViewState,
    val verticalList: SwiftlyVerticalListViewState?,
    val refineDrawer: SwiftlyRefineDrawerViewState,
) : ViewStateCommon<ProductListViewState>
