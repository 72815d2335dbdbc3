package com.caltano.platform.feature.storelocator.data

import com.caltano.platform.data.store.detail.toDomain
import com.caltano.platform.data.store.detail.toStoreHoursDomain
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.domain.store.model.StoreSummaryV2
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.consumer.api.BannerIdStoresQueryApi
import com.caltano.platform.swiftlyservice.stores.api.StoresApi
import com.caltano.platform.swiftlyservice.stores.model.StoresResponse
import com.caltano.platform.util.SystemTimeProvider

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class DefaultStoreLocatorRemoteDataSource(
  storesApi: BannerIdStoresQueryApi,
  private val storesV2Api: StoresApi,
  private val systemTimeProvider: SystemTimeProvider
) {

  /**
   * Lists only stores that are open now, with no location or limit sent.
   */
  suspend fun getAllStores(query: String?): Outcome<List<StoreSummaryV2>, Error> {
    val response = storesV2Api.storeApiV2StoresGet(
      query = query,
      openNow = true
    )
    // A response that cannot be parsed becomes an unknown error
    val parsed = try {
      response.mapSuccess { Json.decodeFromString<StoresResponse>(it) }
    } catch (e: Exception) {
      Outcome.Error(Error.Unknown(e))
    }
    return parsed.mapSuccess { toDomain(it) }
  }

  suspend fun getStoresByLatLngV2(
    lat: Double,
    long: Double,
    query: String?,
    limit: Int?
  ): Outcome<List<StoreSummaryV2>, Error> {
    // Location is sent as "lat,long", e.g. 40.7 and -74.0 give "40.7,-74.0"; a null limit becomes
    // 25.
    val response = storesV2Api.storeApiV2StoresGet(
      currentLocation = "$lat,$long",
      limit = limit ?: 25,
      query = query,
      openNow = true,
    )
    // A response that cannot be parsed becomes an unknown error
    val parsed = try {
      response.mapSuccess { Json.decodeFromString<StoresResponse>(it) }
    } catch (e: Exception) {
      Outcome.Error(Error.Unknown(e))
    }
    return parsed.mapSuccess { toDomain(it) }
  }

  /**
   * Hours are resolved against today's date from systemTimeProvider. waysToShop values that
   * WaysToShop does not recognise are dropped, so a store can end up with none. An empty stores
   * list gives an empty result.
   */
  internal fun toDomain(
    response: StoresResponse
  ): List<StoreSummaryV2> {
    return response.stores.map {
      StoreSummaryV2(
        storeId = it.storeId,
        displayName = it.displayName,
        location = it.location.toDomain(),
        hours = it.hours.toStoreHoursDomain(
          today = Instant.fromEpochMilliseconds(systemTimeProvider.currentTimeMillis()).toLocalDateTime(TimeZone.currentSystemDefault()).date
        ),
        waysToShop = it.waysToShop.mapNotNull { waysToShop ->
          WaysToShop.fromValue(waysToShop)
        }
      )
    }
  }
}
