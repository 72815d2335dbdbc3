// Stand-in for Airship's Message Center (com.urbanairship.android:urbanairship-message-center): an
// inbox that fetches nothing; it holds the messages the app or its tests put in (setMessages).
package com.urbanairship.messagecenter

class Message(
    val messageId: String,
    val title: String,
    val messageSentMs: Long,
    val messageBodyUrl: String?,
    val imageUrl: String?,
    val deepLink: String?,
) {
    @Volatile
    var isRead: Boolean = false
        internal set
}

/** The inbox user's credentials; none until the app or a test sets them. */
class User {
    @Volatile
    var id: String? = null

    @Volatile
    var password: String? = null
}

class Inbox {
    private val byId = LinkedHashMap<String, Message>()

    val user = User()

    /** Newest first. */
    val messages: List<Message>
        @Synchronized get() = byId.values.sortedByDescending { it.messageSentMs }

    @Synchronized
    fun getMessage(messageId: String): Message? = byId[messageId]

    @Synchronized
    fun markMessagesRead(messageIds: Set<String>) {
        messageIds.forEach { byId[it]?.isRead = true }
    }

    /** Replaces the inbox's messages (not in the real SDK: here the app or a test gives them). */
    @Synchronized
    fun setMessages(messages: Collection<Message>) {
        byId.clear()
        messages.forEach { byId[it.messageId] = it }
    }
}

class MessageCenter private constructor() {
    val inbox = Inbox()

    companion object {
        private val instance = MessageCenter()

        @JvmStatic
        fun shared(): MessageCenter = instance
    }
}
