/*
 * Ties a view model's activation to the host lifecycle: ON_RESUME calls activate and ON_PAUSE
 * calls deactivate. When the effect is disposed, the observer is removed and callback
 * subscriptions are cancelled.
 */
package com.caltano.platform.framework.ui.android

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter

@Composable
internal fun RememberLifecycle(
    navigationRouter: BaseNavigationRouter,
    viewModel: MviViewModelWrapper<*, *, *, *>,
    arguments: Arguments,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // rememberUpdatedState lets the observer call the latest viewModel's methods without
    // re-registering, because the effect is keyed only on lifecycleOwner.
    val currentOnResume by rememberUpdatedState(viewModel::activate)
    val currentOnPause by rememberUpdatedState(viewModel::deactivate)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    currentOnResume()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    currentOnPause()
                }
                else -> {
                    // Do nothing
                }
            }
        }
        // addObserver replays events up to the owner's current state, so an already-resumed owner
        // triggers activate at once.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // This call uses the viewModel captured when the effect started, not the updated
            // reference held above.
            viewModel.cancelCallbackSubscriptions()
        }
    }
}
