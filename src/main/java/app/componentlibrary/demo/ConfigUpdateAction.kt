/*
 * Two-mode callback where kind decides both what target must be and what value must be. A mismatch
 * fails with a ClassCastException.
 */
package app.componentlibrary.demo

import androidx.compose.runtime.MutableState
import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel
import com.caltano.platform.framework.config.ExternalUrl

// kind 0: stores the new text in a MutableState; otherwise selects the external url whose key is target.
class ConfigUpdateAction(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any =
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<String>).value = value as String
                Unit
            }
            else -> {
                // Looks up the first external url entry whose first element equals target.
                // requireNotNull throws if none matches, and the entry's third element must be an
                // ExternalUrl.
                val state = value as DefaultMutableConfigurationViewModel.MutableConfigurationState
                val quadruple =
                    requireNotNull(state.externalUrls.firstOrNull { it.first == target as String })
                // Returns the updated state rather than Unit.
                state.copy(
                    externalUrlData =
                        DefaultMutableConfigurationViewModel.ExternalUrlData(
                            quadruple.first,
                            quadruple.third as ExternalUrl,
                        ),
                )
            }
        }
}
