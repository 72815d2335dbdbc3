/*
 * Hands a home content failure to homeContentError with the suppressLaunch flag; the error
 * argument is ignored.
 */
package com.caltano.platform.ui.home

import com.caltano.platform.framework.errors.Error

internal class HomeContentErrorLambda(private val homePageViewModel: DefaultHomePageViewModel,
private val suppressLaunch: Boolean) {
    suspend fun invokeSuspend(error: Error?) {
        homePageViewModel.homeContentError(suppressLaunch)
    }
}
