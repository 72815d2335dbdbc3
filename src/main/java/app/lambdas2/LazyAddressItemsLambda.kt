/*
 * Case 0 returns Unit and case 1 returns the settings unknown-error value without reading its
 * argument. Any other caseId fills a LazyListScope with address-item samples.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.caltano.platform.compose.componentlib.ui.SwiftlyAddressItemSample
import com.caltano.platform.domain.auth.SettingsInteractor
import com.caltano.platform.ui.componentCore.FakeSwiftlyAddressItemViewState

/** Several lambda bodies in one class; [caseId] selects the one that [invoke] runs. */
class LazyAddressItemsLambda(@JvmField val caseId: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (caseId) {
            0 -> Unit
            1 -> SettingsInteractor.SettingsError.UnknownError
            else -> {
                val content = o as LazyListScope
                // Adds one lazy item per enum entry in declaration order, so four entries give
                // four rows and no entries give none.
                content.items(FakeSwiftlyAddressItemViewState.entries) { item ->
                    SwiftlyAddressItemSample(item)
                }
                Unit
            }
        }
    }
}
