/*
 * Picks one of two bodies by index. Index 0 forwards a String and a Boolean to
 * SwiftlyAdPlacementViewState.SingleBanner.ignoreViewEvent. Any other index acts as a Koin
 * definition that builds a DefaultPendingTelemetryDataSource.
 */
package app.lambdas2

import com.caltano.platform.data.ads.DefaultPendingTelemetryDataSource
import com.caltano.platform.data.ads.PendingTelemetrySharedDb
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Shared callback; index selects which body runs.
class KoinSingleLambda(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
    0 -> SwiftlyAdPlacementViewState.SingleBanner.ignoreViewEvent(p1 as String, p2 as Boolean)
    else -> createTelemetryDataSource(p1 as Scope, p2 as ParametersHolder)
  }

  /**
   * Constructs a new PendingTelemetrySharedDb on every call rather than resolving one from the
   * scope. How many exist therefore depends on how often Koin runs this definition.
   */
  private fun createTelemetryDataSource(scope: Scope, parameters: ParametersHolder): DefaultPendingTelemetryDataSource =
    DefaultPendingTelemetryDataSource(PendingTelemetrySharedDb())
}
