/*
 * Reads a customer's loyalty rewards from remote routes, turns the responses into domain models,
 * and redeems a reward. Each request passes the customer id, the tenant id and parentRequest =
 * true. Each response is parsed into a DTO inside mapSuccess, and any exception thrown while
 * parsing becomes an Outcome.Error wrapping Error.Unknown. The DTO is then mapped to domain
 * objects using the ids mapper, the date formatter and the configuration. Redeeming also rewrites
 * the shared key map on DefaultRewardIdsMapper, so a reward the mapper already knows gets the new
 * issued id.
 */
package com.caltano.platform.data.loyalty.rewards

import co.touchlab.kermit.Severity
import com.caltano.platform.domain.loyalty.models.rewards.ActivatedRewardResult
import com.caltano.platform.domain.loyalty.models.rewards.RewardCompositeKey
import com.caltano.platform.domain.loyalty.models.rewards.RewardsWithPoints
import com.caltano.platform.domain.loyalty.rewards.RewardIdsMapper
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.model.RedeemRewardResponse
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.net.client.parseAsDto
import com.caltano.platform.swiftlyservice.loyalty.model.RewardDto
import com.caltano.platform.swiftlyservice.loyalty.model.RewardsResponse
import com.caltano.platform.swiftlyservice.loyalty.model.RewardsWalletResponse
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import com.caltano.platform.util.date.toLocalDate
import com.caltano.platform.util.logger
import kotlinx.serialization.json.Json
import kotlin.random.Random

