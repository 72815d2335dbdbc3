/*
 * Reacts to a new selected-store value. When it differs from the store in the home page model
 * state, it writes the new store into state and then sends a refresh intent.
 */
package com.caltano.platform.ui.home

import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.MviViewModel
import app.home.actions.SelectedStoreUpdate

internal class ActiveStoreCollector(private val homePageViewModel: DefaultHomePageViewModel) {
    suspend fun onSelectedStore(selectedStore: String?) {
        if (selectedStore != (homePageViewModel.modelState as HomePageModelState).selectedStore) {
            homePageViewModel.updateState(SelectedStoreUpdate(selectedStore))
            (homePageViewModel as MviViewModel<*, Any, *, *>).onIntent(CommonIntent.OnRefresh)
        }
    }
}
