package app.fulfillment.lambdas

import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenModelState
import com.caltano.platform.feature.valtaria.alllinks.ValtaRiaViewLinksIntent.OnSearchQueryChanged
import com.caltano.platform.feature.valtaria.alllinks.ValtaRiaViewLinksModelState

// caseIndex selects which state this reducer updates from its payload.
class SearchQueryReducer(
    val payload: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Any caseIndex other than 0 is treated as the routing-link case. Matching below is
     * case-sensitive, and the full link map stays untouched.
     */
    override fun invoke(_state: Any?): Any = when (caseIndex) {
        // The query is stored as given, without trimming; a null payload throws.
        0 -> (_state as FulfillmentStoreSearchScreenModelState).copy(searchQuery = payload as String)

        // A blank query keeps every link; otherwise a link matches on its route's name, its route or its URL.
        else -> (_state as ValtaRiaViewLinksModelState).let { state ->
            state.copy(filteredLinks = with((payload as OnSearchQueryChanged).query) { if (isBlank()) state.links else state.links.filter { it.key.name.contains(this) || it.key.route.contains(this) || it.value.contains(this) } })
        }
    }
}
