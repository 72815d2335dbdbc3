/*
 * Handles a data loading failure by handing the account refresh flag on to homeContentError.
 */
package com.caltano.platform.ui.home

import com.caltano.platform.framework.errors.Error

private suspend fun DefaultHomePageViewModel.loadDataError(
    error: Error,
    forceLoadAfterAccountRefresh: Boolean,
) {
    homeContentError(forceLoadAfterAccountRefresh)
}
