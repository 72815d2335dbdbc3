/*
 * Checks the message center inbox opened from the home top bar, and what a push handed straight to
 * the messaging service posts. Each test can fill the shared inbox before starting the app, then
 * sign in. It then reads screen texts, the message body web view's loaded URL, or the
 * notifications the notification manager holds. The inbox is emptied after each test.
 */
package com.caltano.salfs

import android.Manifest
import android.app.NotificationManager
import com.caltano.platform.domain.messaging.firebase.SwiftlyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.messagecenter.webkit.MessageWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J41 and J42 from the app's start: the inbox behind the home top bar's icon, and a push given to the messaging service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class InboxJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun boot() { Device.boot() }
    }

    private val inbox get() = MessageCenter.shared().inbox

    @After
    fun stop() {
        Device.stop()
        // Emptied after Device.stop, so messages one test sets never show in the next test's list.
        inbox.setMessages(emptyList())
    }

    /**
     * The list test expects m-1's title above m-2's, and opening m-2 to load m-2's body URL.
     */
    private fun givenMessages() = inbox.setMessages(listOf(
        Message("m-1", "Double points this weekend", 1_797_400_000_000, "https://mc.example/m-1/body", null, "grocerapp://rewards"),
        Message("m-2", "Your weekly ad is here", 1_797_300_000_000, "https://mc.example/m-2/body", null, "grocerapp://flyers"),
    ))

    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Creates the service through Robolectric and calls onMessageReceived directly, with the pairs
     * as the message's data map.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(SwiftlyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())

    @Test
    fun theHomeInboxIconListsTheMessagesAndOpensOne() {
        givenMessages()
        Device.start()
        Device.signIn()

        // J41: the home top bar's inbox icon opens the list, newest first; a message opens its body.
        Device.click("Inbox")
        assertTrue(Device.waitFor("Your weekly ad is here"))
        val titles = Device.texts()
        // Device.texts lists each node before its children, so the smaller index is the title
        // placed first.
        assertTrue(titles.indexOf("Double points this weekend") < titles.indexOf("Your weekly ad is here"))
        Device.click("Your weekly ad is here")
        // Searched afresh at each call, since the body's web view exists only once the message
        // screen is built.
        val body = { Device.activity!!.get().window.decorView.allViews().filterIsInstance<MessageWebView>().singleOrNull() }
        idleWhile { body()?.let { shadowOf(it).lastLoadedUrl } == null }
        assertEquals("https://mc.example/m-2/body", shadowOf(body()!!).lastLoadedUrl)
    }

    @Test
    fun readingTheLastUnreadMessageTakesTheMarkOffTheHomeInboxIcon() {
        inbox.setMessages(listOf(Message("m-1", "Double points this weekend", 1_797_400_000_000, "https://mc.example/m-1/body", null, "grocerapp://rewards")))
        Device.start()
        Device.signIn()

        // While the message is unread, the icon reads InboxNotification; once it is read, it reads
        // Inbox, as the last assertion checks.
        assertTrue(Device.waitFor("InboxNotification"))
        Device.click("InboxNotification")
        Device.click("Double points this weekend")
        Device.back()
        Device.back()
        idleWhile { "Inbox" !in Device.texts() }
        assertTrue("InboxNotification" !in Device.texts() && "Inbox" in Device.texts())
    }

    @Test
    fun aPushWithALinkPostsItsNotificationWhoseTapOpensTheLinksScreen() {
        givenMessages()
        // With POST_NOTIFICATIONS granted, signIn answers the prompt with its enable button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Device.start()
        Device.signIn(prompt = "Prompt enable notifications")

        // J42: the service hands the push on; its notification shows the alert, and a tap follows the link in the app.
        push("com.urbanairship.push.ALERT" to "Two new messages", "com.urbanairship.actions" to """{"^d":"grocerapp://inbox"}""")
        // single() fails if the push posted no notification or more than one.
        val posted = notifications().single()
        assertEquals("Two new messages", posted.extras.getCharSequence("android.text").toString())
        // Hands the notification's content intent to the running activity as a new intent, as a
        // tap would.
        Device.activity!!.newIntent(shadowOf(posted.contentIntent).savedIntent)
        assertTrue(Device.waitFor("Double points this weekend"))
    }

    @Test
    fun aShopperWhoSaidNotNowToNotificationsGetsNoneForAPush() {
        Device.start()
        Device.signIn()

        push("com.urbanairship.push.ALERT" to "Two new messages")
        // Here the prompt was answered Not now and no permission was granted.
        assertEquals(0, notifications().size)
    }
}

/** This view and every view under it. */
internal fun android.view.View.allViews(): List<android.view.View> =
    listOf(this) + ((this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())
