package com.caltano.platform.feature.componentlibrary.presentation.sharesheet

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.framework.mvi.StateCommon

/** The share sheet demo: a text to share and a button that opens the system share sheet with it. */
interface ShareSheetDemoViewModel :
    ScreenViewModel<ShareSheetDemoArguments, ShareSheetDemoIntent, ShareSheetDemoViewState, ShareSheetDemoExternalEvent>

object ShareSheetDemoArguments : Arguments

data class ShareSheetDemoModelState(
    override val commonState: CommonState,
    val text: String,
) : StateCommon {
    override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)
}

internal object ShareSheetDemoModelStateFactory : ModelStateFactory {
    override fun initialModelState() = ShareSheetDemoModelState(CommonState(), text = "")
}
