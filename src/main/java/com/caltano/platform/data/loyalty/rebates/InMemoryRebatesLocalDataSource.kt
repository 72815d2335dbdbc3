/*
 * Keeps rebate data in process memory: rebate lists per store, rebate states by rebate id,
 * qualifying rebates by US state and product, and a clipped count. Each write replaces the whole
 * list under its key. Getters return Outcome.Error(Error.Cache) on a miss, and clear resets every
 * store.
 */
package com.caltano.platform.data.loyalty.rebates

import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * In-memory cache to store rebate-related data. These values will be lost when the app is killed.
 */
class InMemoryRebatesLocalDataSource(
    private val singleThreadedContext: ExecutorCoroutineDispatcher,
) : Clearable {
    /**
     * Null until a caller sets it, and null again after clear.
     */
    var clippedRebatesCount: Int? = null
    /**
     * Created on the first store write and accessed only inside singleThreadedContext.
     */
    private var rebatesByStoreId: MutableMap<String, List<Rebate>>? = null
    val rebateStateFlow = MutableStateFlow(mapOf<String, RebateState>())
    private val qualifyingRebates = mutableMapOf<QualifyingRebatesKey, List<Rebate>>()

    override suspend fun clear() {
        rebateStateFlow.value = emptyMap()
        clippedRebatesCount = null
        // The map is emptied but not set back to null, so later lookups miss and return
        // Error.Cache.
        withContext(singleThreadedContext) { rebatesByStoreId?.clear() }
        qualifyingRebates.clear()
    }

    fun updateRebateStateCache(rebates: List<Rebate>) {
        // update reruns this lambda if the value changed underneath it. Ids not in rebates keep
        // their old state, and a later duplicate id wins: old {a:X} with [a:Y, b:Z] gives {a:Y,
        // b:Z}.
        rebateStateFlow.update { oldCache ->
            val newCache = oldCache.toMutableMap()
            rebates.forEach { rebate ->
                newCache[rebate.id] = rebate.state
            }
            newCache
        }
    }

    suspend fun updateRebatesByStoreId(storeId: String, rebates: List<Rebate>): Outcome<Unit, Unit> = withContext(singleThreadedContext) {
        val cache = rebatesByStoreId ?: mutableMapOf<String, List<Rebate>>().also { rebatesByStoreId = it }
        cache[storeId] = rebates
        Outcome.Success(Unit)
    }

    suspend fun getRebatesByStoreId(storeId: String): Outcome<List<Rebate>, Error> = withContext(singleThreadedContext) {
        // A stored empty list still gives Success; only a missing map or store id gives
        // Error.Cache.
        rebatesByStoreId?.get(storeId)?.let { rebates: List<Rebate> ->
            Outcome.Success(rebates)
        } ?: Outcome.Error(Error.Cache)
    }

    fun updateQualifyingRebates(
        usState: String?,
        productId: String,
        rebates: List<Rebate>,
    ) {
        // A null usState is its own key, separate from every named state.
        val itemKey = QualifyingRebatesKey(usState, productId)
        qualifyingRebates[itemKey] = rebates
    }

    fun getQualifyingRebates(
        usState: String?,
        productId: String
    ): Outcome<List<Rebate>, Error> {
        val itemKey = QualifyingRebatesKey(usState, productId)
        return qualifyingRebates[itemKey]?.let { rebates ->
            Outcome.Success(rebates)
        } ?: Outcome.Error(Error.Cache)
    }
}
