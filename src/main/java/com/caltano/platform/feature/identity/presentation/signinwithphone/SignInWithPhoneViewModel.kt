/*
 * Declares the phone sign-in screen's view model contract and the wrapper that hands an
 * implementation to MviViewModelWrapper, typed by its arguments, intents, view state and external
 * events.
 */
package com.caltano.platform.feature.identity.presentation.signinwithphone

import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

interface SignInWithPhoneViewModel :
    ScreenViewModel<SignInWithPhoneArguments, SignInWithPhoneIntent, SignInWithPhoneViewState, SignInWithPhoneExternalEvent>

class AndroidSignInWithPhoneViewModel(viewModel: SignInWithPhoneViewModel) :
    MviViewModelWrapper<SignInWithPhoneArguments, SignInWithPhoneIntent, SignInWithPhoneViewState, SignInWithPhoneExternalEvent>(viewModel)
