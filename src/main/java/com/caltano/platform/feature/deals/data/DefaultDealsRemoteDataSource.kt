/*
 * Fetches deals from the loyalty service for the configured banner and turns the service's offer
 * DTOs into domain Deal objects. Each fetch method calls one dealRoutesApi endpoint with the
 * tenant's banner id and parses the success body inside a try block, so an exception thrown while
 * parsing becomes Error.Unknown. The parsed DTO then goes through the private mapping functions at
 * the bottom of the file. The only state is the injected API and configuration provider.
 */
package com.caltano.platform.feature.deals.data

import com.caltano.platform.feature.deals.models.Deal
import com.caltano.platform.feature.deals.models.DealCategory
import com.caltano.platform.feature.deals.models.DealFlag
import com.caltano.platform.feature.deals.models.DealType
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.parseAsDto
import com.caltano.platform.swiftlyservice.loyalty.model.DealsDto
import com.caltano.platform.swiftlyservice.loyalty.model.OfferV2
import com.caltano.platform.swiftlyservice.loyalty.model.OfferV2Flag
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Holds no caches, so every call goes to the network.
 */
internal class DefaultDealsRemoteDataSource(
    private val dealsApi: DefaultDealsApi,
    private val appConfigurationProvider: AppConfigurationProvider,
) {
    /**
     * The banner id is read from the configuration provider on each call, not captured at
     * construction.
     */
    suspend fun fetchAllDeals(): Outcome<List<Deal>, Error> {
        val outcome =
            dealsApi.dealRoutesApi
                .dealsBannerIdListAllGet(appConfigurationProvider.tenantConfiguration.bannerId)
        // Any failure while parsing the response becomes an unknown error
        val parsed: Outcome<DealsDto, Error> =
            try {
                outcome.mapSuccess { it.parseAsDto<DealsDto>() }
            } catch (e: Exception) {
                // The caught exception is kept as the cause inside Error.Unknown.
                Outcome.Error(Error.Unknown(e))
            }
        return parsed.mapSuccess { dealsDto -> dealsDto.mapDealsDtoToList() }
    }

    /**
     * Unlike the list endpoints, this response is parsed as a single OfferV2 rather than a
     * DealsDto.
     */
    suspend fun fetchDealById(dealId: String): Outcome<Deal, Error> {
        val outcome =
            dealsApi.dealRoutesApi
                .dealsBannerIdDealDealIdGet(appConfigurationProvider.tenantConfiguration.bannerId, dealId)
        val parsed: Outcome<OfferV2, Error> =
            try {
                outcome.mapSuccess { it.parseAsDto<OfferV2>() }
            } catch (e: Exception) {
                Outcome.Error(Error.Unknown(e))
            }
        return parsed.mapSuccess { offer -> offer.mapOfferToDeal() }
    }

    /**
     * The store id is passed to the endpoint after the banner id.
     */
    suspend fun fetchDealsByStoreId(storeId: String): Outcome<List<Deal>, Error> {
        val outcome =
            dealsApi.dealRoutesApi
                .dealsBannerIdStoreStoreIdListAllGet(appConfigurationProvider.tenantConfiguration.bannerId, storeId)
        val parsed: Outcome<DealsDto, Error> =
            try {
                outcome.mapSuccess { it.parseAsDto<DealsDto>() }
            } catch (e: Exception) {
                Outcome.Error(Error.Unknown(e))
            }
        return parsed.mapSuccess { dealsDto -> dealsDto.mapDealsDtoToDomainList() }
    }

    /**
     * Latitude and longitude are passed to the endpoint in that order, after the banner id.
     */
    suspend fun fetchDealsByLatLng(
        lat: Double,
        lng: Double,
    ): Outcome<List<Deal>, Error> {
        val outcome =
            dealsApi.dealRoutesApi
                .dealsBannerIdLocationLatitudeLongitudeListGet(
                    appConfigurationProvider.tenantConfiguration.bannerId,
                    lat,
                    lng,
                )
        val parsed: Outcome<DealsDto, Error> =
            try {
                outcome.mapSuccess { it.parseAsDto<DealsDto>() }
            } catch (e: Exception) {
                Outcome.Error(Error.Unknown(e))
            }
        return parsed.mapSuccess { dealsDto -> dealsDto.mapDealsDtoToDomainList() }
    }
}

/**
 * Maps each offer in order, so an empty deals list gives an empty result.
 */
private fun DealsDto.mapDealsDtoToList(): List<Deal> = deals.map { offer -> offer.mapOfferToDeal() }

/**
 * Produces the same result as mapDealsDtoToList; both map every offer through mapOfferToDeal.
 */
private fun DealsDto.mapDealsDtoToDomainList(): List<Deal> = deals.map { deals -> deals.mapOfferToDeal() }

/**
 * The type match is exact and case-sensitive, so "promotion" becomes UNKNOWN. Missing text fields
 * become empty strings and a missing ageRestricted becomes false. UPC entries with a null title
 * are dropped. A null category stays null.
 */
private fun OfferV2.mapOfferToDeal(): Deal =
    Deal(
        id = id,
        title = title,
        type = if (type == "PROMOTION") DealType.PROMOTION else DealType.UNKNOWN,
        summary = summary ?: "",
        description = description ?: "",
        brandName = brandName ?: "",
        isAgeRestricted = ageRestricted ?: false,
        categoryDisplayNames = categoryDisplayNames,
        beginAt = epochToFormattedDate(beginAt),
        endAt = epochToFormattedDate(endAt),
        imageUrls = imageUrls ?: emptyList(),
        warningTitle = warningTitle ?: "",
        warningDescription = warningDescription ?: "",
        termsAndConditions = termsAndConditions ?: "",
        upcs = upcs?.mapNotNull { it.title } ?: emptyList(),
        category = category?.let { category ->
            DealCategory(
                id = category.id,
                displayName = category.displayName,
                imageUrl = category.image,
                dealFlag =
                    when (category.flag) {
                        // Only FEATURED maps to Featured; any other flag value falls to Unknown.
                        OfferV2Flag.FEATURED -> DealFlag.Featured
                        else -> DealFlag.Unknown
                    },
            )
        },
    )

/**
 * A null timestamp gives an empty string. Otherwise the result is month and day as "MM/dd",
 * zero-padded, with no year; for example 86400 seconds gives "01/02".
 */
private fun epochToFormattedDate(epochSeconds: Long?): String {
    if (epochSeconds == null) return ""
    val instant = Instant.fromEpochSeconds(epochSeconds, 0L)
    // The day is taken in UTC, not the device's time zone.
    val localDate = instant.toLocalDateTime(TimeZone.UTC)
    val month = localDate.monthNumber.toString().padStart(2, '0')
    val day = localDate.dayOfMonth.toString().padStart(2, '0')
    return "$month/$day"
}
