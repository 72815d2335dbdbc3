package com.caltano.platform.feature.debugmenu.presentation.koin

import com.caltano.platform.feature.debugmenu.presentation.DebugMenuArguments
import com.caltano.platform.feature.debugmenu.presentation.DebugMenuExternalEvent
import com.caltano.platform.feature.debugmenu.presentation.DebugMenuIntent
import com.caltano.platform.feature.debugmenu.presentation.DebugMenuViewModel
import com.caltano.platform.feature.debugmenu.presentation.DebugMenuViewState
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/**
 * Android wrapper around DebugMenuViewModel.
 */
class AndroidDebugMenuViewModel(
    viewModel: DebugMenuViewModel,
) : MviViewModelWrapper<DebugMenuArguments, DebugMenuIntent, DebugMenuViewState, DebugMenuExternalEvent>(viewModel)
