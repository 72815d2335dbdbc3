/*
 * Declares the welcome screen's view model contract and the wrapper that passes an implementation
 * to MviViewModelWrapper with the same four type parameters.
 */
package com.caltano.platform.feature.identity.presentation.welcome

import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

interface WelcomeViewModel : ScreenViewModel<WelcomeArguments, WelcomeIntent, WelcomeViewState, WelcomeExternalEvent>

class AndroidWelcomeViewModel(viewModel: WelcomeViewModel) :
    MviViewModelWrapper<WelcomeArguments, WelcomeIntent, WelcomeViewState, WelcomeExternalEvent>(viewModel)
