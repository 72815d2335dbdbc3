/*
 * Acts as one single-argument callback whose behavior is fixed by kind. 0 loads a details view
 * state's message into a message web view. 1 fills a lazy list with one tile entry per category.
 * Any other value runs the shopping list data source's action query against a database. Both
 * target and argument are cast to the types the branch expects, so a mismatched pairing throws a
 * ClassCastException.
 */
package app.callbacks2

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.caltano.platform.componentlibrary.compose.organism.swiftlytilecollection.`SwiftlyTileCollectionKt$SwiftlyTileCollection$lambda$4$lambda$3$lambda$2$$inlined$itemsIndexed$default$2`
import com.caltano.platform.componentlibrary.compose.organism.swiftlytilecollection.`SwiftlyTileCollectionKt$SwiftlyTileCollection$lambda$4$lambda$3$lambda$2$$inlined$itemsIndexed$default$3`
import com.caltano.platform.data.shoppinglist.impl.DefaultShoppingListLocalDataSource
import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.feature.inbox.presentation.details.MessageDetailsViewState
import com.caltano.platform.ui.componentCore.SwiftlyTileCollectionViewState
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.webkit.MessageWebView

/**
 * target is the object the chosen branch works on, and kind is set at construction to pick that
 * branch on every call.
 */
class ActionHandler(private val target: Any, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val webView = p1 as MessageWebView
                val selectedMessage = target as MessageDetailsViewState
                val message = selectedMessage.message
                // A value that is not a Message, including null, leaves the web view untouched,
                // and the call still returns Unit.
                if (message is Message) {
                    webView.loadMessage(message)
                }
                return Unit
            }
            1 -> {
                val lazyListScope = p1 as LazyListIntervalContent
                val viewState = target as SwiftlyTileCollectionViewState
                // One list entry is produced per category, so an empty categories list adds no
                // items.
                val categories = viewState.categories
                // Expanded form of itemsIndexed over the categories
                lazyListScope.items(
                    categories.size,
                    null,
                    `SwiftlyTileCollectionKt$SwiftlyTileCollection$lambda$4$lambda$3$lambda$2$$inlined$itemsIndexed$default$2`(categories),
                    ComposableLambdaImpl(
                        -1091073711,
                        true,
                        `SwiftlyTileCollectionKt$SwiftlyTileCollection$lambda$4$lambda$3$lambda$2$$inlined$itemsIndexed$default$3`(categories, viewState)
                    )
                )
                return Unit
            }
            else -> {
                // Every kind other than 0 and 1 ends here, and the query result is returned as-is
                // instead of Unit.
                return DefaultShoppingListLocalDataSource.queryActionsOf(target as DefaultShoppingListLocalDataSource, p1 as SwiftlyShoppingListDb)
            }
        }
    }
}
