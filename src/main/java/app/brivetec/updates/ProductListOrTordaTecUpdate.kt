/*
 * Kind 0 fills a product list state from arguments, with the values map carried in extra. Any
 * other kind sets the TordaTec settings' selected value inside a ValtaRia state.
 */
package app.brivetec.updates

import com.caltano.platform.feature.valtaria.ValtaRiaModelState
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageProductListArguments
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageProductListModelState
import java.io.Serializable

class ProductListOrTordaTecUpdate(
    val payload: Any?,
    val extra: Serializable?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * extra must be a LinkedHashMap for kind 0, with its key and value types unchecked, and a
     * String or null for any other kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val arguments = payload as BriveTecPageProductListArguments
            (value as BriveTecPageProductListModelState).copy(
                productIds = arguments.productIds,
                valuesByKey = extra as LinkedHashMap<String, List<String>>,
                title = arguments.title,
                screenAttributes = arguments.screenAttributes,
            )
        }
        else -> {
            // This cast only checks the incoming value's type, and its result is unused.
            value as ValtaRiaModelState
            // The result is built from the captured state, not from the incoming one
            val state = payload as ValtaRiaModelState
            state.copy(
                tordaTecSettingsState =
                    state.tordaTecSettingsState.copy(selectedValue = extra as String?)
            )
        }
    }
}
