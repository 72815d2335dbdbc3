/*
 * Fetches taxonomy categories from TaxonomyApi and turns them into TaxonomyNode values. Lookups by
 * id (getCategory, getTopCategories) go straight to getTaxonomyNodes. Browse and nav-option
 * lookups first fetch a JSON list of category id strings, then resolve those ids through a second
 * node request. Every request picks the store-scoped endpoint when storeId is non-null. Decoding
 * and DTO-conversion exceptions are caught and returned as Outcome.Error with Error.Unknown, while
 * errors already in the HTTP outcome pass through unchanged.
 */
package com.caltano.platform.feature.data.taxonomy

import co.touchlab.kermit.Severity
import com.caltano.platform.feature.core.taxonomy.model.CategoryAction
import com.caltano.platform.feature.core.taxonomy.model.TaxonomyNode
import com.caltano.platform.feature.core.taxonomy.model.TaxonomyNodeType
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.TaxonomyConfiguration
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import com.caltano.platform.swiftlyservice.taxonomy.model.TaxonomyNodeDto
import com.caltano.platform.util.logger
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlin.random.Random
import app.taxonomy2.FirstTaxonomyNodeMapper

/**
 * Loads taxonomy nodes and categories from [TaxonomyApi], using the store-scoped endpoints
 * when a store id is given.
 */
