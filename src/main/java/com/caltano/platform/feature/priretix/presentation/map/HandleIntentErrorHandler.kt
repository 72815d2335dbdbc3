/*
 * Reacts to a failed intent by showing the common error alert.
 */
package com.caltano.platform.feature.priretix.presentation.map

internal suspend fun DefaultStoreLocatorMapViewModel.handleIntentErrorHandler() {
    showCommonErrorAlert()
}
