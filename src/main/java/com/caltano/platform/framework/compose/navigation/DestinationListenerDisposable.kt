/*
 * Disposal handle for a Compose DisposableEffect: dispose detaches the given listener from the
 * NavHostController when the effect leaves composition or its keys change.
 */
package com.caltano.platform.framework.compose.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavHostController
import app.navigation3.DestinationChangeListener

class DestinationListenerDisposable(
    private val navController: NavHostController,
    private val listener: DestinationChangeListener
) : DisposableEffectResult {
    override fun dispose() {
        navController.removeOnDestinationChangedListener(listener)
    }

}
