/*
 * Handles a failed cart emptying by showing the common error alert, then applying
 * CompletedListActionsLambda(1) to state.
 */
package com.caltano.platform.feature.priretix.presentation.map

import ui.stateupdates.CompletedListActionsLambda

internal suspend fun DefaultStoreLocatorMapViewModel.emptyShoppingCartErrorHandler() {
    showCommonErrorAlert()
    updateState(CompletedListActionsLambda(1))
}
