/*
 * Holds what the product subpage screen renders: the framework's shared view and screen state plus
 * a vertical product list state, which is nullable and so may be absent entirely.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.productsubpage

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

data class BriveTecProductSubpageViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val productsViewState: SwiftlyVerticalListViewState.Products?,
) : ScreenViewState<BriveTecProductSubpageViewState>
