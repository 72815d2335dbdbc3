/*
 * Declares the splash view model contract and its wrapper; the intent type is Nothing, so no
 * intent value can ever be sent to the splash.
 */
package com.caltano.platform.feature.identity.presentation.splash

import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

interface SplashViewModel : ScreenViewModel<SplashArguments, Nothing, SplashViewState, SplashExternalEvent>

class AndroidSplashViewModel(viewModel: SplashViewModel) :
    MviViewModelWrapper<SplashArguments, Nothing, SplashViewState, SplashExternalEvent>(viewModel)