class DefaultTaxonomyRemoteDataSource(
    private val taxonomyApi: TaxonomyApi,
    private val configurationProvider: AppConfigurationProvider,
) {

    /**
     * Reads the configuration again on every access instead of caching it, and the cast requires
     * the injected provider to be an AppConfigurationProviderImpl, otherwise any call that needs
     * the taxonomy id throws ClassCastException.
     */
    private val taxonomyConfiguration: TaxonomyConfiguration
        get() = (configurationProvider as AppConfigurationProviderImpl).taxonomyConfiguration

    suspend fun getCategory(
        nodeId: String,
        storeId: String?,
    ): Outcome<TaxonomyNode?, Error> {
        // Requests a one-element id list, so the list given to FirstTaxonomyNodeMapper holds a
        // single entry, which is null when the response has no node for nodeId.
        return getTaxonomyNodes(
            taxonomyId = taxonomyConfiguration.taxonomyId,
            storeId = storeId,
            nodeIds = listOf(nodeId),
        ).mapSuccess(FirstTaxonomyNodeMapper())
    }

    @Suppress("MagicNumber")
    suspend fun getMenuCategory(
        nodeId: String?,
        storeId: String?,
    ): Outcome<List<TaxonomyNode?>, Error> {
        return if (storeId != null) {
            // The actions parameter sends every CategoryAction name joined by commas with no
            // spaces; for example, entries NAV and X would be sent as "NAV,X".
            val httpOutcome = taxonomyApi.taxonomyApiV2StoresStoreIdCategoriesBrowseGet(
                storeId = storeId,
                taxonomyId = taxonomyConfiguration.taxonomyId,
                q = nodeId,
                actions = CategoryAction.entries.joinToString(","),
                size = true,
            )
            // The try catches exceptions thrown while decoding inside the mapSuccess lambda, so a
            // body that is not a JSON array of strings yields Error.Unknown instead of
            // propagating.
            val parsed: Outcome<List<String>, Error> = try {
                httpOutcome.mapSuccess { response: SwiftlyHttpResponse ->
                    val timingId = Random.nextInt()
                    logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $timingId" }
                    val json = Json {
                        ignoreUnknownKeys = true
                        @OptIn(ExperimentalSerializationApi::class)
                        explicitNulls = false
                    }
                    // The body is expected to be a JSON array of id strings, such as ["c1","c2"];
                    // these ids are resolved to nodes in the next step.
                    val categoryIds = json.decodeFromString<List<String>>(response.body)
                    logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $timingId" }
                    categoryIds
                }
            } catch (e: Exception) {
                Outcome.Error(Error.Unknown(e))
            }
            // Only runs after a successful parse; an empty id list returns an empty success
            // without a second request, and any error from the node request becomes this method's
            // result.
            parsed.flatMapSuccess { categoryIds ->
                resolveTaxonomyNodesList(categoryIds, storeId)
            }
        } else {
            // Same flow as the store branch but uses the endpoint without a store; the later node
            // lookup also takes the branch without a store because storeId is null.
            val httpOutcome = taxonomyApi.taxonomyApiV2CategoriesBrowseGet(
                taxonomyId = taxonomyConfiguration.taxonomyId,
                q = nodeId,
                actions = CategoryAction.entries.joinToString(","),
                size = true,
            )
            val parsed: Outcome<List<String>, Error> = try {
                httpOutcome.mapSuccess { response: SwiftlyHttpResponse ->
                    val timingId = Random.nextInt()
                    logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $timingId" }
                    val json = Json {
                        ignoreUnknownKeys = true
                        @OptIn(ExperimentalSerializationApi::class)
                        explicitNulls = false
                    }
                    val categoryIds = json.decodeFromString<List<String>>(response.body)
                    logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $timingId" }
                    categoryIds
                }
            } catch (e: Exception) {
                Outcome.Error(Error.Unknown(e))
            }
            parsed.flatMapSuccess { categoryIds ->
                resolveTaxonomyNodesList(categoryIds, storeId)
            }
        }
    }


    @Suppress("MagicNumber")
    suspend fun getSubcategories(
        nodeId: String,
        storeId: String?,
    ): Outcome<List<TaxonomyNode?>, Error> {
        return if (storeId != null) {
            // Asks for the navigation options of nodeId within the store, then resolves the
            // returned id list into nodes with the same parse and catch pattern as
            // getMenuCategory.
            val httpOutcome = taxonomyApi.taxonomyApiV2StoresStoreIdCategoriesNavOptionsGet(
                storeId = storeId,
                taxonomyId = taxonomyConfiguration.taxonomyId,
                categoryId = nodeId,
                size = true,
            )
            val parsed: Outcome<List<String>, Error> = try {
                httpOutcome.mapSuccess { response: SwiftlyHttpResponse ->
                    val timingId = Random.nextInt()
                    logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $timingId" }
                    val json = Json {
                        ignoreUnknownKeys = true
                        @OptIn(ExperimentalSerializationApi::class)
                        explicitNulls = false
                    }
                    val categoryIds = json.decodeFromString<List<String>>(response.body)
                    logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $timingId" }
                    categoryIds
                }
            } catch (e: Exception) {
                Outcome.Error(Error.Unknown(e))
            }
            parsed.flatMapSuccess { categoryIds ->
                resolveTaxonomyNodesList(categoryIds, storeId)
            }
        } else {
            // Same as the store branch without the store id; a decode failure here also becomes
            // Error.Unknown.
            val httpOutcome = taxonomyApi.taxonomyApiV2CategoriesNavOptionsGet(
                taxonomyId = taxonomyConfiguration.taxonomyId,
                categoryId = nodeId,
                size = true,
            )
            val parsed: Outcome<List<String>, Error> = try {
                httpOutcome.mapSuccess { response: SwiftlyHttpResponse ->
                    val timingId = Random.nextInt()
                    logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $timingId" }
                    val json = Json {
                        ignoreUnknownKeys = true
                        @OptIn(ExperimentalSerializationApi::class)
                        explicitNulls = false
                    }
                    val categoryIds = json.decodeFromString<List<String>>(response.body)
                    logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $timingId" }
                    categoryIds
                }
            } catch (e: Exception) {
                Outcome.Error(Error.Unknown(e))
            }
            parsed.flatMapSuccess { categoryIds ->
                resolveTaxonomyNodesList(categoryIds, storeId)
            }
        }
    }

    suspend fun getTopCategories(
        storeId: String?,
        topCategories: List<String>,
    ): Outcome<List<TaxonomyNode?>, Error> {
        // An empty request returns an empty success without calling the API.
        return if (topCategories.isEmpty()) {
            Outcome.Success(emptyList())
        } else {
            getTaxonomyNodes(
                taxonomyId = taxonomyConfiguration.taxonomyId,
                storeId = storeId,
                nodeIds = topCategories,
            )
        }
    }

    private suspend fun resolveTaxonomyNodesList(
        nodeIds: List<String>,
        storeId: String?,
    ): Outcome<List<TaxonomyNode?>, Error> {
        // Guards the second request: browse or nav-option responses with no ids skip the node call
        // entirely.
        return if (nodeIds.isEmpty()) {
            Outcome.Success(emptyList())
        } else {
            getTaxonomyNodes(
                taxonomyId = taxonomyConfiguration.taxonomyId,
                storeId = storeId,
                nodeIds = nodeIds,
            )
        }
    }

    /**
     * The result list has the same length and order as nodeIds.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private suspend fun getTaxonomyNodes(
        taxonomyId: String,
        storeId: String?,
        nodeIds: List<String>,
    ): Outcome<List<TaxonomyNode?>, Error> = if (storeId != null) {
        // The result keeps the length and order of nodeIds because the response map is read by the
        // requested ids, not iterated.
        val httpOutcome = taxonomyApi.taxonomyApiV2StoresStoreIdTaxonomiesNodesGet(
            taxonomyId = taxonomyId,
            storeId = storeId,
            ids = nodeIds,
            size = true,
        )
        val parsed: Outcome<Map<String, TaxonomyNodeDto>, Error> = try {
            httpOutcome.mapSuccess { response: SwiftlyHttpResponse ->
                val timingId = Random.nextInt()
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $timingId" }
                // Lenient parsing accepts relaxed JSON such as unquoted keys, and unknown DTO
                // fields are ignored, so extra fields on the server do not break decoding.
                val json = Json {
                    isLenient = true
                    ignoreUnknownKeys = true
                }
                // The body is a JSON object keyed by node id, for example {"n1":{...},"n2":{...}};
                // ids the server omits are simply absent from this map.
                val nodes = json.decodeFromString<Map<String, TaxonomyNodeDto>>(response.body)
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $timingId" }
                nodes
            }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
        // An exception thrown while converting DTOs becomes Outcome.Error as well.
        try {
            // Conversion runs separately from decoding, so an invalid action value raised in
            // toTaxonomyNode fails the whole batch as Error.Unknown rather than only one node.
            parsed.mapSuccess { taxonomyNodeMap: Map<String, TaxonomyNodeDto> ->
                buildNodeListFromMap(nodeIds, taxonomyNodeMap)
            }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
    } else {
        // Same request and decode as the store branch, using the endpoint without a store and
        // buildNodeList for the conversion.
        val httpOutcome = taxonomyApi.taxonomyApiV2TaxonomiesNodesGet(
            taxonomyId = taxonomyId,
            ids = nodeIds,
            size = true,
        )
        val parsed: Outcome<Map<String, TaxonomyNodeDto>, Error> = try {
            httpOutcome.mapSuccess { response: SwiftlyHttpResponse ->
                val timingId = Random.nextInt()
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $timingId" }
                val json = Json {
                    isLenient = true
                    ignoreUnknownKeys = true
                }
                val nodes = json.decodeFromString<Map<String, TaxonomyNodeDto>>(response.body)
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $timingId" }
                nodes
            }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
        try {
            parsed.mapSuccess { taxonomyNodeMap ->
                buildNodeList(nodeIds, taxonomyNodeMap)
            }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
    }

    // Keeps the order of the requested ids; ids missing from the response map to null.
    private fun buildNodeList(
        nodeIds: List<String>,
        taxonomyNodeMap: Map<String, TaxonomyNodeDto>,
    ): List<TaxonomyNode?> {
        // For example, ids [a, b, c] with a response holding a and c give [nodeA, null, nodeC]; a
        // duplicated requested id yields the same node twice.
        return nodeIds.map { nodeId ->
            taxonomyNodeMap[nodeId]?.let { dto -> dto.toTaxonomyNode(nodeId) }
        }
    }

    // Keeps the order of the requested ids; ids missing from the response map to null.
    private fun buildNodeListFromMap(
        nodeIds: List<String>,
        taxonomyNodeMap: Map<String, TaxonomyNodeDto>,
    ): List<TaxonomyNode?> {
        // Same lookup as buildNodeList, used by the store branch; for ids [x, y] where only y is
        // returned, the result is [null, nodeY].
        return nodeIds.map { nodeId ->
            taxonomyNodeMap[nodeId]?.let { dto -> dto.toTaxonomyNode(nodeId) }
        }
    }

    /**
     * The id comes from the requested key, not from the DTO. Type matching is exact and
     * case-sensitive, so "product" maps to Unknown. A null imageUrl becomes an empty string. A
     * present action must exactly match a CategoryAction name, because valueOf throws
     * IllegalArgumentException otherwise, and getTaxonomyNodes turns that exception into
     * Outcome.Error.
     */
    private fun TaxonomyNodeDto.toTaxonomyNode(nodeId: String): TaxonomyNode {
        // Unrecognised type values become Unknown; a missing action defaults to NAV.
        return TaxonomyNode(
            id = nodeId,
            displayName = displayName,
            type = when (type.value) {
                "Product" -> TaxonomyNodeType.Product
                "Coupon" -> TaxonomyNodeType.Coupon
                else -> TaxonomyNodeType.Unknown
            },
            imageUrl = imageUrl ?: "",
            action = action?.let { CategoryAction.valueOf(it.value) } ?: CategoryAction.NAV,
            linkOutUrl = linkOutUrl,
        )
    }
}
