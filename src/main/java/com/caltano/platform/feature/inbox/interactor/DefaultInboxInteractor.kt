package com.caltano.platform.feature.inbox.interactor

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.inbox.models.MessageDetails
import com.caltano.platform.feature.inbox.models.MessagePreview
import com.caltano.platform.feature.inbox.repository.DefaultInboxRepository
import com.caltano.platform.framework.BaseInteractor
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The shopper's inbox: its message previews (fetched when a screen starts watching them, and on reload), the
 * unread count, one message's details and marking a message read. A signed-in shopper is first
 * identified to the messaging backend (once per shopper), so the inbox fetched is theirs.
 */
class DefaultInboxInteractor(
    dispatcher: CoroutineDispatcher,
    val inboxRepository: DefaultInboxRepository,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val identifyShopperInteractor: DefaultIdentifyShopperInteractor,
    private val networkConnectivityMonitor: AndroidNetworkConnectivityMonitor,
) : BaseInteractor(dispatcher) {

    private var identifiedShopperId: String? = null

    private val previews = MutableStateFlow<Outcome<List<MessagePreview>, Error>?>(null)

    /** The previews, fetched afresh for each collector (each screen has its own interactor, so its own copy). */
    fun messagePreviews(): Flow<Outcome<List<MessagePreview>, Error>> =
        previews
            .onStart { reload() }
            .filterNotNull()

    /** How many previews are unread; nothing is emitted while the inbox can't be read. */
    fun newMessagesCount(): Flow<Int> =
        messagePreviews().map { outcome -> outcome.getOrNull()?.count { !it.isRead } ?: 0 }

    suspend fun reload() {
        previews.value = withContext(dispatcher) {
            val account = shopperAccountInteractor.shopperAccountFlow.value
            if (account != null && account.id != identifiedShopperId) {
                identifyShopperInteractor.identifyAccount(account)
                identifiedShopperId = account.id
            }
            inboxRepository.dataSource.messagePreviews()
        }
    }

    suspend fun messageDetails(messageId: String): Outcome<MessageDetails, Error> =
        withContext(dispatcher) { inboxRepository.dataSource.messageDetails(messageId) }

    /** Marks the message read at the backend and, once it agrees, in the kept previews. */
    suspend fun markMessageRead(messageId: String): Outcome<Boolean, Error> =
        withContext(dispatcher) {
            inboxRepository.dataSource.markMessageRead(messageId).doOnSuccess { marked ->
                if (marked) {
                    previews.update { outcome ->
                        outcome?.mapSuccess { list -> list.map { if (it.id == messageId) it.copy(isRead = true) else it } }
                    }
                }
            }
        }
}
