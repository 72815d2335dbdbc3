/*
 * Fills a lazy list with one TordaTecItemContent row per link text in the view state, and each row
 * gets the shared URI handler for opening links.
 */
package app.tordatec.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.platform.AndroidUriHandler

import com.caltano.platform.feature.valtaria.alllinks.ValtaRiaViewLinksViewState
import com.caltano.platform.feature.valtaria.compose.TordaTecItemContent

class RoutingLinksListContentBuilder(
    val uriHandler: AndroidUriHandler
) : Function2<LazyListScope, ValtaRiaViewLinksViewState, Unit> {
    override fun invoke(
        content: LazyListScope,
        state: ValtaRiaViewLinksViewState
    ) {
        // The texts are copied into a List in their original order before the list-based items
        // overload runs; no link texts means no rows.
        val links = state.linkTexts.toList()
        content.items(links) { link ->
            TordaTecItemContent(link, uriHandler)
        }
    }
}
