package com.caltano.platform.data.flyers.impl

import co.touchlab.kermit.Severity
import com.caltano.platform.domain.flyers.FlyersRemoteDataSource
import com.caltano.platform.domain.flyers.model.FlyerItemType
import com.caltano.platform.domain.flyers.model.FlyerType
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.swiftlyservice.contentmanagement.model.FlyerItem
import com.caltano.platform.swiftlyservice.contentmanagement.model.InteractiveData
import com.caltano.platform.swiftlyservice.contentmanagement.model.Rectangle
import com.caltano.platform.swiftlyservice.contentmanagement.model.SwiftlyFlyer
import com.caltano.platform.swiftlyservice.contentmanagement.model.SwiftlyFlyerPage
import com.caltano.platform.util.date.toISO8601LocalDate
import com.caltano.platform.util.logger
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlin.random.Random

internal class DefaultFlyersRemoteDataSource(private val swiftlyFlyersApi: DefaultFlyersApi) : FlyersRemoteDataSource {
    // Unknown or missing flyer types fall back to STATIC
    private fun com.caltano.platform.swiftlyservice.contentmanagement.model.FlyerType?.toDomain(): FlyerType = when (this?.value) {
        "STATIC" -> FlyerType.STATIC
        "INTERACTIVE" -> FlyerType.INTERACTIVE
        else -> FlyerType.STATIC
    }

    /**
     * storeId comes from the caller, not from the response. If toISO8601LocalDate yields null for
     * either date, checkNotNull throws IllegalStateException, and getSwiftlyFlyers turns that into
     * Error.Server for the whole list. A missing hasUpcs reads as false.
     */
    private fun SwiftlyFlyer.toDomain(storeId: String) = com.caltano.platform.domain.flyers.model.SwiftlyFlyer(
        flyerId = this.flyerId,
        storeId = storeId,
        thumbnailUrl = this.thumbnailUrl,
        name = this.name,
        validFrom = checkNotNull(this.validFrom.toISO8601LocalDate()),
        validTo = checkNotNull(this.validTo.toISO8601LocalDate()),
        totalPageCount = this.totalPageCount,
        hasUpcs = this.hasUpcs ?: false,
        flyerType = this.flyerType.toDomain(),
    )

    private fun SwiftlyFlyerPage.toDomainPage(pageId: String) = com.caltano.platform.domain.flyers.model.SwiftlyFlyerPage(
        pageId = pageId,
        storeId = storeId,
        imageUrl = imageUrl,
        name = name ?: "",
        validFrom = checkNotNull(this.validFrom.toISO8601LocalDate()),
        validTo = checkNotNull(this.validTo.toISO8601LocalDate()),
        flyerType = flyerType.toDomain(),
        totalPageCount = totalPageCount ?: 1,
        pageNumber = pageNumber ?: 1,
        interactiveData = interactiveData?.toDomain(),
    )

    /**
     * A null rect or null items stay null rather than becoming empty. Otherwise each item is
     * converted into a new ArrayList in the same order.
     */
    private fun InteractiveData.toDomain() = com.caltano.platform.domain.flyers.model.InteractiveData(
        rect = this.rect?.toDomain(),
        items = this.items?.mapTo(ArrayList()) { it.toDomain() },
    )

    /**
     * Type strings other than the four known ones map to UNKNOWN, so an unrecognised item does not
     * fail the whole page.
     */
    private fun FlyerItem.toDomain() = com.caltano.platform.domain.flyers.model.FlyerItem(
        type = when (this.type.value) {
            "URL" -> FlyerItemType.URL
            "VIDEO" -> FlyerItemType.VIDEO
            "PRODUCT" -> FlyerItemType.PRODUCT
            "COUPON" -> FlyerItemType.COUPON
            else -> FlyerItemType.UNKNOWN
        },
        itemId = this.itemId,
        areaRect = this.areaRect?.toDomain(),
        externalUrl = this.externalUrl,
        name = this.name,
        regularPrice = this.regularPrice,
        offerDescription = this.offerDescription,
        brand = this.brand,
        description = this.description,
        altText = this.altText,
        subtitle = this.subtitle,
        subtitleNote = this.subtitleNote,
        tapTargetId = this.tapTargetId,
    )

