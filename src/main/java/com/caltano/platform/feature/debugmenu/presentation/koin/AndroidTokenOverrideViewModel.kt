/*
 * Adapts TokenOverrideViewModel to MviViewModelWrapper with the interface's own type arguments:
 * TokenOverrideArguments, only OnTokenInputChange as the intent, TokenOverrideViewState, and
 * external events typed Any.
 */
package com.caltano.platform.feature.debugmenu.presentation.koin

import com.caltano.platform.feature.debugmenu.presentation.tokenoverride.TokenOverrideArguments
import com.caltano.platform.feature.debugmenu.presentation.tokenoverride.TokenOverrideIntent
import com.caltano.platform.feature.debugmenu.presentation.tokenoverride.TokenOverrideViewModel
import com.caltano.platform.feature.debugmenu.presentation.tokenoverride.TokenOverrideViewState
import com.caltano.platform.framework.mvi.MviViewModelWrapper

class AndroidTokenOverrideViewModel(
    viewModel: TokenOverrideViewModel,
) : MviViewModelWrapper<TokenOverrideArguments, TokenOverrideIntent.OnTokenInputChange, TokenOverrideViewState, Any>(viewModel)
