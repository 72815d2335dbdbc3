/*
 * Caches one ad placement per combination of fetch parameters in an insertion-ordered map. Reads,
 * writes and clear all run through withContext on the dispatcher given at construction. That
 * dispatcher is the only thing coordinating access, since the map has no locking of its own.
 */
package com.caltano.platform.data.ads

import com.caltano.platform.domain.ads.models.AdFetchParams
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Local data source APIs for managing the in-memory ad cache.
 */
internal class InMemoryAdsLocalDataSource(
  singleThreadedContext: ExecutorCoroutineDispatcher,
) : Clearable {
  val dispatcher = singleThreadedContext

  private val adPlacements: LinkedHashMap<String, SwiftlyAdPlacement> =
    LinkedHashMap<String, SwiftlyAdPlacement>()

  suspend fun getAd(placementParams: AdFetchParams): Outcome<SwiftlyAdPlacement, Error> =
    withContext(dispatcher) {
      val key = generateKey(placementParams)
      // A missing key yields Outcome.Error(Error.Cache) rather than null.
      adPlacements[key]?.let { placement ->
        Outcome.Success(placement)
      } ?: Outcome.Error(Error.Cache)
    }

  suspend fun updateAd(placementParams: AdFetchParams, placement: SwiftlyAdPlacement) {
    withContext(dispatcher) {
      val key = generateKey(placementParams)
      // Storing under an existing key replaces the placement but keeps the key's original
      // insertion position.
      adPlacements[key] = placement
    }
  }

  override suspend fun clear(): Unit = withContext(dispatcher) {
    adPlacements.clear()
  }

  private fun generateKey(placementParams: AdFetchParams): String =
    with(placementParams) {
      // The four values are joined with a bar; for example HOME, milk, top and 7 give the key
      // HOME|milk|top|7.
      listOf(screenName.name, searchTerm, placementName, categoryId)
        .joinToString("|")
    }
}
