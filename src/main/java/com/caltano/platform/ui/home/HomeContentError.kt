/*
 * Shows the app rating prompt only when appRatingInteractor.shouldRequestAppRatingForSessions()
 * returns true.
 */
package com.caltano.platform.ui.home

private suspend fun DefaultHomePageViewModel.homeContentError() {
    if (appRatingInteractor.shouldRequestAppRatingForSessions()) {
        showAppRating()
    }
}
