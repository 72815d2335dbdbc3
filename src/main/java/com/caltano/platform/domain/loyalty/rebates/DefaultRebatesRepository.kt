/*
 * Serves rebate data by joining a remote source with an in-memory local source. Three
 * DataFetchDelegate instances each take a key and are given a remote fetch, a local read and a
 * local write. getRebatesByStoreId, getQualifyingRebates and getClippedRebatesCount hand their key
 * and forceRefresh to these delegates. The other methods call the remote source directly and, on
 * success, write the returned rebate states into the local state cache. The cached clipped count
 * is kept in step by clipRebate and by unpaged clipped-only getRebates calls; the count delegate's
 * remote fetch goes through getRebates itself.
 */
package com.caltano.platform.domain.loyalty.rebates

import com.caltano.platform.data.loyalty.rebates.InMemoryRebatesLocalDataSource
import com.caltano.platform.domain.loyalty.models.rebates.ClipSource
import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.framework.data.dfd.DataFetchDelegate
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.flow.update

class DefaultRebatesRepository(
  val remoteDataSource: RebatesRemoteDataSource,
  val localDataSource: InMemoryRebatesLocalDataSource,
) {

  /**
   * Keyed by store id; the local writer stores the whole returned list under that same id.
   */
  private val rebatesByStoreIdFetchDelegate : DataFetchDelegate<String, List<Rebate>, Error> = DataFetchDelegate(fromRemote = { storeId: String -> remoteDataSource.getRebatesByStoreId(storeId) }, localFetcher = localDataSource::getRebatesByStoreId, localWriter = { storeId, rebates -> localDataSource.updateRebatesByStoreId(storeId, rebates) })

  /**
   * Only usState and productId reach the data sources; the middle element of the key is not used.
   */
  private val qualifyingRebatesFetchDelegate : DataFetchDelegate<Triple<String, String, String>, List<Rebate>, Error> = DataFetchDelegate(fromRemote = { (usState, _, productId) : kotlin.Triple<kotlin.String, kotlin.String, kotlin.String> -> remoteDataSource.getQualifyingRebates(customerId = usState, productCode = productId) }, localFetcher = { (usState, _, productId) : kotlin.Triple<kotlin.String, kotlin.String, kotlin.String> -> localDataSource.getQualifyingRebates(usState = usState, productId = productId)}, localWriter = { (usState, _, productId), rebates -> localDataSource.updateQualifyingRebates(usState = usState, productId = productId, rebates = rebates)} )

  /**
   * The count is fetched remotely by loading every clipped rebate (no cursor, no limit) and taking
   * its size. Locally, clippedRebatesCount holds this count for every owner and store pair, and it reads
   * as Error.Cache while still null.
   */
  private val clippedRebatesCountFetchDelegate : DataFetchDelegate<Pair<String, String>, Int, Error> = DataFetchDelegate(fromRemote = { (ownerId, storeId) : kotlin.Pair<kotlin.String, kotlin.String> ->
    getRebates(ownerId = ownerId, rebateStates = listOf((RebateState.Clipped)), storeId = storeId, cursor = null, limit = null).mapSuccess { rebates -> rebates.size}
  }, localFetcher = { _ : kotlin.Pair<kotlin.String, kotlin.String> -> localDataSource.clippedRebatesCount?.let{ Outcome.Success(it) } ?: Outcome.Error(Error.Cache)}, localWriter = { _ : kotlin.Pair<kotlin.String, kotlin.String>, result : kotlin.Int -> localDataSource.clippedRebatesCount = result}
  )//clippedRebatesCountDelegate

  suspend fun getRebatesByStoreId(storeId: String, forceRefresh: Boolean) = rebatesByStoreIdFetchDelegate.fetch(storeId, forceRefresh)

  /**
   * The key is read as (usState, unused, productId), so two keys that differ only in the middle
   * element reach the same data.
   */
  suspend fun getQualifyingRebates(key: Triple<String, String, String>, forceRefresh: Boolean) = qualifyingRebatesFetchDelegate.fetch(key, forceRefresh)

  /**
   * The local read and write ignore the key, so a count served from cache reflects whichever pair
   * last wrote it.
   */
  suspend fun getClippedRebatesCount(key: Pair<String, String>, forceRefresh: Boolean) = clippedRebatesCountFetchDelegate.fetch(key, forceRefresh)

  /**
   * Local state changes only inside doOnSuccess, so a failed remote clip leaves the state map and
   * the count as they were.
   */
  suspend fun clipRebate(
    ownerId: String,
    rebateId: String,
    source: ClipSource,
  ): Outcome<Unit, Error> = remoteDataSource.clipRebate(
    customerId = ownerId,
    rebateId = rebateId,
    source = source,
  ).doOnSuccess {
    // The map is copied before the write so the flow gets a new map instance; update re-runs the
    // lambda if another writer changed the value meanwhile.
    localDataSource.rebateStateFlow.update { stateMap ->
      stateMap.toMutableMap().apply {
        // Overwrites any earlier state for this rebate, for example one cached as not yet clipped.
        this[rebateId] = RebateState.Clipped
      }
    }
    // Bumps the clipped count by one; when nothing is cached yet it stays unset.
    localDataSource.clippedRebatesCount = localDataSource.clippedRebatesCount?.plus(1)
  }

  suspend fun getRebateById(ownerId: String, rebateId: String): Outcome<Rebate, Error> = remoteDataSource.getRebateById(rebateId = rebateId, customerId = ownerId).doOnSuccess { localDataSource.updateRebateStateCache(listOf(it)) }

  /**
   * storeId and cursor are never sent to the remote source; cursor only decides whether the
   * clipped count may be overwritten.
   */
  suspend fun getRebates(
    storeId: String?,
    ownerId: String,
    rebateStates: List<RebateState>,
    cursor: String?,
    limit: Int?,
  ): Outcome<List<Rebate>, Error>  = remoteDataSource.getRebates(query = null, customerId = ownerId, states = rebateStates, sortBy = null, limit = limit).doOnSuccess { rebates ->
    localDataSource.updateRebateStateCache(rebates)

    // all() is true for an empty list, so empty rebateStates also counts as clipped-only. Example:
    // states [Clipped], limit null, cursor null, 7 rebates returned sets the count to 7; with
    // limit 20 the count is left unchanged.
    if (rebateStates.all { it == RebateState.Clipped }) {
      //Update clipped count
      if (limit == null && cursor == null) {
        //Full response
        localDataSource.clippedRebatesCount = rebates.size
      }
    }
  }

  suspend fun getRebatesByIds(
    ownerId: String,
    rebateIds: List<String>,
  ): Outcome<List<Rebate>, Error>  = remoteDataSource.getRebatesByIds(customerId = ownerId, ids = rebateIds).doOnSuccess { rebates ->
    localDataSource.updateRebateStateCache(rebates)
  }

  /**
   * Same as the owner variant, but no customer id is passed to the remote source.
   */
  suspend fun getRebateById(rebateId: String): Outcome<Rebate, Error> = remoteDataSource.getRebateById(rebateId).doOnSuccess { localDataSource.updateRebateStateCache(listOf(it)) }

  /**
   * Same flow as the owner variant of getRebates, without a customer id.
   */
  suspend fun getRebates(
    storeId: String?,
    rebateStates: List<RebateState>,
    cursor: String?,
    limit: Int?,
  ): Outcome<List<Rebate>, Error>  = remoteDataSource.getRebates(query = null, states = rebateStates, sortBy = null, limit = limit).doOnSuccess { rebates ->
    localDataSource.updateRebateStateCache(rebates)

    // Same rule as the owner variant: only a clipped-only call with no limit and no cursor
    // replaces the cached count.
    if (rebateStates.all { it == RebateState.Clipped }) {
      //Update clipped count
      if (limit == null && cursor == null) {
        //Full response
        localDataSource.clippedRebatesCount = rebates.size
      }
    }
  }

  /**
   * On success only the rebate state cache is refreshed; the clipped count is not touched.
   */
  suspend fun getRebatesByIds(
    rebateIds: List<String>,
  ): Outcome<List<Rebate>, Error>  = remoteDataSource.getRebatesByIds(ids = rebateIds).doOnSuccess { rebates ->
    localDataSource.updateRebateStateCache(rebates)
  }
}
