/*
 * Fills a lazy list with either one row per message or a single empty-state item, depending on
 * showMessages in the list view state. Message rows are added only when errorContent returns true.
 */
package com.caltano.platform.compose.inbox.messages

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.caltano.platform.feature.inbox.presentation.messages.MessagesViewState
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListViewState
import com.caltano.platform.framework.compose.views.errorContent

internal class MessagesListContent(
    private val listViewState: MessagesListViewState,
    private val messagesViewState: MessagesViewState,
) : (LazyListScope) -> Unit {
    override fun invoke(content: LazyListScope) {
        if (listViewState.showMessages) {
            // The messages are only listed when errorContent lets the list through
            if (errorContent(content, messagesViewState)) {
                val messages = listViewState.messages

                // The key and content type for each row come from lambdas built over the same
                // messages list that supplied count, so they index the same items.
                content.items(
                    count = messages.size,
                    key = MessagesListKeyLambda(messages),
                    contentType = MessagesListContentTypeLambda(messages),
                    itemContent = MessagesListItemLambda(
                        items = messages,
                        listState = listViewState,
                    ),
                )
            }
        } else {
            // When showMessages is false, the single empty-state item is added and errorContent is
            // not called on this path.
            content.item(content = EmptyStateItemLambda(modifier = Modifier, listState = listViewState))
        }
    }
}
