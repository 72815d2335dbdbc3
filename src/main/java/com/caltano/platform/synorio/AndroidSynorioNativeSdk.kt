/*
 * Adapts the Exponea SDK to SynorioNativeSdk. The inbox reads and the read mark turn Exponea
 * callbacks into suspending calls through fetchInbox, and each MessageItem is mapped to a
 * SwiftlyMessageItem. The identity and anonymize calls turn thrown exceptions into error
 * responses. Every inbox operation fetches the whole inbox again, because nothing is cached
 * between calls. Push handling goes through Firebase Messaging: start, opt-in and
 * registerPushToken pass the current token to a SynorioTokenOrProductsReducer, and opt-out deletes
 * the token.
 */
package com.caltano.platform.synorio

import com.caltano.platform.feature.inbox.external.AnonymizeResponse
import com.caltano.platform.feature.inbox.external.MarkMessageAsReadResponse
import com.caltano.platform.feature.inbox.external.SetUserIdentityResponse
import com.caltano.platform.feature.inbox.external.SwiftlyMessageItemResponse
import com.caltano.platform.feature.inbox.external.SwiftlyMessagesResponse
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItem
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItemContent
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItemType
import com.caltano.platform.feature.inbox.models.SwiftlyMessages
import com.caltano.platform.feature.inbox.models.TimeEpochSeconds
import com.caltano.platform.feature.inbox.synorio.SynorioNativeSdk
import com.caltano.platform.framework.config.SynorioSdkConfig
import com.caltano.platform.framework.errors.Error
import com.caltano.salfs.App
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.MessageItem
import com.exponea.sdk.models.PropertiesList
import com.google.firebase.messaging.FirebaseMessaging
import synorio.handlers.SynorioTokenOrProductsReducer
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Connects the Synorio (Exponea) app inbox, customer identity and push token to SynorioNativeSdk.
 * Inbox messages carry their HTML where the inbox data source reads it (the content's imageUrl).
 */
class AndroidSynorioNativeSdk(
    val app: App,
    val config: SynorioSdkConfig,
) : SynorioNativeSdk {

    /**
     * Suspends until the fetchAppInbox callback fires and returns its Result unchanged. A success
     * may hold a null list, which the callers treat as empty or as not found.
     */
    private suspend fun fetchInbox(): Result<List<MessageItem>?> =
        suspendCancellableCoroutine { continuation -> Exponea.fetchAppInbox { continuation.resume(it) } }

    /**
     * A null receivedTime or null content fields stay null. The type is always HTML, whatever the
     * message holds.
     */
    private fun MessageItem.toSwiftlyMessageItem() = SwiftlyMessageItem(
        id = id,
        read = read,
        receivedTime = receivedTime?.let { TimeEpochSeconds(it) },
        content = SwiftlyMessageItemContent(content?.title, content?.message, content?.html, null, null),
        type = SwiftlyMessageItemType.HTML,
    )

    /**
     * A null inbox list becomes an empty message list, and a failure is wrapped as Error.Unknown
     * with its throwable.
     */
    override suspend fun getAllMessages(): SwiftlyMessagesResponse =
        fetchInbox().fold(
            onSuccess = { items -> SwiftlyMessagesResponse.Success(SwiftlyMessages(items.orEmpty().map { it.toSwiftlyMessageItem() })) },
            onFailure = { SwiftlyMessagesResponse.Error(Error.Unknown(it)) },
        )

    /**
     * Scans the freshly fetched inbox for the first item with a matching id. A null list and a
     * missing id both end as NotFound.
     */
    override suspend fun getMessageDetails(messageId: String): SwiftlyMessageItemResponse =
        fetchInbox().fold(
            onSuccess = { items ->
                items?.firstOrNull { it.id == messageId }
                    ?.let { SwiftlyMessageItemResponse.Success(it.toSwiftlyMessageItem()) }
                    ?: SwiftlyMessageItemResponse.Error(Error.NotFound)
            },
            onFailure = { SwiftlyMessageItemResponse.Error(Error.Unknown(it)) },
        )

    override suspend fun markMessageAsRead(messageId: String): MarkMessageAsReadResponse {
        // getOrElse returns from the whole function on a failed fetch, so no mark is tried; a null
        // list or an unknown id then returns NotFound.
        val message = fetchInbox().getOrElse { return MarkMessageAsReadResponse.Error(Error.Unknown(it)) }
            ?.firstOrNull { it.id == messageId }
            ?: return MarkMessageAsReadResponse.Error(Error.NotFound)
        // Suspends until Exponea's mark callback fires. Whatever value that callback gives is
        // wrapped in Success as is.
        val marked = suspendCancellableCoroutine { continuation ->
            Exponea.markAppInboxAsRead(message) { continuation.resume(it) }
        }
        return MarkMessageAsReadResponse.Success(marked)
    }

    override suspend fun setUserIdentity(userId: String): SetUserIdentityResponse = try {
        // Identifies the customer under the "registered" id key with an empty property map. Any
        // exception thrown by the call becomes Error.Unknown.
        Exponea.identifyCustomer(CustomerIds().withId("registered", userId), PropertiesList(hashMapOf()))
        SetUserIdentityResponse.Success(Unit)
    } catch (e: Exception) {
        SetUserIdentityResponse.Error(Error.Unknown(e))
    }

    override suspend fun anonymize(): AnonymizeResponse = try {
        // As with setUserIdentity, any thrown exception is turned into Error.Unknown.
        Exponea.anonymize()
        AnonymizeResponse.Success(Unit)
    } catch (e: Exception) {
        AnonymizeResponse.Error(Error.Unknown(e))
    }

    override fun isMessageInboxSupported(): Boolean = true

    /**
     * start and setOptIn do nothing beyond registering the current token.
     */
    override fun start() = registerPushToken()

    override fun setOptIn() = registerPushToken()

    override fun setOptOut() {
        // The returned task is not awaited, so setOptOut returns before the deletion finishes.
        FirebaseMessaging.getInstance().deleteToken()
    }

    /**
     * Hands the current Firebase token to Synorio; later tokens arrive through the messaging service.
     */
    override fun registerPushToken() {
        val handler = SynorioTokenOrProductsReducer(0, this)
        // The token lookup is asynchronous. The reducer runs only on a successful lookup; a failed
        // one registers nothing.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { handler(it) }
    }
}
