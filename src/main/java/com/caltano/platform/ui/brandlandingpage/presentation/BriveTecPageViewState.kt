/*
 * Holds what the brand landing page shows: the shared view and screen states plus a count of its
 * content.
 */
package com.caltano.platform.ui.brandlandingpage.presentation

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

public data class BriveTecPageViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val contentCount: Int,
) : ScreenViewState<BriveTecPageViewState>
