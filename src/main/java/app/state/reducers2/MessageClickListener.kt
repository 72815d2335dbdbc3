/*
 * Forwards a message click to the messages list view model as an OnMessageClicked intent.
 */
package app.state.reducers2

import com.caltano.platform.feature.inbox.models.MessagePreview
import com.caltano.platform.feature.inbox.presentation.messageslist.DefaultMessagesListViewModel
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListIntent

class MessageClickListener(
    @JvmField val viewModel: DefaultMessagesListViewModel,
    @JvmField val messagePreview: MessagePreview,
) : (String) -> Unit {

    override fun invoke(messageId: String) {
        // The id sent is taken from the preview captured at construction.
        viewModel.onIntent(MessagesListIntent.OnMessageClicked(messagePreview.id))
    }
}
