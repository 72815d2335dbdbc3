/*
 * Selects by variant among replacing each map entry's search results with its product results,
 * logging a debug tap, ignoring a String, and clearing the sign-up error in the shopper account
 * state.
 */
package app.lambdas

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.caltano.platform.feature.core.products.model.ProductSearchResults
import com.caltano.platform.feature.core.search.model.SearchResults
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountModelState
import com.caltano.platform.util.logger

class SearchResultsMapAction(val variant: Int):
    (Any) -> Any {
    override fun invoke(input: Any): Any =
        when (variant) {
            // Keys are kept. An entry whose productResults is null gets an empty result with no
            // products and null info, facets, spelling and scores, so the output map never holds
            // null values. Every value must be a SearchResults, or the cast throws.
            0 -> (input as Map<*, *>).mapValues { t ->  (t.value as SearchResults).productResults ?: ProductSearchResults(
                products = emptyList(),
                info = null,
                facets = null,
                spelling = null,
                scoreByID = null
            )  }
            1 -> (input as String).let {
                val log: Logger = logger
                val tag = log.tag
                val severity = Severity.Debug
                // Debug messages are processed only when the configured minimum severity permits
                // Debug.
                if (log.config.minSeverity <= severity) {
                    log.processLog(severity, tag, null, "did tap")
                }
                Unit
            }
            2 -> (input as String).let { Unit }
            else -> (input as UpdateShopperAccountModelState).let { state ->  state.copy(signUpError = null)  }
        }
}