    /**
     * The arguments are positional, so their order must match the domain Rectangle constructor:
     * left, top, right, bottom.
     */
    private fun Rectangle.toDomain() = com.caltano.platform.domain.flyers.model.Rectangle(
        this.left,
        this.top,
        this.right,
        this.bottom,
    )

    override suspend fun getSwiftlyFlyers(storeId: String, country: String?): Outcome<List<com.caltano.platform.domain.flyers.model.SwiftlyFlyer>, Error> {
        val response = swiftlyFlyersApi.getFlyersFromStore(storeId, country, null, true)
        val parsed: Outcome<List<SwiftlyFlyer>, Error> = try {
            response.mapSuccess {
                // The random number only pairs the matching start and done lines of one parse in
                // the Verbose Timing log.
                val requestId = Random.nextInt()
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $requestId" }
                // ignoreUnknownKeys lets the response carry fields the service models do not
                // declare without failing decoding.
                val json = Json { ignoreUnknownKeys = true }
                val result = json.decodeFromString<List<SwiftlyFlyer>>(it.body)
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $requestId" }
                result
            }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
        // Any exception while mapping, such as a null date, discards every flyer and returns
        // Error.Server instead of a partial list.
        return parsed.flatMapSuccess { flyers ->
            try {
                Outcome.Success(flyers.map { f -> f.toDomain(storeId) })
            } catch (e: Exception) {
                Outcome.Error(Error.Server)
            }
        }
    }

    override suspend fun getSwiftlyFlyerPages(flyerId: String): Outcome<List<com.caltano.platform.domain.flyers.model.SwiftlyFlyerPage>, Error> {
        val response = swiftlyFlyersApi.getSwiftlyFlyerPage(flyerId)
        val parsed: Outcome<List<SwiftlyFlyerPage>, Error> = try {
            response.mapSuccess {
                val requestId = Random.nextInt()
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $requestId" }
                val json = Json { ignoreUnknownKeys = true }
                val result = json.decodeFromString<List<SwiftlyFlyerPage>>(it.body)
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $requestId" }
                result
            }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
        return parsed.flatMapSuccess { pages ->
            try {
                // Pages are sorted by pageNumber before ids are assigned, so each id reflects the
                // sorted position, not the order the server sent; null page numbers sort first.
                // The index is appended to flyerId as text. For flyerId "F7" with pages numbered 2
                // then 1, page 1 gets "F70" and page 2 gets "F71".
                Outcome.Success(
                    pages.sortedBy { it.pageNumber }
                        .mapIndexed { index, p -> p.toDomainPage(flyerId + index) }
                )
            } catch (e: Exception) {
                Outcome.Error(Error.Server)
            }
        }
    }

    /*
    This only returns one page at a time. Use pageNumber to specify the flyer page
     */
    override suspend fun getSwiftlyFlyerPage(flyerId: String, pageNumber: Int): Outcome<com.caltano.platform.domain.flyers.model.SwiftlyFlyerPage, Error> {
        val response = swiftlyFlyersApi.getSwiftlyFlyerPage(flyerId, pageNumber)
        val parsed: Outcome<List<SwiftlyFlyerPage>, Error> = try {
            response.mapSuccess {
                val requestId = Random.nextInt()
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $requestId" }
                val json = Json { ignoreUnknownKeys = true }
                val result = json.decodeFromString<List<SwiftlyFlyerPage>>(it.body)
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $requestId" }
                result
            }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
        return parsed.flatMapSuccess { pages ->
            try {
                // The id uses pageNumber - 1, so it matches the id getSwiftlyFlyerPages gives the
                // same page when numbers run from 1 without gaps; for example, page 3 of "F7" gets
                // "F72". Only the first decoded page is kept. An empty list makes first() throw
                // NoSuchElementException, which is returned as Error.Server.
                Outcome.Success(
                    pages.map { p -> p.toDomainPage(flyerId + (pageNumber - 1)) }.first()
                )
            } catch (e: Exception) {
                Outcome.Error(Error.Server)
            }
        }
    }
}
