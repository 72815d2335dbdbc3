package com.caltano.platform.feature.debugmenu.presentation.tokenoverride

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.ScreenViewModel

/** The debug menu's token override: an access token used instead of the signed-in one. */
interface TokenOverrideViewModel :
    ScreenViewModel<TokenOverrideArguments, TokenOverrideIntent.OnTokenInputChange, TokenOverrideViewState, Any>

/** The token override screen needs nothing to start. */
object TokenOverrideArguments : Arguments

internal object TokenOverrideModelStateFactory : ModelStateFactory {
    override fun initialModelState() = TokenOverrideModelState(CommonState(), accessTokenOverride = null)
}
