/*
 * Fetches one store's details from the v2 stores endpoint with history requested, decodes the raw
 * response body into StoreInformation and maps it to the domain model with the injected time
 * provider. Decoding runs only on success and is wrapped in verbose timing logs. An exception
 * escaping the decode becomes an Outcome error rather than being thrown, and an incoming error
 * passes through both steps unchanged.
 */
package com.caltano.platform.data.store.detail

import co.touchlab.kermit.Severity
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.consumer.api.BannerIdStoresNumberApi
import com.caltano.platform.swiftlyservice.stores.api.StoresApi
import com.caltano.platform.swiftlyservice.stores.model.StoreInformation
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.logger
import kotlin.random.Random
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class DefaultStoreDetailRemoteDataSource internal constructor(
    storesDetailApi: BannerIdStoresNumberApi,
    private val storesV2Api: StoresApi,
    private val systemTimeProvider: SystemTimeProvider,
) {
    suspend fun getStoreDetailV2(storeId: String) =
        storesV2Api
            .storeApiV2StoresStoreIdGet(
                storeId = storeId,
                history = true,
            ).let { outcome ->
                try {
                    outcome.mapSuccess { response ->
                        // Random id that pairs the start and end timing entries of one parse
                        val traceId = Random.nextInt()
                        // The check skips building the log message when verbose logging is off.
                        if (logger.config.minSeverity <= Severity.Verbose) {
                            logger.processLog(Severity.Verbose, "Timing", null, "HTTP parsing started $traceId")
                        }
                        // A new parser is built on every call, and ignoreUnknownKeys lets extra
                        // response fields decode without failing.
                        val json = Json { ignoreUnknownKeys = true }
                        val dto = json.decodeFromString<StoreInformation>(response)
                        if (logger.config.minSeverity <= Severity.Verbose) {
                            logger.processLog(Severity.Verbose, "Timing", null, "HTTP parsing done $traceId")
                        }
                        dto
                    }
                } catch (e: Exception) {
                    Outcome.Error(Error.Unknown(e))
                }
            }.mapSuccess {
                it.toDomain(systemTimeProvider)
            }
}
