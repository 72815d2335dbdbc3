/*
 * Shows the app rating prompt only when appRatingInteractor.shouldRequestAppRatingForSessions()
 * returns true.
 */
package com.caltano.platform.ui.home

private suspend fun DefaultHomePageViewModel.requestAppRatingIfEligible() {
    if (appRatingInteractor.shouldRequestAppRatingForSessions()) {
        showAppRating()
    }
}
