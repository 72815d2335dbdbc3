// Stand-in for the Exponea / Bloomreach SDK's models (com.exponea.sdk:sdk), which no registry here
// serves: the customer ids the app identifies a shopper with and the app inbox's messages.
package com.exponea.sdk.models

class CustomerIds(val ids: HashMap<String, String?> = hashMapOf()) {
    fun withId(key: String, value: String?): CustomerIds = apply { ids[key] = value }
}

class PropertiesList(val properties: HashMap<String, Any>)

class MessageItemContent(
    val title: String? = null,
    val message: String? = null,
    val imageUrl: String? = null,
    val html: String? = null,
)

class MessageItem(
    val id: String,
    var read: Boolean? = false,
    /** Seconds since the epoch. */
    val receivedTime: Double? = null,
    val content: MessageItemContent? = null,
)
