/*
 * Picks a callback body by the index fixed at construction. Index 0 logs a debug message for a
 * view-all action. Index 1 passes its String to SwiftlySearchBarViewState.discardInitString. Index
 * 2 returns the UnknownError settings error and index 3 returns Unit. Any other index returns a
 * copy of a balance summary state with two properties reset.
 */
package app.lambdas2

import co.touchlab.kermit.Severity
import com.caltano.platform.domain.auth.SettingsInteractor
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.ui.loyalty.rewards.points.balance.BalanceSummaryWidgetCompositeModelState
import com.caltano.platform.util.logger

// Shared callback; index selects which body runs.
class CircularCoreActionLambda(@JvmField val index: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when (index) {
    0 -> logMaximalAddViewAll(p1 as String) /* kotlin.Unit */
    1 -> SwiftlySearchBarViewState.discardInitString(p1 as String)
    2 -> SettingsInteractor.SettingsError.UnknownError
    // Index 3 never casts p1, so it accepts any argument, null included.
    3 -> Unit
    else -> copyBalanceSummaryState(p1 as BalanceSummaryWidgetCompositeModelState) /* com.caltano.platform.ui.loyalty.rewards.points.balance.BalanceSummaryWidgetCompositeModelState */
  }

  private fun logMaximalAddViewAll(value: String) {
    val log = logger
    val tag = log.tag
    val severity = Severity.Debug
    // The message is processed only when the configured minimum is Debug or Verbose. A minimum of
    // Info or higher skips it.
    if (log.config.minSeverity <= severity) {
      log.processLog(severity, tag, null, "SwiftlyCircularCore 'Maximal Add' View All Button Action")
    }
  }

  // Copies the state with its sixth property set to false and its seventh to null.
  private fun copyBalanceSummaryState(state: BalanceSummaryWidgetCompositeModelState): BalanceSummaryWidgetCompositeModelState = state.copy(
    state.component1(),
    state.component2(),
    state.component3(),
    state.component4(),
    state.component5(),
    false,
    null,
  )
}
