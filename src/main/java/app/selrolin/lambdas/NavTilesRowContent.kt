/*
 * Adds one lazy-list item per nav tile in the view state, passing the same tile container to the
 * content-type and item-content builders.
 */
package app.selrolin.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.componentlibrary.compose.molecule.swiftlynavtilemenu.NavTilesItems3
import com.caltano.platform.componentlibrary.compose.molecule.swiftlynavtilemenu.NavTilesItems4
import com.caltano.platform.ui.componentCore.SwiftlyNavTilesMenuViewState

// LazyRow content: one item per nav tile, without keys.
class NavTilesRowContent(
    val viewState: SwiftlyNavTilesMenuViewState,
) : (LazyListScope.() -> Unit) {
    override fun invoke(list: LazyListScope): Unit = with(list) {
        val container = viewState.navTiles

        items(
            count = container.size,
            key = null,
            contentType = NavTilesItems3(container),
            itemContent = NavTilesItems4(container),
        )
    }

}
