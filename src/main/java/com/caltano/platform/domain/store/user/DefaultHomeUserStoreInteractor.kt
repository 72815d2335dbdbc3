/*
 * Keeps the shopper's selected home store detail in a state flow, driven by the shopper account
 * flow. Each account emission either looks up the detail for the account's selected store id, with
 * a retry budget, or clears the state. Every change to the state also writes the matching
 * "StoreId" user property through the logger. userHomeStore only reads the flow's current value.
 */
package com.caltano.platform.domain.store.user

import app.data.callbacks.ScopeFactory
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.framework.BaseInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class DefaultHomeUserStoreInteractor(
    coroutineDispatcher: CoroutineDispatcher,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val swiftlyLogger: DefaultSwiftlyLogger,
    private val storeDetailInteractor: DefaultStoreDetailInteractor
) : BaseInteractor(coroutineDispatcher), UserHomeStoreInteractor {
    private val scope = ScopeFactory.createScope(coroutineDispatcher)
    /**
     * Null until a lookup succeeds, and set back to null when the account has no selected store.
     */
    override val userHomeStoreState = MutableStateFlow<StoreDetailV2?>(null)
    private var storeJob: Job? = null

    override val userHomeStore: StoreDetailV2?
        get() = userHomeStoreState.value

    init {
        scope.launch {
            shopperAccountInteractor.shopperAccountFlow.collect { account ->
                storeJob?.cancel()
                // A null account and an account without a selected store both take the clearing
                // branch.
                val homeStoreId = account?.attributes?.selectedStore
                if (homeStoreId != null) {
                    withContext(coroutineDispatcher) {
                        // A budget of 8 allows up to 9 lookups: the first call, then retries
                        // counting down 7, 6, and so on to 0.
                        updateUserStoreDetails(homeStoreId, 8)
                    }
                } else {
                    userHomeStoreState.value = null
                    setUserStoreIdProperty(null)
                }
            }
        }
    }

    private suspend fun updateUserStoreDetails(storeId: String, retriesLeft: Int) {
        storeDetailInteractor.getStoreDetailV2(storeId)
            .doOnSuccess { storeDetail ->
                userHomeStoreState.value = storeDetail
                // Logs the id carried by the returned detail, not the id that was requested.
                setUserStoreIdProperty(storeDetail.storeId)
            }
            .doOnError {
                // Retry the lookup while attempts remain
                if (retriesLeft > 0) {
                    // Retries at once with no delay. When the budget reaches zero, the last error
                    // is dropped and a cached store other than the requested one is cleared.
                    updateUserStoreDetails(storeId, retriesLeft - 1)
                } else if (userHomeStoreState.value?.storeId != storeId) {
                    userHomeStoreState.value = null
                    setUserStoreIdProperty(null)
                }
            }
    }

    private fun setUserStoreIdProperty(storeId: String?) {
        // A null id is written as an empty string, so clearing still overwrites the earlier
        // StoreId value.
        swiftlyLogger.setUserProperty("StoreId", storeId ?: "", false)
    }
}
