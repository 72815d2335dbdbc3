package com.caltano.platform.data.homepage.impl

import com.caltano.platform.feature.core.homepage.model.HomePageContent
import com.caltano.platform.feature.core.homepage.model.HomePageContentType
import com.caltano.platform.feature.core.homepage.model.HomePageDisplayIntent
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.homepage.api.HomepageRoutesApi
import com.caltano.platform.swiftlyservice.homepage.model.ContentResponse
import com.caltano.platform.swiftlyservice.homepage.model.ContentType
import com.caltano.platform.swiftlyservice.homepage.model.RetailerDisplayIntent
import com.caltano.platform.swiftlyservice.homepage.model.SponsoredAd
import com.caltano.platform.util.logger
import co.touchlab.kermit.Severity
import kotlinx.serialization.json.Json
import kotlin.random.Random

/**
 * Fetches the active homepage content with details, decodes the JSON body into a ContentResponse
 * and converts it into domain HomePageContent entries, reporting every failure as an Outcome error
 * rather than throwing.
 */
internal class DefaultHomePageDataSource(
    private val homepageApi: HomepageRoutesApi
) {
    /**
     * Built once per instance. It is sent as a single comma-joined query value with no spaces, so
     * adding a type here also needs a matching branch in toHomePageContents, or items of that type
     * map to null.
     */
    private val activeContentTypes: String =
        listOf(
            ContentType.ProductPreview.value,
            ContentType.CouponPreview.value,
            ContentType.Ad.value,
            ContentType.TopCategories.value,
            ContentType.OnSaleForYou.value,
            ContentType.InteractiveContent.value,
            ContentType.Error
        ).joinToString(",")

    /**
     * The returned list keeps null entries, so it has one slot per response item, ordered by
     * ordinal.
     */
    suspend fun getHomePageContent(): Outcome<List<HomePageContent?>, Error> {
        val response = homepageApi
            .getActiveContent(
                activeContentTypes,
                includeDetails = true,
            )
        // Parsing failures are turned into an unknown error outcome.
        val parsed: Outcome<ContentResponse, Error> = try {
            // Decoding runs only on a successful HTTP outcome, and a decode exception thrown
            // inside this lambda is caught by the catch below.
            response.mapSuccess { httpResponse ->
                val parseId = Random.nextInt()
                // Checking the level first skips building the interpolated message unless Verbose
                // logging is enabled.
                if (logger.config.minSeverity <= Severity.Verbose) {
                    logger.processLog(
                        severity = Severity.Verbose,
                        tag = "Timing",
                        throwable = null,
                        message = "HTTP parsing started $parseId"
                    )
                }
                // ignoreUnknownKeys makes fields the model does not declare get skipped instead of
                // failing the whole decode.
                val json = Json { ignoreUnknownKeys = true }
                val dto = json.decodeFromString<ContentResponse>(httpResponse.body)
                if (logger.config.minSeverity <= Severity.Verbose) {
                    logger.processLog(
                        severity = Severity.Verbose,
                        tag = "Timing",
                        throwable = null,
                        message = "HTTP parsing done $parseId"
                    )
                }
                dto
            }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
        // Mapping to domain content happens only when decoding succeeded, and an error outcome
        // passes through unchanged.
        return parsed
            .mapSuccess {
                it.toHomePageContents()
            }
    }
}

/**
 * Items are sorted by ordinal; ties keep response order. For each item, only the payload field
 * matching its type is read. If that field is null, or the type has no branch, the slot is null.
 */
private fun ContentResponse.toHomePageContents(): List<HomePageContent?> = items
    .sortedBy { it.ordinal }
    .map { item ->
        when (item.type) {
            // A missing displayIntent defaults to ShowAlways before conversion. Product and coupon
            // previews share ContentPreview and differ only by contentType.
            ContentType.ProductPreview ->
                item.productPreview?.let { content ->
                    HomePageContent.ContentPreview(
                        displayIntent = (content.displayIntent ?: RetailerDisplayIntent.ShowAlways).toDomain(),
                        contentType = HomePageContentType.ProductPreview,
                        title = content.title,
                        categoryId = content.categoryId,
                        ad = content.ad?.toDomain()
                    )
                }

            ContentType.OnSaleForYou ->
                item.onSaleForYou?.let { content ->
                    HomePageContent.OnSaleForYou(
                        displayIntent = (content.displayIntent ?: RetailerDisplayIntent.ShowAlways).toDomain(),
                        title = content.title
                    )
                }

            ContentType.CouponPreview ->
                item.couponPreview?.let { content ->
                    HomePageContent.ContentPreview(
                        displayIntent = (content.displayIntent ?: RetailerDisplayIntent.ShowAlways).toDomain(),
                        contentType = HomePageContentType.CouponPreview,
                        title = content.title,
                        categoryId = content.categoryId,
                        ad = content.ad?.toDomain()
                    )
                }

            // Only standalone ad items pass their ordinal. Ads nested in previews get a null
            // ordinal, and an ad missing placementId or screenName yields null here.
            ContentType.Ad ->
                item.ad?.toDomain(item.ordinal)

            ContentType.TopCategories ->
                item.topCategories?.let { content ->
                    HomePageContent.TopCategories(
                        displayIntent = (content.displayIntent ?: RetailerDisplayIntent.ShowAlways).toDomain(),
                        categoryIds = content.categoryIds
                    )
                }

            ContentType.InteractiveContent ->
                item.interactiveContent?.let { content ->
                    HomePageContent.InteractiveContent(
                        displayIntent = (content.displayIntent ?: RetailerDisplayIntent.ShowAlways).toDomain(),
                        landingPageIds = content.landingPageIds,
                        title = content.title
                    )
                }

            // The expected content type is turned into its string form, and null stays null.
            ContentType.Error ->
                item.error?.let { error ->
                    HomePageContent.ContentError(
                        message = error.message,
                        info = error.info,
                        expectedContentType = error.expectedContentType?.toString()
                    )
                }

            else -> null
        }
    }

/**
 * Both placementId and screenName must be present or no Ad is produced. categoryId is copied even
 * when null.
 */
private fun SponsoredAd.toDomain(ordinal: Int? = null): HomePageContent.Ad? {
    val placementId = this.placementId ?: return null
    val screenName = this.screenName ?: return null
    return HomePageContent.Ad(
        placementId = placementId,
        screenName = screenName,
        ordinal = ordinal,
        categoryId = categoryId
    )
}

/**
 * The lookup compares the raw value with entry names exactly and case-sensitively, so a value
 * differing only in letter case, or any unrecognised value, becomes UNKNOWN.
 */
private fun RetailerDisplayIntent.toDomain(): HomePageDisplayIntent {
    val retailerDisplayIntentValue = value
    return HomePageDisplayIntent.entries.find {
        it.name == retailerDisplayIntentValue
    } ?: HomePageDisplayIntent.UNKNOWN
}
