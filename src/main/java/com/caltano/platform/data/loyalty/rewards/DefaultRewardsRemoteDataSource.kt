package com.caltano.platform.data.loyalty.rewards

import app.rewards.mapping.RedeemRewardMapper
import app.rewards.mapping.RewardDtoMapper
import app.rewards.mapping.RewardsAddressMapper
import app.rewards.mapping.RewardsDomainListMapper
import app.rewards.mapping.RewardsListMapper
import app.rewards.mapping.RewardsWalletMapper
import app.rewards.mapping.RewardsWalletStateMapper
import co.touchlab.kermit.Severity
import com.caltano.platform.domain.loyalty.models.rewards.RewardCompositeKey
import com.caltano.platform.domain.loyalty.rewards.RewardIdsMapper
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.model.RedeemRewardResponse
import com.caltano.platform.swiftlyservice.loyalty.model.RewardDto
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import com.caltano.platform.util.logger
import kotlinx.serialization.json.Json
import kotlin.random.Random

/**
 * Each call hits one route with parentRequest = true, turns any exception thrown while parsing the
 * body into Outcome.Error(Error.Unknown), then applies that route's mapper.
 */
class DefaultRewardsRemoteDataSource(
    private val multiplatformDateTimeFormatter: MultiplatformDateTimeFormatter,
    private val rewardsApi: DefaultRewardsApi,
    private val configurationProvider: AppConfigurationProvider,
    private val rewardIdsMapper: RewardIdsMapper,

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
            // Only decoding is inside this try; the request above has already run by this point.
            try {
                response.mapSuccess {
                    // Verbose timing logs around parsing, paired by a random id
                    val timingId = Random.nextInt()
                    // The severity check keeps the message string from being built when verbose
                    // logging is off.
                    if (logger.config.minSeverity <= Severity.Verbose) {
                        logger.processLog(
                            Severity.Verbose,
                            "Timing",
                            message = "HTTP parsing started $timingId",
                            throwable = null,
                        )
                    }
                    // A new Json instance is built for every response, with the same settings as
                    // the activateReward decoder.
                    val dto = Json {
                        c = true
                        g = true
                    }.decodeFromString(deserializer = RewardDto.serializer(), string = it.body)
                    if (logger.config.minSeverity <= Severity.Verbose) {
                        logger.processLog(
                            Severity.Verbose,
                            "Timing",
                            message = "HTTP parsing done $timingId",
                            throwable = null,
                        )
                    }
                    // The last expression of the block is the success value passed on to
                    // RewardDtoMapper.
                    dto
                }
            } catch (exception: Exception) {
                Outcome.Error(Error.Unknown(exception))
            }
        }.mapSuccess(RewardDtoMapper)

    suspend fun getAvailableRewardsCarousel(customerId: String) =
        rewardsApi.loyaltyWalletRoutesApi.loyaltyWalletTenantCustomerCustomerGet(
            customerId,
            tenantId,
            parentRequest = true,
        ).let { response ->
            try {
                // The parse function is fetched fresh for each call and applied only to a
                // successful response.
                response.mapSuccess(parseAvailableRewardsCarousel())
            } catch (exception: Exception) {
                Outcome.Error(Error.Unknown(exception))
            }
        }.mapSuccess(RewardsWalletMapper)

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
        }.mapSuccess(RewardsWalletStateMapper)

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
        }.mapSuccess(RewardsListMapper)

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
        }.mapSuccess(RewardsDomainListMapper)

    /**
     * This route takes the banner id before the customer id, so the argument order differs from
     * the other queries.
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
        }.mapSuccess(RewardsAddressMapper)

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
                // A body that fails to decode becomes Outcome.Error here, so the issued-id cache
                // update that follows runs only for a decoded response. That update only replaces
                // the issuedId of an existing entry and keeps its id. It adds no entry for an
                // unknown rewardId and leaves the cache untouched when issuedId is null.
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
                    val dto = Json {
                        c = true
                        g = true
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
        }.doOnSuccess { response ->
            // Remember the issued id for an already known reward
            response.issuedId?.let { issuedId ->
                DefaultRewardIdsMapper.cachedSubdivisionGroupIds[rewardId]?.let { oldKey ->
                    DefaultRewardIdsMapper.cachedSubdivisionGroupIds[rewardId] =
                        RewardCompositeKey(id = oldKey.id, issuedId = issuedId)
                }
            }
        }.mapSuccess(RedeemRewardMapper)

    /**
     * Read on every access, so later calls pick up a changed bannerId from the configuration.
     */
    private val tenantId: String
        get() = configurationProvider.tenantConfiguration.bannerId
}
