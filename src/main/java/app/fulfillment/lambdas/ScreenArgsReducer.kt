/*
 * Updates one of two model states from a payload fixed at construction, with caseIndex choosing
 * which one, and both the payload and _state are cast unchecked.
 */
package app.fulfillment.lambdas

import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenArguments
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenModelState
import com.caltano.platform.feature.valtaria.alllinks.OnTordaTecEdited
import com.caltano.platform.feature.valtaria.alllinks.ValtaRiaViewLinksModelState

// caseIndex selects which state this reducer updates from its payload.
class ScreenArgsReducer(
    val payload: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Any caseIndex other than 0 takes the links branch. That branch copies links into a mutable
     * map, puts linkUrl under screenRoute and makes the map read-only again. An existing route is
     * overwritten, so {A→x} with route A and URL y gives {A→y}.
     */
    override fun invoke(_state: Any?): Any = when (caseIndex) {
        0 -> (_state as FulfillmentStoreSearchScreenModelState).copy(
            fulfillmentMethod = (payload as FulfillmentStoreSearchScreenArguments).fulfillmentMethod,
            isShoppingCartEmpty = (payload as FulfillmentStoreSearchScreenArguments).showFlyersButton,
        )

        else -> (_state as ValtaRiaViewLinksModelState)
            .copy(links = _state.links.toMutableMap().apply { this[(payload as OnTordaTecEdited).screenRoute] = payload.linkUrl }.toMap())
    }
}
