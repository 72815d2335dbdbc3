/*
 * View state for a product component, holding the common state and a list of item view states.
 */
package com.caltano.platform.feature.products.presentation.api.viewmodel

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.ViewState

/**
 * The out projection accepts a list of any ViewState subtype T but does not allow adding items to
 * it.
 */
public data class ProductComponentViewState<T> constructor(
    public override val commonViewState: CommonViewState = CommonViewState(),
    public val productComponentViewStates: ArrayList<out T>,
) : ViewStateCommon<ProductComponentViewState<*>> where T : ViewState
