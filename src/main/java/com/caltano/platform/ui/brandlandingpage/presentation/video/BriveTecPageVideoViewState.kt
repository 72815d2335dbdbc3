/*
 * Carries what the video view renders, plus the callback the view invokes with its visibility to
 * drive play and pause.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.video

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon

internal data class BriveTecPageVideoViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    val aspectRatio: Float,
    val hasErrored: Boolean,
    val visibilityPercentage: Float,
    val onVisibilityChanged: (visible: Boolean) -> Unit,
) : ViewStateCommon<BriveTecPageVideoViewState>
