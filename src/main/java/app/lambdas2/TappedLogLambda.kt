/*
 * Runs one of four bodies by index. Index 0 logs a verbose tap message, and index 1 casts its
 * argument to String and returns Unit. Index 2 returns the UnknownError settings error, and any
 * other index returns Unit.
 */
package app.lambdas2

import co.touchlab.kermit.Severity
import com.caltano.platform.domain.auth.SettingsInteractor
import com.caltano.platform.util.logger

// Shared callback; index selects which body runs.
class TappedLogLambda(@JvmField val index: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when (index) {
    0 -> logHorizontalInfoHugTruncateTap(p1 as String) /* kotlin.Unit */
    1 -> (p1 as String).let { Unit }
    2 -> SettingsInteractor.SettingsError.UnknownError
    else -> Unit
  }

  private fun logHorizontalInfoHugTruncateTap(it: String) {
    val log = logger
    val tag = log.tag
    val severity = Severity.Verbose
    // The message reaches processLog only when the configured minimum is Verbose, the lowest
    // Kermit severity.
    if (log.config.minSeverity <= severity) {
      log.processLog(severity, tag, null, "Tapped 'Horizontal Info Hug Truncate'")
    }
  }
}
