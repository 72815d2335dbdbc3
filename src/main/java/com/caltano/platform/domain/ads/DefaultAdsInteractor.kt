/*
 * Serves ad placements for screens, choosing for each request between the privivan data sources
 * and the default ones from the app's ads configuration. Mid-page and category-preview fetches go
 * through two batchers that share one request multiplexer. Both getAd overloads run on the
 * interactor's dispatcher and pass their fetch to fetchAdWithSegments, which pairs the ad with the
 * shopper's segment ids before mapping. The second overload picks a batcher by matching the
 * placement name to a PlacementCollectionType, and an unmatched name returns an empty placement
 * without any fetch.
 */
package com.caltano.platform.domain.ads

import co.touchlab.kermit.Severity
import com.caltano.platform.data.ads.DefaultAdsRepository
import com.caltano.platform.domain.ads.models.AdFetchParams
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.domain.analytics.AnalyticsInteractorImpl
import com.caltano.platform.domain.auth.DefaultShopperSegmentsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.framework.BaseInteractor
import com.caltano.platform.framework.batcher.DataFetchBatcher
import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.combineRequiredWithOptional
import com.caltano.platform.framework.outcome.flatMapError
import com.caltano.platform.util.SlogMain
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.lambdas2.AdPlacementSegmentsMapper
import app.lambdas2.AnonymousAccountIdResolver

