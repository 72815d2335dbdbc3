/*
 * Each public method reads the banner id, calls one challenges route and maps the result into
 * domain Challenges through mapChallenges or mapChallenge. Every route passes in a fallback store
 * availability: the store route passes AVAILABLE and the others pass UNKNOWN. A challenge's own
 * exclusionStatus overrides that fallback. Failures from the API pass through unchanged. Dates are
 * turned into local date-times in the device's current time zone.
 */
package com.caltano.platform.data.loyalty.challenges

import com.caltano.platform.data.loyalty.rewards.toDomain
import com.caltano.platform.domain.loyalty.models.OfferStoreAvailability
import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeFlag
import com.caltano.platform.domain.loyalty.models.challenges.ChallengePrize
import com.caltano.platform.domain.loyalty.models.challenges.ChallengePrizeType
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeProgress
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeStatus
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.swiftlyservice.loyalty.model.ChallengePrizeEnum
import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import com.caltano.platform.swiftlyservice.loyalty.model.ChallengeFlag as ChallengeFlagDto
import com.caltano.platform.swiftlyservice.loyalty.model.ChallengeStatus as ChallengeStatusDto

/**
 * Calls the challenge routes for the configured banner and maps their bodies to [Challenge]s. A
 * missing body counts as an empty list (or, for details, as not found).
 */
class DefaultChallengesRemoteDataSource(
    private val challengesApi: DefaultChallengesApi,
    private val configurationProvider: AppConfigurationProvider,
    private val dateTimeFormatter: MultiplatformDateTimeFormatter,
) {
    /**
     * This getter runs on every call, so it reads the current tenant configuration each time
     * instead of caching a banner id.
     */
    private val bannerId get() = configurationProvider.tenantConfiguration.bannerId

    /**
     * These challenges are not tied to a store, so the fallback availability is UNKNOWN.
     */
    suspend fun getAllChallenges(customerId: String?, bustCache: Boolean): Outcome<List<Challenge>, Error> =
        challengesApi.getAllChallenges(bannerId, customerId, null, bustCache).mapSuccess { mapChallenges(it, OfferStoreAvailability.UNKNOWN) }

    /**
     * The results come from this store's route, so a challenge with no exclusionStatus is taken to
     * be AVAILABLE there.
     */
    suspend fun getChallengesByStoreId(customerId: String?, storeId: String, bustCache: Boolean): Outcome<List<Challenge>, Error> =
        challengesApi.getChallengesByStoreId(bannerId, customerId, storeId, bustCache).mapSuccess { mapChallenges(it, OfferStoreAvailability.AVAILABLE) }

    /**
     * Challenges found by location are not tied to one store, so the fallback is UNKNOWN.
     */
    suspend fun getChallengesByLatLong(
        customerId: String?,
        latitude: Double,
        longitude: Double,
        bustCache: Boolean,
    ): Outcome<List<Challenge>, Error> =
        challengesApi.getChallengesByLatLong(bannerId, customerId, latitude, longitude, bustCache)
            .mapSuccess { mapChallenges(it, OfferStoreAvailability.UNKNOWN) }

    /**
     * flatMapSuccess turns a missing body, or a body without a challenge, into Error.NotFound. An
     * API error is returned as it is.
     */
    suspend fun getChallengeDetails(challengeId: String, customerId: String?, bustCache: Boolean): Outcome<Challenge, Error> =
        challengesApi.getChallengeById(bannerId, challengeId, customerId, bustCache).flatMapSuccess { body ->
            body?.challenge?.let { Outcome.Success(mapChallenge(it, OfferStoreAvailability.UNKNOWN)) } ?: Outcome.Error(Error.NotFound)
        }

    /**
     * The API takes customerId before challengeId, which is the reverse of this method's parameter
     * order.
     */
    suspend fun activateChallenge(challengeId: String, customerId: String): Outcome<Unit, Error> =
        challengesApi.activateChallenge(bannerId, customerId, challengeId)

    /**
     * A null array maps to an empty list, never to an error.
     */
    private fun mapChallenges(dtos: Array<ChallengesListObjectGETDto>?, availability: OfferStoreAvailability) =
        dtos.orEmpty().map { mapChallenge(it, availability) }

    private fun mapChallenge(dto: ChallengesListObjectGETDto, availability: OfferStoreAvailability): Challenge {
        // A missing end date becomes the distant future, so every challenge still has a date to
        // display. The conversion uses the device's zone, so an instant near midnight UTC can land
        // on the previous or next calendar day.
        val endDate = (dto.endDate ?: Instant.DISTANT_FUTURE).toLocalDateTime(TimeZone.currentSystemDefault())
        // A challenge with no goal gets a total of 0, so its progress shows against "0".
        val total = dto.goal?.value ?: 0
        // totalDisplay joins the total and the metric with a space, and leaves the metric out when
        // it is null. For example, progress 3 with goal 5 "visits" shows "3", "/" and "5 visits".
        return Challenge(
            challengeId = dto.id,
            endDate = endDate,
            endDateDisplay = dateTimeFormatter.format(endDate.date, DateFormat.ThreeLetterMonthDoubleDigitDayFullYear),
            imageThumbnailUrl = dto.images?.primary.orEmpty(),
            imageDetailsUrl = (dto.images?.detail ?: dto.images?.primary).orEmpty(),
            displayName = dto.displayFields?.name.orEmpty(),
            brandName = dto.brandName.orEmpty(),
            subtitle = dto.displayFields?.subtitle.orEmpty(),
            status = when (dto.status) {
                // The when covers every DTO status plus null. Because it is used as an expression,
                // adding a new status to the service model stops compilation until that status is
                // mapped here.
                ChallengeStatusDto.Activated -> ChallengeStatus.ACTIVE
                // Without an explicit status, the activated flag decides. A challenge marked
                // activated therefore shows as ACTIVE even when its status is NotActivated.
                ChallengeStatusDto.NotActivated, null -> if (dto.activated) ChallengeStatus.ACTIVE else ChallengeStatus.NOT_ACTIVATED
                ChallengeStatusDto.Completed -> ChallengeStatus.COMPLETED
                ChallengeStatusDto.Expired -> ChallengeStatus.EXPIRED
                ChallengeStatusDto.Disabled -> ChallengeStatus.DISABLED
            },
            progress = ChallengeProgress(
                progress = dto.progress,
                total = total,
                progressDisplay = dto.progress.toString(),
                delimiter = "/",
                totalDisplay = listOfNotNull(total.toString(), dto.goal?.metric).joinToString(" "),
            ),
            termsAndConditions = dto.displayFields?.termsAndConditions.orEmpty(),
            activationDaysRemainingText = null,
            flag = if (dto.flag == ChallengeFlagDto.Featured) ChallengeFlag.FEATURED else ChallengeFlag.NONE,
            challengePrize = dto.prize?.let { prize ->
                ChallengePrize(
                    type = if (prize.type == ChallengePrizeEnum.Points) ChallengePrizeType.POINTS else ChallengePrizeType.REWARD,
                    expirationDate = prize.expirationDate?.toLocalDateTime(TimeZone.currentSystemDefault()),
                    id = prize.id,
                )
            },
            // The customer routes say whether it runs at the customer's selected store.
            storeAvailability = dto.exclusionStatus?.toDomain() ?: availability,
        )
    }
}
