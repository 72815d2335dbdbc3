/*
 * Runs one of two actions for the LanraRio sample screen: tapping an alert, or asking the demo
 * view model to show a LanraRio view state with sort options and an apply button. kind is fixed at
 * construction, so every invoke takes the same branch, and onAction serves as the alert fallback
 * or as the apply button's click.
 */
package app.lanrario

import app.componentlibrary.demo.LanraRioSortOptionHandler
import com.caltano.platform.compose.componentlib.ui.SwiftlyLanraRioSampleScreenKt.applyButtonViewState
import com.caltano.platform.compose.componentlib.ui.SwiftlyLanraRioSampleScreenKt.sortOptionsViewState
import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent
import com.caltano.platform.ui.componentCore.SwiftlyAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyLanraRioViewState

/**
 * kind 0 expects target to be a SwiftlyAlertViewState and any other kind expects a
 * LanraRioDemoViewModelAndroid. A mismatched target throws ClassCastException on invoke.
 */
class LanraRioSampleAction(
    private val target: Any,
    private val onAction: (() -> Unit)?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // onTap?.invoke() yields Unit when onTap is set, so onAction runs only when onTap is
            // null; if both are null nothing happens.
            0 -> (target as SwiftlyAlertViewState).onTap?.invoke() ?: onAction?.invoke()
            else -> {
                // Copies the shared sortOptionsViewState and gives each option a
                // LanraRioSortOptionHandler bound to this view model and that option, leaving the
                // shared state unchanged.
                val sortViewModel = sortOptionsViewState.let { baseState ->
                    baseState.copy(
                        options = baseState.options.map { option -> option.copy(onCheckedChange = LanraRioSortOptionHandler(target as LanraRioDemoViewModelAndroid, option) as (Boolean) -> Unit) },
                    )
                }
                (target as LanraRioDemoViewModelAndroid).onIntent(
                    LanraRioDemoIntent.OnLanraRioShowClicked(
                        SwiftlyLanraRioViewState(
                            id = "3",
                            sortOptionsViewState = sortViewModel,
                            buttonViewStates = listOf(applyButtonViewState.copy(onClick = onAction)),
                        ),
                    ),
                )
            }
        }
    }
}