class DefaultAdsInteractor internal constructor(
    private val adsRepository: DefaultAdsRepository,
    private val shopperSegmentsInteractor: DefaultShopperSegmentsInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    val analyticsInteractor: AnalyticsInteractorImpl,
    coroutineDispatcher: CoroutineDispatcher,
    systemTimeProvider: SystemTimeProvider,
    adsBatchRequestMultiplexer: AdsBatchRequestMultiplexer
) : BaseInteractor(coroutineDispatcher) {

    /**
     * The ads configuration is read inside the lambda, so each batched fetch sees the flags as
     * they are at fetch time. The privivan mid-page source is used only when both privivanEnabled
     * and privivanMidPageAdsEnabled are true. If either flag is false, the default source is used.
     */
    private val midPageAdFetchBatcher = DataFetchBatcher(
        coroutineDispatcher = coroutineDispatcher,
        systemTimeProvider = systemTimeProvider,
        fetchOperation = { arguments: AdsRequestArguments ->
            val adPlacement = arguments.placementId
            val appConfigurationProviderImpl = adsRepository.appConfigurationProvider as AppConfigurationProviderImpl
            if (appConfigurationProviderImpl.adsConfiguration.privivanAdsConfig.privivanEnabled
                && appConfigurationProviderImpl.adsConfiguration.privivanAdsConfig.privivanMidPageAdsEnabled
            ) {
                adsRepository.privivanAdsDataSource.getMidPageAds(
                    adPlacement, arguments.screenName, arguments.ids
                )
            } else {
                adsRepository.adsDataSource.getMidPageAds(
                    adPlacement, arguments.screenName, arguments.ids
                )
            }
        },
        multiplexer = adsBatchRequestMultiplexer
    )

    /**
     * Unlike the mid-page batcher, this checks only privivanEnabled, and it calls getAds rather
     * than getMidPageAds on whichever source is chosen.
     */
    private val categoryPreviewAdFetchBatcher = DataFetchBatcher(
        coroutineDispatcher = coroutineDispatcher,
        systemTimeProvider = systemTimeProvider,
        fetchOperation = { arguments: AdsRequestArguments ->
            val adPlacement = arguments.placementId
            val appConfigurationProviderImpl = adsRepository.appConfigurationProvider as AppConfigurationProviderImpl
            if (appConfigurationProviderImpl.adsConfiguration.privivanAdsConfig.privivanEnabled) {
                adsRepository.privivanAdsDataSource.getAds(
                    adPlacement,
                    arguments.screenName,
                    arguments.ids
                )
            } else {
                adsRepository.adsDataSource.getAds(
                    adPlacement, arguments.screenName, arguments.ids
                )
            }
        },
        multiplexer = adsBatchRequestMultiplexer
    )

    // Combines the ad fetch with the shopper's segment ids; any error falls back to an empty placement.
    private suspend fun fetchAdWithSegments(fetchFunction: suspend () -> Outcome<SwiftlyAdPlacement, Error>): Outcome<SwiftlyAdPlacement, Error> {
        // The ad fetch is the first function and the segment lookup the second. getSegmentIds is
        // called with false each time.
        val adOutcome = combineRequiredWithOptional(
            fetchFunction,
            { shopperSegmentsInteractor.getSegmentIds(false) }
        )
        // Because the error is replaced by a success holding the empty placement and an empty
        // segment list, the mapping step below runs on both paths.
        return adOutcome.flatMapError {
            Outcome.Success(SwiftlyAdPlacement.SwiftlyAdEmpty to listOf())
        }.mapSuccess { AdPlacementSegmentsMapper(2)(it) as SwiftlyAdPlacement }
    }

    suspend fun getAd(
        adPlacement: String,
        screenName: ScreenName,
        categoryId: String?,
        searchKeyword: String?,
        shouldBypassCache: Boolean
    ): Outcome<SwiftlyAdPlacement, Error> {
        return withContext(dispatcher) {
            // The severity check skips building the message string when verbose logging is off.
            if (SlogMain.config.minSeverity <= Severity.Verbose) {
                SlogMain.processLog(Severity.Verbose, "Timing", null, "Fetching ad $adPlacement by $screenName")
            }
            fetchAdWithSegments {
                val appConfigurationProviderImpl = adsRepository.appConfigurationProvider as AppConfigurationProviderImpl
                // Only the privivan path goes through adFetchDataSource with AdFetchParams and
                // honours shouldBypassCache. The default getAd call does not receive that flag.
                if (appConfigurationProviderImpl.adsConfiguration.privivanAdsConfig.privivanEnabled) {
                    adsRepository.adFetchDataSource.fetch(
                        AdFetchParams(
                            screenName, adPlacement, categoryId, searchKeyword
                        ), shouldBypassCache
                    )
                } else {
                    adsRepository.adsDataSource.getAd(
                        adPlacement, screenName, categoryId, searchKeyword
                    )
                }
            }.doOnSuccess {
                // This also runs when the fetch failed and fell back to the empty placement, so a
                // "done" entry does not mean an ad was found.
                if (SlogMain.config.minSeverity <= Severity.Verbose) {
                    SlogMain.processLog(Severity.Verbose, "Timing", null, "Fetching ad $adPlacement by $screenName done")
                }
            }
        }
    }

    /**
     * Loads the shopper account with false as the auth argument and maps only a success through
     * AnonymousAccountIdResolver(2). An error result is returned unmapped.
     */
    suspend fun getUserId() =
        shopperAccountInteractor.getShopperAccountWithAuth(false).mapSuccess(
            AnonymousAccountIdResolver(2)
        )

    suspend fun getAd(
        adPlacement: String,
        screenName: ScreenName,
        ids: String,
        shareStrategy: ShareStrategy
    ): Outcome<SwiftlyAdPlacement, Error> = withContext(dispatcher) {
        // The match is exact and case-sensitive. For example, "AisleMidPage" selects the mid-page
        // batcher, while "aislemidpage" falls to Unknown.
        val placementCollectionType = PlacementCollectionType.values().find { it.name == adPlacement }
            ?: PlacementCollectionType.Unknown

        when (placementCollectionType) {
            // The ids string and shareStrategy are handed unchanged to the batcher, along with the
            // placement and screen name.
            PlacementCollectionType.AisleMidPage -> fetchAdWithSegments {
                midPageAdFetchBatcher.fetchData(
                    AdRequestArguments(adPlacement, screenName, ids), shareStrategy
                )
            }
            PlacementCollectionType.CarouselMidPage -> fetchAdWithSegments {
                categoryPreviewAdFetchBatcher.fetchData(
                    AdRequestArguments(adPlacement, screenName, ids), shareStrategy
                )
            }
            // No fetch, segment lookup or fetchAdWithSegments mapping happens here. The empty
            // placement is returned directly as a success.
            PlacementCollectionType.Unknown -> Outcome.Success(SwiftlyAdPlacement.SwiftlyAdEmpty)
        }
    }

}
