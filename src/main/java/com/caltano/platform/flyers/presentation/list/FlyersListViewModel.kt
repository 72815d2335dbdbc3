package com.caltano.platform.flyers.presentation.list

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.presentation.ads.AdsViewModel

/**
 * The flyer list screen; its screen shows the current-store view and the ad placement of these
 * two child view models.
 */
interface FlyersListViewModel : ScreenViewModel<FlyersListArguments, FlyersListIntent, FlyersListViewState, FlyersListExternalEvent> {
    val usersCurrentStoreViewModel: UsersCurrentStoreViewModel
    val adsViewModel: AdsViewModel
}
