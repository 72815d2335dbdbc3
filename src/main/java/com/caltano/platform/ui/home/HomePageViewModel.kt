package com.caltano.platform.ui.home

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

/** The home page: store header, key and nav tiles, and the dynamic content sections. */
interface HomePageViewModel : ScreenViewModel<HomePageArguments, HomePageIntent, HomePageViewState, ExternalEvent>

/** Keeps a [HomePageViewModel] in an Android ViewModel; the home screen's parts read [sharedViewModel]. */
class AndroidHomePageViewModel(
    platformViewModel: HomePageViewModel,
) : MviViewModelWrapper<HomePageArguments, HomePageIntent, HomePageViewState, ExternalEvent>(platformViewModel) {
    val sharedViewModel: HomePageViewModel = platformViewModel
}
