/*
 * Holds the rendered state of the all-products screen, built around an optional vertical list.
 */
package com.caltano.platform.flyers.presentation.allproducts

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

/**
 * The type names itself as the ScreenViewState argument; a null verticalListViewState means no
 * list state is held.
 */
data class ViewAllProductsViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val verticalListViewState: SwiftlyVerticalListViewState?,
    val forceRerender: Boolean,
) : ScreenViewState<ViewAllProductsViewState>
