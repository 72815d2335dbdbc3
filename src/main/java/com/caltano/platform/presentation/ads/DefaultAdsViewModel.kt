/*
 * Turns ad arguments into a loaded ad placement, a view state with callbacks, and telemetry
 * events, acting as an MVI model on a single-thread dispatcher. onAttached stores the arguments
 * and an environment label, then loadData either uses a placement carried in the arguments or asks
 * the interactor for one. For single ads and carousels, images are fetched next, and only then is
 * AdsReceived logged. UI callbacks bound in mapViewState become intents, and handleIntent logs
 * them or turns them into external navigation and completion events. A per-ad timer map and an app
 * lifecycle watcher add view tracking and a reload after the app returns from background.
 */
package com.caltano.platform.presentation.ads

import app.ads.updates.ActivateAdsStateUpdate
import app.ads.updates.AdViewRemovedState
import app.ads.updates.AttachAdsStateUpdate
import app.ads.updates.ImagesLoadedStateUpdate
import app.ads.updates.LoadedAdDataStateUpdate
import app.ads.updates.ReceiptSubmissionLockedMapper
import app.ads.updates.SearchAdsStateUpdate
import com.caltano.platform.domain.ads.DefaultAdsInteractor
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyAd
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyAdCarousel
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyAdEmpty
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyBannerAd
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyBannerAdCarousel
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyInterstitialAd
import com.caltano.platform.domain.ads.models.SwiftlyAdSource
import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.image.IdentifiableURLString
import com.caltano.platform.framework.log.AdClicked
import com.caltano.platform.framework.log.AdImpressed
import com.caltano.platform.framework.log.AdLoadFailure
import com.caltano.platform.framework.log.AdLoadStart
import com.caltano.platform.framework.log.AdLoadSuccess
import com.caltano.platform.framework.log.AdMultiRequestFailure
import com.caltano.platform.framework.log.AdMultiRequestSuccess
import com.caltano.platform.framework.log.AdRequest
import com.caltano.platform.framework.log.AdsReceived
import com.caltano.platform.framework.log.AdsView
import com.caltano.platform.framework.log.Click
import com.caltano.platform.framework.log.Impression
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.presentation.ads.ext.asAdsAction
import com.caltano.platform.presentation.ads.ext.asViewState
import com.caltano.platform.presentation.ads.ext.getAdId
import com.caltano.platform.presentation.ads.ext.getCategoryId
import com.caltano.platform.presentation.ads.ext.getImpressionId
import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.ui.componentCore.AdLoadingStrategy
import com.caltano.platform.ui.componentCore.AdType
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.AppLifecycle
import com.caltano.platform.framework.mvi.mapCommonState
import io.ktor.http.decodeURLPart
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job

/**
 * Model state is built by AdsModelStateFactory and changed only through updateState or
 * updateStateAfter. Every UI callback goes through onIntent, so telemetry and external events are
 * produced in one place, handleIntent.
 */
class DefaultAdsViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val adsInteractor: DefaultAdsInteractor,
    private val adImpressor: AdImpressor,
    private val appLifecycleMonitor: AndroidAppLifecycleMonitor,
) : BaseSwiftlyMviModel<AdsModelState, AdsArguments, AdsIntent, AdsViewState, AdsExternalEvent>(
    singleThreadDispatcher,
    AdsModelStateFactory.INSTANCE,
    viewModelDependencies,
),
    AdsViewModel {
    /**
     * Starts true and is cleared by a BACKGROUND lifecycle value. It is set back to true only when
     * FOREGROUND arrives while it is false.
     */
    private var foreground = true

    /**
     * Keyed by ad id and holds the pending one-second view timer for each ad. An entry stays after
     * its timer has run, so that ad is not timed again until onInactive clears the map.
     */
    private val viewJobs = mutableMapOf<String, Job?>()

    /**
     * Bound as the onClick callback in mapViewState. Video and banner clicks get their target
     * rewritten before being sent as OnAdClicked. Any other ad type passes the raw URL and action
     * type through unchanged.
     */
    private fun onAdClicked(
        adId: String,
        rawUrl: String,
        rawActionType: AdActionType,
        adType: AdType,
    ) {
        // resolve the click target and action type for the ad type
        val (actionTarget, actionType) = when (adType) {
            // Video URLs go straight to processUrl with MRAID protocol repair turned on.
            AdType.Video -> processUrl(rawUrl, true)
            // For example, a raw URL of x?clickenc=a%3Ab&y=1 captures a%3Ab, which decodes to a:b.
            // That value is then passed to processUrl without MRAID repair.
            AdType.Banner -> {
                // The clickenc value is taken up to the next '&' in the raw URL and then
                // decoded. If a banner URL has no clickenc parameter, the click is
                // dropped and no intent is sent.
                val parsedUrl = MATCHES_URL.find(rawUrl)?.groupValues?.get(1)?.decodeURLPart() ?: return
                processUrl(parsedUrl, false)
            }
            else -> Pair(rawUrl, rawActionType)
        }

        // handleIntent first looks up the id among the loaded ads. If there is no match, it falls
        // back to banner and interstitial matching, using actionTarget and actionType.
        onIntent(AdsIntent.OnAdClicked(adId, actionTarget, actionType))
    }

    private fun onAdImpressed(
        adId: String,
        impressionId: String?,
        placementId: String?,
    ) {
        // With Privivan enabled, a missing impression id or placement id is sent as "". Otherwise the
        // ad is reported as rendered, which logs an Impression only if a matching Privivan ad exists.
        if ((viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).adsConfiguration.privivanAdsConfig.privivanEnabled) {
            onIntent(
                AdsIntent.OnAdImpressed(impressionId = impressionId ?: "", placementId = placementId ?: "", placementName = adId),
            )
        } else {
            onIntent(AdsIntent.OnAdRendered(adId))
        }
    }

    /**
     * Completion of an ad is forwarded as an intent, and handleIntent emits DidCompleteAd for it.
     */
    private fun onAdCompleted(adId: String) {
        onIntent(AdsIntent.OnAdComplete(adId))
    }

    /**
     * This and the next two callbacks only relay load progress reported by the ad view.
     * handleIntent turns each of them into a telemetry event.
     */
    private fun onAdLoadStart(
        placementName: String,
        placementId: String,
    ) {
        onIntent(AdsIntent.OnAdLoadStart(placementName, placementId))
    }

    private fun onAdLoadSuccess(
        placementName: String,
        placementId: String,
    ) {
        onIntent(AdsIntent.OnAdLoadSuccess(placementName, placementId))
    }

    private fun onAdLoadFailure(
        placementName: String,
        placementId: String,
        errorMessage: String,
    ) {
        onIntent(AdsIntent.OnAdLoadFailure(placementName, placementId, errorMessage))
    }

    /**
     * The placement name comes from Request arguments. With Ad arguments it is an empty string.
     */
    private fun onMultiAdRequestCompleted() {
        onIntent(
            AdsIntent.OnMultiAdRequestCompleted(
                (getModelState().adsArguments as? AdsArguments.Request)?.adPlacementId?.name ?: "",
            ),
        )
    }

    /**
     * Uses the same placement name fallback as onMultiAdRequestCompleted, so Ad arguments report
     * an empty name.
     */
    private fun onMultiAdRequestFailed(errorMessage: String) {
        onIntent(
            AdsIntent.OnMultiAdRequestFailed(
                (getModelState().adsArguments as? AdsArguments.Request)?.adPlacementId?.name ?: "",
                errorMessage,
            ),
        )
    }

    /**
     * Called only from the OnAdDataReceived intent. A single ad gives one id and URL pair, and a
     * carousel gives one pair per ad in order. Other placements give an empty list.
     */
    private suspend fun loadAdImages(swiftlyAdPlacement: SwiftlyAdPlacement) {
        val urls =
            when (swiftlyAdPlacement) {
                is SwiftlyAd -> listOf(IdentifiableURLString(id = swiftlyAdPlacement.adData.adId, urlString = swiftlyAdPlacement.adData.url))
                is SwiftlyAdCarousel -> {
                    swiftlyAdPlacement
                        .ads
                        .map {
                            IdentifiableURLString(id = it.adData.adId, urlString = it.adData.url)
                        }
                }
                else -> emptyList()
            }
        // Only a successful fetch is handled here. The fetched images are stored first, and then
        // OnAdReceived is sent, so AdsReceived is logged only after images are in state.
        adImpressor
            .fetchImages(urls)
            .doOnSuccess { images ->
                updateStateAfter(ImagesLoadedStateUpdate(images)) {
                    onIntent(AdsIntent.OnAdReceived)
                }
            }
    }

    private fun processUrl(
        url: String,
        replaceProtocolForMRAID: Boolean,
    ): Pair<String, AdActionType> {
        val deepLinkSchemes = (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).tordaTecConfiguration.deeplinkSchemes
        val isDeepLink = deepLinkSchemes.any { url.contains(it) }

        val actionType =
            if (isDeepLink) {
                AdActionType.NavigateDeep
            } else {
                AdActionType.NavigateUrl
            }

        val final =
            if (isDeepLink) {
                url
                    .replace(HTTPS_PROTOCOL, "")
                    .let {
                        if (replaceProtocolForMRAID) {
                            it.replace("//", "://")
                        } else {
                            it
                        }
                    }
            } else {
                url
            }

        return Pair(final, actionType)
    }

    /**
     * Each intent sent by onIntent arrives here along with the state it was sent against.
     * Telemetry reads most values from that state, but the page id is read again from
     * getModelState().
     */
    override suspend fun handleIntent(
        state: AdsModelState,
        intent: AdsIntent,
    ) {
        // OnAdDataReceived is handled before the telemetry logger is fetched, and it only starts
        // image loading. The matching branch in the when below exists just to keep it exhaustive.
        if (intent is AdsIntent.OnAdDataReceived) {
            loadAdImages(state.swiftlyAdPlacement)
            return
        }

        val telemetryLogger = viewModelDependencies.telemetryLogger

        when (intent) {
            // handled above
            is AdsIntent.OnAdDataReceived -> Unit

            is AdsIntent.OnAdRendered -> {
                // The Impression is logged only when the id matches a loaded ad. A missing page id
                // or category id is sent as an empty string.
                val ad = state.getSwiftlyAd(intent.adId)
                ad?.let {
                    telemetryLogger.logEvent(
                        Impression(
                            briveTecPageId =
                                getModelState()
                                    .adsArguments
                                    ?.screenAttributes
                                    ?.list
                                    ?.toMap()
                                    ?.get("briveTecPageId")
                                    ?: "",
                            categoryId = state.adsArguments?.getCategoryId() ?: "",
                            adImpressionId = it.getImpressionId(),
                            placementId = it.adData.placementId,
                            adId = it.adData.adId,
                            platform =
                                (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl)
                                    .platformConfiguration
                                    .platform
                                    .name,
                            adSource = SwiftlyAdSource.PRIVIVAN.name,
                            environment = state.environment,
                        ),
                    )
                }
            }

            is AdsIntent.OnAdClicked -> {
                // When the ad is found, a Click is always logged. An external DidSelectAd follows
                // only if the ad's own action type maps to something other than None, and it uses
                // the ad's stored name and target rather than the intent's.
                val clickedAd = state.getSwiftlyAd(intent.adId)
                clickedAd?.let { ad ->
                    telemetryLogger.logEvent(
                        Click(
                            briveTecPageId =
                                getModelState()
                                    .adsArguments
                                    ?.screenAttributes
                                    ?.list
                                    ?.toMap()
                                    ?.get("briveTecPageId"),
                            categoryId = state.adsArguments?.getCategoryId() ?: "",
                            placementId = ad.adData.placementId,
                            impressionId = ad.getImpressionId(),
                            adId = ad.adData.adId,
                            platform =
                                (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl)
                                    .platformConfiguration
                                    .platform
                                    .name,
                            platformServiceName = SwiftlyAdSource.PRIVIVAN.name,
                        ),
                    )

                    // asAdsAction is evaluated twice, once for the check and once for the value
                    // that is sent.
                    if (ad.adData.actionType.asAdsAction() != AdActionType.None) {
                        val action = ad.adData.actionType.asAdsAction()
                        this.handleExternalEvent(
                            AdsExternalEvent.DidSelectAd(
                                adActionName = ad.adData.actionName,
                                adActionTarget = ad.adData.actionTarget,
                                adActionType = action,
                            ),
                        )
                    }
                } ?: run {
                    // no Privivan ad with this id: log banner or interstitial clicks and forward the selection
                    if (intent.actionTarget.isNotEmpty() && intent.actionType != AdActionType.None) {
                        // This path runs when no Privivan ad matches the id and the click carries a
                        // usable target and action. Banners are matched on placementId, while
                        // interstitials are matched on externalPlacementId.
                        val adId = intent.adId
                        // Both matches are tried against the same placement. At most one of them
                        // can apply, because a placement is either a banner kind or an
                        // interstitial.
                        val currentAd = state.swiftlyAdPlacement
                        val bannerAd =
                            if (currentAd is SwiftlyBannerAdCarousel) {
                                // singleOrNull gives null when two carousel banners share the id,
                                // so no AdClicked is logged in that case. DidSelectAd is still
                                // sent.
                                currentAd.ads.singleOrNull { it.bannerAdData.placementId == adId }
                            } else if (currentAd is SwiftlyBannerAd && currentAd.bannerAdData.placementId == adId) {
                                currentAd
                            } else {
                                null
                            }

                        // For banners, AdClicked takes placementId first and externalPlacementId
                        // second.
                        bannerAd?.let {
                            telemetryLogger.logEvent(
                                AdClicked(
                                    it.bannerAdData.placementId,
                                    it.bannerAdData.externalPlacementId,
                                    intent.actionTarget,
                                ),
                                null,
                            )
                        }
                        val interstitialAd =
                            if (currentAd is SwiftlyInterstitialAd && currentAd.externalPlacementId == adId) {
                                currentAd
                            } else {
                                null
                            }
                        // For interstitials the two ids are passed in the opposite order to the
                        // banner case: externalPlacementId first, then placementId.
                        interstitialAd?.let {
                            telemetryLogger.logEvent(
                                AdClicked(
                                    it.externalPlacementId,
                                    it.placementId,
                                    intent.actionTarget,
                                ),
                                null,
                            )
                        }
                        // Sent whether or not a banner or interstitial matched, as long as the
                        // target is non-empty and the action is not None. The ad id is used as the
                        // action name.
                        this.handleExternalEvent(
                            AdsExternalEvent.DidSelectAd(
                                adActionName = adId,
                                adActionTarget = intent.actionTarget,
                                adActionType = intent.actionType,
                            ),
                        )
                    }
                }
            }

            is AdsIntent.OnAdReceived -> {
                // Banner placements also send OnAdReceived straight after loading. This check
                // makes them log nothing here, so AdsReceived only covers single ads and carousels
                // that finished image loading.
                val ad = state.swiftlyAdPlacement
                if (ad is SwiftlyAd || ad is SwiftlyAdCarousel) {
                    // Missing arguments end the handling without logging anything.
                    val args = state.adsArguments ?: return

                    if (args is AdsArguments.Request) {
                        // Only Request arguments are logged, and only after images loaded for a
                        // SwiftlyAd or carousel. adCount is 1 for a single ad, and for a carousel
                        // it is the ad count, so 3 ads give 3. The remaining branches are
                        // unreachable here but keep the when exhaustive.
                        telemetryLogger.logEvent(
                            AdsReceived(
                                briveTecPageId =
                                    getModelState()
                                        .adsArguments
                                        ?.screenAttributes
                                        ?.list
                                        ?.toMap()
                                        ?.get("briveTecPageId"),
                                categoryId = args.getCategoryId(),
                                placementId = args.adPlacementId.name,
                                adImpressionId = ad.getImpressionId(),
                                adId = ad.getAdId(),
                                adsCount =
                                    when (ad) {
                                        is SwiftlyAd -> listOf(ad).size
                                        is SwiftlyAdCarousel -> ad.ads.size
                                        SwiftlyAdEmpty -> 0
                                        is SwiftlyBannerAd -> listOf(ad).size
                                        is SwiftlyBannerAdCarousel -> ad.ads.size + listOf(ad).size
                                        is SwiftlyInterstitialAd -> listOf(ad).size
                                    },
                                environment = state.environment,
                            ),
                        )
                    }
                }
            }

            is AdsIntent.OnAdComplete -> {
                // Passes completion to the host without any telemetry.
                this.handleExternalEvent(
                    AdsExternalEvent.DidCompleteAd,
                )
            }

            is AdsIntent.OnAdSearched -> {
                // loadData runs in the updateStateAfter callback. The unshared request path reads
                // adSearchTerm from model state at that point.
                updateStateAfter(SearchAdsStateUpdate(intent)) {
                    loadData(false)
                }
            }

            is AdsIntent.OnAdRequested -> {
                // Sent from loadData before the interactor is called, so AdRequest is logged ahead
                // of any load result.
                telemetryLogger.logEvent(
                    AdRequest(
                        categoryId = intent.categoryId ?: "",
                        placementId = intent.placementId,
                        environment = state.environment,
                        briveTecPageId =
                            getModelState()
                                .adsArguments
                                ?.screenAttributes
                                ?.list
                                ?.toMap()
                                ?.get("briveTecPageId"),
                    ),
                )
            }

            is AdsIntent.OnAdLoadStart -> {
                // Pure telemetry: the placement name and id are logged exactly as the ad view
                // reported them.
                telemetryLogger.logEvent(
                    AdLoadStart(
                        placementName = intent.placementName,
                        placementId = intent.placementId,
                    ),
                )
            }

            is AdsIntent.OnAdLoadSuccess -> {
                // DidAdLoadSuccess reaches the host before the AdLoadSuccess telemetry is logged.
                val loadSuccess =
                    AdLoadSuccess(
                        placementName = intent.placementName,
                        placementId = intent.placementId,
                    )
                this.handleExternalEvent(
                    AdsExternalEvent.DidAdLoadSuccess,
                )
                telemetryLogger.logEvent(loadSuccess)
            }

            is AdsIntent.OnAdLoadFailure -> {
                // The error message is logged unchanged, with the placement name and id it came
                // with.
                telemetryLogger.logEvent(
                    AdLoadFailure(
                        placementName = intent.placementName,
                        errorMessage = intent.errorMessage,
                        placementId = intent.placementId,
                    ),
                )
            }

            is AdsIntent.OnAdImpressed -> {
                // A missing impression id or placement id has already been turned into an empty
                // string in onAdImpressed.
                telemetryLogger.logEvent(
                    event =
                        AdImpressed(
                            placementId = intent.placementId,
                            adImpressionId = intent.impressionId,
                            placementName = intent.placementName,
                        ),
                )
            }

            is AdsIntent.OnMultiAdRequestCompleted -> {
                // The placement name fills both placementId and placementName, because no separate
                // id is carried for multi-ad requests.
                telemetryLogger.logEvent(
                    event =
                        AdMultiRequestSuccess(
                            placementId = intent.placementName,
                            placementName = intent.placementName,
                        ),
                )
            }

            is AdsIntent.OnMultiAdRequestFailed -> {
                // As in the success case, the one name is logged as both the placement id and the
                // placement name.
                val tag = intent.placementName
                telemetryLogger.logEvent(
                    event =
                        AdMultiRequestFailure(
                            placementName = tag,
                            errorMessage = intent.errorMessage,
                            placementId = tag,
                        ),
                )
            }

            is AdsIntent.OnAdRefreshed -> {
                // This branch works like OnAdSearched, except that loadData is called with
                // forceReload set to true.
                updateStateAfter(ReceiptSubmissionLockedMapper(intent)) {
                    loadData(true)
                }
            }

            is AdsIntent.OnAdView -> {
                // Sent by a view timer after one second of visibility. The event is logged only
                // when the id matches a loaded ad.
                val ad = state.getSwiftlyAd(intent.adId)

                ad?.let {
                    telemetryLogger.logEvent(
                        AdsView(
                            briveTecPageId =
                                state
                                    .adsArguments
                                    ?.screenAttributes
                                    ?.list
                                    ?.toMap()
                                    ?.get("briveTecPageId")
                                    ?: "",
                            categoryId = state.adsArguments?.getCategoryId() ?: "",
                            adImpressionId = it.getImpressionId(),
                            placementId = it.adData.placementId,
                            adId = it.adData.adId,
                            platform =
                                (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl)
                                    .platformConfiguration
                                    .platform
                                    .name,
                            adSource = SwiftlyAdSource.PRIVIVAN.name,
                            environment = state.environment,
                        ),
                    )
                }
            }
        }
    }

    override val dataLoadTrackIdentifier: String get() = "DataLoad:Ads"

    /**
     * When the flag is set, onActive reloads by itself. Reporting false here keeps the base class
     * from reloading a second time.
     */
    override val refreshOnActive: Boolean get() = !getModelState().shouldRefreshAfterForeground

    /**
     * getModelState().adsArguments must be set by onAttached first, or requireNotNull throws. Ad
     * arguments give a ready placement as an immediate success, and Request arguments go to the
     * interactor.
     */
    override suspend fun loadData(forceReload: Boolean): Outcome<*, *> {
        val args = requireNotNull(getModelState().adsArguments)
        val result =
            when (args) {
                is AdsArguments.Ad ->
                    Outcome.Success(
                        args.adPlacement,
                    )

                is AdsArguments.Request -> {
                    onIntent(
                        AdsIntent.OnAdRequested(
                            args.adPlacementId.name,
                            args.adCategoryId,
                        ),
                    )

                    // Without a shared strategy, the request carries the current search term and
                    // the argument's forceReload flag. With one, the category falls back to adIdx
                    // and then to an empty string.
                    if (args.sharedStrategy == null) {
                        adsInteractor.getAd(args.adPlacementId.name, args.adScreenName, args.adCategoryId, getModelState().adSearchTerm, args.forceReload)
                    } else {
                        adsInteractor.getAd(
                            args.adPlacementId.name,
                            args.adScreenName,
                            args.adCategoryId ?: args.adIdx ?: "",
                            shareStrategy = args.sharedStrategy,
                        )
                    }
                }
            }
        // The user id is kept only when getUserId returns Success; otherwise it is null, and
        // mapViewState later shows it as an empty string. The next intent depends on the kind of
        // placement: image loading, a direct receive, or nothing.
        return result
            .doOnSuccess { ad ->
                updateStateAfter(
                    LoadedAdDataStateUpdate(
                        ad,
                        (adsInteractor.getUserId() as? Outcome.Success<String>)?.value,
                        adsInteractor.analyticsInteractor.getAppInstallId(),
                    ),
                ) {
                    when (ad) {
                        is SwiftlyAd, is SwiftlyAdCarousel -> onIntent(AdsIntent.OnAdDataReceived)
                        is SwiftlyBannerAd, is SwiftlyBannerAdCarousel -> onIntent(AdsIntent.OnAdReceived)
                        // An empty result leads to OnAdComplete only for a Request whose placement
                        // is Interstitial. Empty results for other placements send no intent.
                        SwiftlyAdEmpty -> {
                            // an empty interstitial completes right away
                            if ((getModelState().adsArguments as? AdsArguments.Request)?.adPlacementId == AdPlacement.Interstitial) {
                                onIntent(AdsIntent.OnAdComplete(ad.getAdId()))
                            }
                        }
                        is SwiftlyInterstitialAd -> Unit
                    }
                }
            }.doOnError { error ->
                updateState { copy(commonState = commonState.copy(error = error)) }
            }
    }

    /**
     * While loading, every placement except HeroTop shows a skeleton. HeroTop shows nothing, and
     * with Ad arguments the request is null, so a skeleton is shown. The loading strategy falls
     * back to Immediate when there is no Request.
     */
    override fun mapViewState(currentState: AdsModelState): AdsViewState {
        val request = currentState.adsArguments as? AdsArguments.Request
        val loadingStrategy = request?.loadingStrategy ?: AdLoadingStrategy.Immediate

        return AdsViewState(
            adPlacementViewState =
                if (currentState.commonState.showLoading) {
                    if (request?.adPlacementId != AdPlacement.HeroTop) {
                        SwiftlyAdPlacementViewState.Skeleton
                    } else {
                        null
                    }
                } else {
                    // onViewEvent and onVisibilityChanged are both bound to onAdViewed, so either
                    // callback starts or stops the same per-ad timer.
                    currentState.swiftlyAdPlacement.asViewState(
                        currentState.adImageSources,
                        adsViewed = currentState.adsViewed,
                        onClick = this::onAdClicked,
                        onImpressionEvent = this::onAdImpressed,
                        onViewEvent = this::onAdViewed,
                        onAdComplete = this::onAdCompleted,
                        userId = currentState.userId ?: "",
                        appInstallId = currentState.appInstallId ?: "",
                        loadingStrategy = loadingStrategy,
                        onAdLoadStart = this::onAdLoadStart,
                        onAdLoadSuccess = this::onAdLoadSuccess,
                        onAdLoadFailure = this::onAdLoadFailure,
                        onVisibilityChanged = this::onAdViewed,
                        onMultiAdRequestCompleted = this::onMultiAdRequestCompleted,
                        onMultiAdRequestFailed = this::onMultiAdRequestFailed,
                    )
                },
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
        )
    }

    /**
     * The reload is launched before ActivateAdsStateUpdate is applied.
     */
    override fun onActive() {
        super.onActive()

        if (getModelState().shouldRefreshAfterForeground) {
            launchAttached {
                reloadData()
            }

            updateState(
                ActivateAdsStateUpdate(),
            )
        }
    }

    /**
     * Internal builds are labelled TEST and all other builds LIVE. The lifecycle watcher is
     * started with launchAttached after the arguments are stored.
     */
    override fun onAttached(args: AdsArguments) {
        super.onAttached(args)

        updateState(
            AttachAdsStateUpdate(
                args,
                if ((viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).packageConfiguration.isInternalBuild) "TEST" else "LIVE",
            ),
        )

        launchAttached {
            monitorAppLifecycle()
        }
    }

    /**
     * Cancels every pending view timer and empties the map. It also resets the placement to empty
     * and clears viewed ads, so the next visible report starts a fresh timer.
     */
    override fun onInactive() {
        with(viewJobs) {
            forEach { entry -> entry.value?.cancel() }
            clear()
        }
        updateState { copy(swiftlyAdPlacement = SwiftlyAdEmpty, adsViewed = emptyMap()) }
    }

    /**
     * The first visible report for an id starts a timer. After one second the timer sends OnAdView
     * and marks the ad as viewed. A hidden report cancels the timer only while it is still
     * running; after it has finished, hiding changes nothing.
     */
    private fun onAdViewed(
        adId: String,
        isVisible: Boolean,
    ) {
        val job = viewJobs[adId]

        if (!viewJobs.containsKey(adId)) {
            if (isVisible) {
                // ad currently not considered 'in view' - start the counter to consider it 'in view'
                viewJobs[adId] =
                    this.launchActive {
                        delay(viewDelay) // submit an 'ad viewed' event after specified delay period
                        onIntent(AdsIntent.OnAdView(adId))

                        // update current collection of tracked ad views
                        updateState { copy(adsViewed = adsViewed + (adId to true)) }
                    }
            }
        } else {
            // ad currently 'in view' - check to cancel job for submitting an 'ad viewed' event
            if (!isVisible && job != null) {
                // A timer that has already finished keeps its entry and its viewed mark, so later
                // visibility changes for that id are ignored.
                if (job.isActive) {
                    job.cancel()
                    viewJobs.remove(adId)

                    // remove adId from collection of tracked ad views
                    updateState(
                        AdViewRemovedState(adId),
                    )
                }
            }
        }
    }

    /**
     * The collection runs in the launchAttached scope started by onAttached. Every BACKGROUND
     * value sets shouldRefreshAfterForeground, which onActive reads to decide whether to reload.
     */
    private suspend fun monitorAppLifecycle() {
        appLifecycleMonitor.lifecycle.collect {
            if (it == AppLifecycle.FOREGROUND && !foreground) {
                foreground = true
            } else if (it == AppLifecycle.BACKGROUND) {
                foreground = false

                updateState { copy(shouldRefreshAfterForeground = true) }
            }
        }
    }

    companion object {
        /**
         * An ad must stay visible this long before OnAdView is sent.
         */
        private val viewDelay = 1.seconds

        /**
         * Captures everything after clickenc= up to, but not including, the next &. The match may
         * start anywhere in the URL.
         */
        private val MATCHES_URL = "clickenc=([^&]+)".toRegex()
        /**
         * Every occurrence of this prefix is removed from deep-link targets in processUrl.
         */
        private const val HTTPS_PROTOCOL = "https://"
    }
}
