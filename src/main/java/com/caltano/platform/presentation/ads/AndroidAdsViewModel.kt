package com.caltano.platform.presentation.ads

import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/** Keeps an [AdsViewModel] in an Android ViewModel for a screen that shows one placement. */
class AndroidAdsViewModel(
    viewModel: AdsViewModel,
) : MviViewModelWrapper<AdsArguments, AdsIntent, AdsViewState, AdsExternalEvent>(viewModel)
