/*
 * Checks the inbox data source built over the debug SDK: which stored messages become previews,
 * how their content and time are mapped, how marking read changes the unread count, and when
 * message details open. Every unread count comes from a fresh preview fetch, so it reflects any
 * mark made earlier in the same test.
 */
package com.caltano.platform.feature.inbox

import com.caltano.platform.feature.inbox.airship.AirshipInboxMessagesRemoteDataSource
import com.caltano.platform.feature.inbox.debug.DebugMessageInboxSdk
import com.caltano.platform.feature.inbox.models.MessageDetailsContent
import com.caltano.platform.feature.inbox.models.MessagePreviewContent
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItem
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItemContent
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItemType
import com.caltano.platform.feature.inbox.models.SwiftlyMessages
import com.caltano.platform.feature.inbox.models.TimeEpochSeconds
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: the mapper logs the messages it drops through Android's log.
@RunWith(RobolectricTestRunner::class)
class InboxMessagesTest {
    /**
     * Every message gets the same 60-second epoch time and a last content field of "page-" plus
     * its id, which the details test expects back as the raw page object. The third content field
     * is always null.
     */
    private fun item(id: String, read: Boolean?, title: String?, body: String?, actionUrl: String? = null) =
        SwiftlyMessageItem(
            id, read, TimeEpochSeconds(60.0),
            SwiftlyMessageItemContent(title, body, null, actionUrl, "page-$id"), SwiftlyMessageItemType.AIRSHIP,
        )

    /**
     * JUnit makes a new test instance for each test method, so each test starts from these four
     * messages with no marks carried over. Message c has a title but no read state or body, and d
     * has neither title nor body; both are expected to be left out of the previews.
     */
    private val source = AirshipInboxMessagesRemoteDataSource(
        DebugMessageInboxSdk(
            SwiftlyMessages(
                listOf(
                    item("a", false, "Sale", "Half off", actionUrl = "app://a"),
                    item("b", true, null, "Points added"),
                    item("c", null, "No read state", null),
                    item("d", false, null, null),
                ),
            ),
        ),
    )

    /**
     * Fails with a cast error if the previews come back as an error outcome rather than a success.
     */
    private fun unread() = runBlocking {
        ((source.messagePreviews() as Outcome.Success).value).count { !it.isRead }
    }

    @Test
    fun previewsDropIncompleteMessagesAndCountTheUnread() = runBlocking {
        val previews = (source.messagePreviews() as Outcome.Success).value
        assertEquals(listOf("a", "b"), previews.map { it.id })
        assertEquals(MessagePreviewContent.TitleWithContent("Sale", "Half off"), previews[0].content)
        assertEquals(MessagePreviewContent.Content("Points added"), previews[1].content)
        assertEquals(Instant.fromEpochSeconds(60), previews[0].timeStamp)
        assertEquals(1, unread())
    }

    @Test
    fun markingReadLowersTheUnreadCountOnceAndUnknownIdsFail() = runBlocking {
        assertEquals(Outcome.Success(true), source.markMessageRead("a"))
        assertEquals(0, unread())
        assertEquals(Outcome.Success(true), source.markMessageRead("a"))
        assertEquals(0, unread())
        assertEquals(Outcome.Error(Error.NotFound), source.markMessageRead("gone"))
    }

    @Test
    fun detailsNeedAnActionUrl() = runBlocking {
        val details = (source.messageDetails("a") as Outcome.Success).value
        assertEquals(MessageDetailsContent.RawObject("page-a"), details.content)
        // Message b has no action URL, so its details are expected to fail with Unknown rather
        // than NotFound.
        assertTrue((source.messageDetails("b") as Outcome.Error).error is Error.Unknown)
        assertEquals(Outcome.Error(Error.NotFound), source.messageDetails("gone"))
    }
}
