/*
 * Converts its input according to a variant number fixed at construction. Variant 0 turns a
 * SwiftlyMessages batch into a list of MessagePreview values, and it drops and logs any message
 * that lacks content, a received time or a read flag. Every other variant takes an
 * AgeVerificationDetailsModelState and returns a copy with the loading indicator hidden. The input
 * is cast to the type that the variant expects, so a mismatched input throws ClassCastException.
 */
package app.inbox

import com.caltano.platform.feature.inbox.models.MessagePreview
import com.caltano.platform.feature.inbox.models.MessagePreviewContent
import com.caltano.platform.feature.inbox.models.SwiftlyMessages
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationDetailsModelState
import com.caltano.platform.util.logger
import kotlinx.datetime.Instant

class InboxMessageMapper(private val variant: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any {
        return when (variant) {
            0 -> {
                val messages = input as SwiftlyMessages
                val mappedMessages = messages.value.mapNotNull { message ->
                    val content = with(message.content) {
                        // Picks the fullest content shape: a title and a body give
                        // TitleWithContent, only a body gives Content, only a title gives Title,
                        // and neither gives null.
                        when {
                            title != null && body != null -> MessagePreviewContent.TitleWithContent(title, body)

                            body != null -> MessagePreviewContent.Content(body)

                            title != null -> MessagePreviewContent.Title(title)

                            else -> null
                        }
                    }

                    val id = message.id
                    val receivedTime = message.receivedTime
                    val read = message.read

                    // The received time is read as epoch seconds, so a value of 90 becomes the
                    // instant 90 seconds after the epoch.
                    val messagePreview = if (content != null && receivedTime != null && read != null) {
                        MessagePreview(
                            id = id,
                            content = content,
                            timeStamp = Instant.fromEpochSeconds(receivedTime.value.toLong()),
                            isRead = read,
                        )
                    } else {
                        null
                    }

                    // The null returned here lets mapNotNull drop the message from the result.
                    if (messagePreview == null) {
                        logger.w { "Inbox message with id: $id couldn't be mapped to domain because one of the required parameters was null" }
                    }

                    messagePreview
                }

                mappedMessages
            }

            else -> (input as AgeVerificationDetailsModelState).copy(shouldShowLoadingIndicator = false)
        }
    }
}
