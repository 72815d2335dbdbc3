/*
 * Runs one of several callback bodies, picked by the index fixed at construction. Index 0 logs a
 * verbose tap message through the shared logger, index 1 returns Unit, index 2 returns the
 * UnknownError settings error, and any other index adds seven sample items to a LazyListScope. p1
 * is cast inside each branch, so index 0 needs a String and every index other than 0, 1 or 2 needs
 * a LazyListScope, or the cast throws.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import co.touchlab.kermit.Severity
import com.caltano.platform.compose.componentlib.ui.SwiftlyChallengeCoreSampleScreenComposables
import com.caltano.platform.domain.auth.SettingsInteractor
import com.caltano.platform.util.logger

// Shared callback; index selects which body runs.
class ChallengeSampleLambda(@JvmField val index: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when (index) {
    0 -> logVerticalExpiryFillTap(p1 as String) /* kotlin.Unit */
    // TintedTexts' default tapAction: a no-op.
    1 -> Unit
    2 -> SettingsInteractor.SettingsError.UnknownError
    else -> addSampleItems(p1 as LazyListScope)
  }

  private fun logVerticalExpiryFillTap(value: String) {
    val log = logger
    val tag = log.tag
    val severity = Severity.Verbose
    // Kermit severities are ordered from Verbose upward, so the message is processed only when the
    // configured minimum is Verbose. A minimum of Debug, for example, drops it.
    if (log.config.minSeverity <= severity) {
      log.processLog(severity, tag, null, "Tapped 'Vertical Expiry Fill'")
    }
  }

  private fun addSampleItems(cmp: LazyListScope) {
    // Items are added in call order, so the list shows the skeleton item first and the expired
    // item last.
    cmp.item(content = SwiftlyChallengeCoreSampleScreenComposables.skeletonItem)
    cmp.item(content = SwiftlyChallengeCoreSampleScreenComposables.nonActivatedItem)
    cmp.item(content = SwiftlyChallengeCoreSampleScreenComposables.activeItem)
    cmp.item(content = SwiftlyChallengeCoreSampleScreenComposables.completeProgressItem)
    cmp.item(content = SwiftlyChallengeCoreSampleScreenComposables.completePrizeItem)
    cmp.item(content = SwiftlyChallengeCoreSampleScreenComposables.disabledItem)
    cmp.item(content = SwiftlyChallengeCoreSampleScreenComposables.expiredItem)
  }
}