class DefaultRewardsRemoteDataSource(
    val dateTimeFormatter: MultiplatformDateTimeFormatter,
    private val rewardsApi: DefaultRewardsApi,
    val configurationProvider: AppConfigurationProvider,
    val rewardIdsMapper: RewardIdsMapper,

    ) {

    /////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////// Queries //////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////

    suspend fun getRewardById(customerId: String, rewardId: String) =
        rewardIdsMapper.toRewardId(rewardId).let { compositeIds ->
            val response = rewardsApi.rewardsRoutesApi.loyaltyV2V2ValleRixTenantCustomerCustomerRewardRewardIdGet(
                customerId,
                compositeIds.id,
                tenantId,
                compositeIds.issuedId,
                parentRequest = true,
            )
            try {
                response.mapSuccess {
                    // Verbose timing logs around parsing, paired by a random id
                    val timingId = Random.nextInt()
                    // Checking minSeverity first means neither log message is built when verbose
                    // output is filtered out.
                    if (logger.config.minSeverity <= Severity.Verbose) {
                        logger.processLog(
                            Severity.Verbose,
                            "Timing",
                            message = "HTTP parsing started $timingId",
                            throwable = null,
                        )
                    }
                    // A new Json instance is built on each call. ignoreUnknownKeys lets the body
                    // carry fields RewardDto does not declare, and isLenient accepts non-strict
                    // JSON. A malformed body still throws, and the catch below handles it.
                    val dto = Json {
                        ignoreUnknownKeys = true
                        isLenient = true
                    }.decodeFromString(deserializer = RewardDto.serializer(), string = it.body)
                    if (logger.config.minSeverity <= Severity.Verbose) {
                        logger.processLog(
                            Severity.Verbose,
                            "Timing",
                            message = "HTTP parsing done $timingId",
                            throwable = null,
                        )
                    }
                    // The raw DTO is the success value here. Its conversion to the domain model
                    // happens in the outer mapSuccess, outside the try.
                    dto
                }
            } catch (exception: Exception) {
                // The exception is returned inside an Outcome.Error instead of being thrown to the
                // caller.
                Outcome.Error(Error.Unknown(exception))
            }
        }.mapSuccess { it.toDomain(rewardIdsMapper, dateTimeFormatter, configurationProvider) }

    /**
     * The carousel calls the short wallet route, while getAllAvailableRewards calls the Long
     * route. Both parse into a RewardsWalletResponse and end in toRewardsWithPoints.
     */
    suspend fun getAvailableRewardsCarousel(customerId: String) =
        rewardsApi.loyaltyWalletRoutesApi.loyaltyWalletTenantCustomerCustomerGet(
            customerId,
            tenantId,
            parentRequest = true,
        ).let { response ->
            try {
                // parseAvailableRewardsCarousel() returns a lambda, and mapSuccess applies it to
                // the response.
                response.mapSuccess(parseAvailableRewardsCarousel())
            } catch (exception: Exception) {
                Outcome.Error(Error.Unknown(exception))
            }
        }.mapSuccess(::toRewardsWithPoints)

    suspend fun getAllAvailableRewards(customerId: String) =
        rewardsApi.loyaltyWalletRoutesApi.loyaltyWalletTenantCustomerCustomerLongGet(
            customerId,
            tenantId,
            parentRequest = true,
        ).let { response ->
            try {
                response.mapSuccess(parseAllAvailableRewards())
            } catch (exception: Exception) {
                Outcome.Error(Error.Unknown(exception))
            }
        }.mapSuccess(::toRewardsWithPoints)

    /**
     * Active, used and expired rewards come from the issued, consumed and expired routes. All
     * three produce a plain list through toRewards.
     */
    suspend fun getActiveRewards(customerId: String) =
        rewardsApi.rewardsIssuedRoutesApi.valleRixIssuedTenantCustomerCustomerGet(
            customerId,
            tenantId,
            parentRequest = true,
        ).let { response ->
            try {
                response.mapSuccess(parseActiveRewards())
            } catch (exception: Exception) {
                Outcome.Error(Error.Unknown(exception))
            }
        }.mapSuccess(::toRewards)

    suspend fun getUsedRewards(customerId: String) =
        rewardsApi.rewardsConsumedRoutesApi.valleRixConsumedTenantCustomerCustomerGet(
            customerId,
            tenantId,
            parentRequest = true,
        ).let { response ->
            try {
                response.mapSuccess(parseUsedRewards())
            } catch (exception: Exception) {
                Outcome.Error(Error.Unknown(exception))
            }
        }.mapSuccess(::toRewards)

    /**
     * This route takes tenantId before customerId, unlike the other routes here.
     */
    suspend fun getExpiredRewards(customerId: String) =
        rewardsApi.rewardsExpiredRoutesApi.valleRixExpiredBannerIdCustomerCustomerIdGet(
            tenantId,
            customerId,
            parentRequest = true,
        ).let { response ->
            try {
                response.mapSuccess(parseExpiredRewards())
            } catch (exception: Exception) {
                Outcome.Error(Error.Unknown(exception))
            }
        }.mapSuccess(::toRewards)

    /////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////// CUD operations //////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////

    suspend fun activateReward(customerId: String, rewardId: String) =
        rewardsApi.rewardsRedeemRoutesApi.valleRixRedeemTenantCustomerCustomerRewardRewardIdPost(
            customerId,
            rewardIdsMapper.toRewardId(rewardId).id,
            tenantId,
            parentRequest = true,
        ).let { response ->
            try {
                // Only the id part of the mapped key is sent, not the issued id.
                response.mapSuccess {
                    // Verbose timing logs around parsing, paired by a random id
                    val timingId = Random.nextInt()
                    if (logger.config.minSeverity <= Severity.Verbose) {
                        logger.processLog(
                            Severity.Verbose,
                            "Timing",
                            message = "HTTP parsing started $timingId",
                            throwable = null,
                        )
                    }
                    // Uses the same lenient decoding as getRewardById, but into a
                    // RedeemRewardResponse.
                    val dto = Json {
                        ignoreUnknownKeys = true
                        isLenient = true
                    }.decodeFromString(deserializer = RedeemRewardResponse.serializer(), string = it.body)
                    if (logger.config.minSeverity <= Severity.Verbose) {
                        logger.processLog(
                            Severity.Verbose,
                            "Timing",
                            message = "HTTP parsing done $timingId",
                            throwable = null,
                        )
                    }
                    dto
                }
            } catch (exception: Exception) {
                Outcome.Error(Error.Unknown(exception))
            }
        }.doOnSuccess { response: RedeemRewardResponse ->
            // Remember the issued id for an already known reward
            response.issuedId?.let { issuedId ->
                DefaultRewardIdsMapper.internalIdToRewardKey[rewardId]?.let { oldKey ->
                    DefaultRewardIdsMapper.internalIdToRewardKey[rewardId] =
                        RewardCompositeKey(id = oldKey.id, issuedId = issuedId)
                }
            }
        }.mapSuccess {
            // The doOnSuccess above changes the map only when the response has an issuedId and
            // rewardId already has an entry. It keeps the old id and swaps in the new issued id:
            // an entry for "r1" holding (id "A", issuedId null) becomes (A, B) when the response
            // carries issuedId "B". In the result built here, a missing expiringPoints becomes 0.
            // A missing expirationDate passes null to parseToExpiryDateFormat, together with the
            // configured expiry date format.
            ActivatedRewardResult(
                it.endingBalance.toInt(),
                it.points,
                it.pointsProgress,
                it.pointsNeededForNextReward,
                it.expiringPoints ?: 0,
                it.addedRewardsCount,
                parseToExpiryDateFormat(
                    it.expirationDate?.toLocalDate(),
                    dateTimeFormatter,
                    configurationProvider.loyaltyConfiguration.rewardsConfiguration.rewardsExpiryDateFormat,
                ),
            )
        }

    /**
     * Each of these five functions returns a lambda for mapSuccess. The lambda calls parseAsDto,
     * and the declared return type fixes which DTO it decodes: RewardsWalletResponse for the two
     * wallet calls, RewardsResponse for the other three.
     */
    private fun parseAvailableRewardsCarousel(): (SwiftlyHttpResponse) -> RewardsWalletResponse = { it.parseAsDto() }

    private fun parseAllAvailableRewards(): (SwiftlyHttpResponse) -> RewardsWalletResponse = { it.parseAsDto() }

    private fun parseActiveRewards(): (SwiftlyHttpResponse) -> RewardsResponse = { it.parseAsDto() }

    private fun parseUsedRewards(): (SwiftlyHttpResponse) -> RewardsResponse = { it.parseAsDto() }

    private fun parseExpiredRewards(): (SwiftlyHttpResponse) -> RewardsResponse = { it.parseAsDto() }

    /** A missing points figure or count becomes 0, and a missing list no rewards. */
    private fun toRewardsWithPoints(response: RewardsWalletResponse) = RewardsWithPoints(
        response.points ?: 0,
        response.availableRewardsCount ?: 0,
        response.availableRewards.orEmpty().map { it.toDomain(rewardIdsMapper, dateTimeFormatter, configurationProvider) },
    )

    /**
     * The rewards list is mapped as it comes, one domain reward per DTO, so an empty list gives an
     * empty result.
     */
    private fun toRewards(response: RewardsResponse) =
        response.rewards.map { it.toDomain(rewardIdsMapper, dateTimeFormatter, configurationProvider) }

    /**
     * The getter reads bannerId from configuration each time it is used, so every request takes
     * the current value.
     */
    private val tenantId: String
        get() = configurationProvider.tenantConfiguration.bannerId
}
