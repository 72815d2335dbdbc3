/*
 * Suspends until the push permission interactor finishes its sync.
 */
package com.caltano.platform.ui.home

internal suspend fun DefaultHomePageViewModel.onActivePushPermissionSync() {
    pushPermissionSyncInteractor.sync()
}
