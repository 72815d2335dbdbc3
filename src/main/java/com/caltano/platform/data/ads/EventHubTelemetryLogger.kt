package com.caltano.platform.data.ads

import com.caltano.platform.data.ads.ext.batchUploadAdClicks
import com.caltano.platform.data.ads.ext.batchUploadAdClicked
import com.caltano.platform.data.ads.ext.batchUploadAdImpressed
import com.caltano.platform.data.ads.ext.batchUploadAdLoadFailure
import com.caltano.platform.data.ads.ext.batchUploadAdLoadStart
import com.caltano.platform.data.ads.ext.batchUploadAdLoadSuccess
import com.caltano.platform.data.ads.ext.batchUploadAdRequested
import com.caltano.platform.data.ads.ext.batchUploadAdsReceived
import com.caltano.platform.data.ads.ext.batchUploadAdsView
import com.caltano.platform.data.ads.ext.batchUploadImpressions
import com.caltano.platform.data.ads.ext.batchUploadMultiAdLoadFailure
import com.caltano.platform.data.ads.ext.batchUploadMultiAdLoadSuccess
import com.caltano.platform.data.ads.ext.toTelemetryAdLoadEvent
import com.caltano.platform.data.ads.ext.toTelemetryImpressionEvent
import com.caltano.platform.data.ads.models.KxsAdRequestTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdRequestTelemetryPayload
import com.caltano.platform.data.ads.models.KxsAdsClickedPayload
import com.caltano.platform.data.ads.models.KxsAdsClickedTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsImpressedTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsImpressedTelemetryPayload
import com.caltano.platform.data.ads.models.KxsAdsReceivedTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsReceivedTelemetryPayload
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.log.AnalyticsEvent
import com.caltano.platform.framework.log.AnalyticsEventType
import com.caltano.platform.framework.log.InMemoryPropertiesLogger
import com.caltano.platform.framework.log.TelemetryLogger
import com.caltano.platform.util.logger
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlin.jvm.Synchronized

/**
 * [TelemetryLogger] that stores logged events and uploads them to the telemetry event hub.
 */
internal class EventHubTelemetryLogger(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val pendingTelemetryDataSource: DefaultPendingTelemetryDataSource,
    dispatcher: CoroutineDispatcher,
) : InMemoryPropertiesLogger(dispatcher) {
    private var uploadJob: Job? = null

    /**
     * Synchronized so two callers, such as logEvent and the restart check, cannot both see a null
     * job and start two uploads at once.
     */
    @Synchronized
    fun uploadTelemetry() {
        // A call made while an upload is running does nothing; events stored meanwhile are picked
        // up by the pending-count check once that upload completes.
        if (uploadJob == null) {
            val currentJob = scope.launch {
                scheduleBackgroundAnalyticsSync()
            }
            uploadJob = currentJob
            // The completion handler runs whether the upload finished normally, threw or was
            // cancelled, so the guard is released in every case.
            currentJob.invokeOnCompletion {
                // Clearing comes before the check, so the uploadTelemetry call that
                // checkForNewEvents may make finds a null job and can start a new upload.
                clearUploadJob()
                checkForNewEvents()
            }
        }
    }

    /**
     * Shares the instance lock with uploadTelemetry, so clearing the job cannot interleave with
     * its null check.
     */
    @Synchronized
    private fun clearUploadJob() {
        uploadJob = null
    }

    // Restarts the upload when events were stored while the previous upload was running.
    private fun checkForNewEvents() {
        // Launched on the scope rather than run inline, because the completion handler cannot call
        // the suspending count query.
        scope.launch {
            val unsentEventCount = pendingTelemetryDataSource.countPendingTelemetries()

            // Any pending row left in storage starts a new upload pass.
            if (unsentEventCount > 0) {
                uploadTelemetry()
            }
        }
    }

    /**
     * Runs one upload pass: cleanup first, then each event kind in a fixed order, each batch
     * helper taking a lambda that turns stored rows into one remote upload call.
     */
    private suspend fun scheduleBackgroundAnalyticsSync() {
        pendingTelemetryDataSource.run {
            // Removes stored events by the data source's clean-up threshold before any batch is
            // read, so those rows are not uploaded in this pass.
            cleanUpAndRemoveFailedTelemetries(PendingTelemetryDataSource.CLEAN_UP_THRESHOLD)

            // Impressions, clicks and views all go through the shared interaction uploader at the
            // bottom of the file.
            val impressionSent = batchUploadImpressions(::uploadInteractionEvents)

            val adClickSent = batchUploadAdClicks(::uploadInteractionEvents)

            val adsViewSent = batchUploadAdsView(::uploadInteractionEvents)

            // Received events are mapped here; rows that lack required attributes are filtered out
            // before the upload call.
            val adRequestReceivedEventsSent = batchUploadAdsReceived {
                SwiftlyAdsTelemetryDataSource.instance.uploadReceivedTelemetryEvents(
                    events = it.mapNotNull { event ->
                        val adImpressionId = event.attributes["adImpressionId"]
                        // A value that is not an integer becomes null and drops the event: "3"
                        // gives 3, while "3 ads" gives null.
                        val numAds = event.attributes["adsCount"]?.toIntOrNull()
                        val briveTecPageId = event.attributes["briveTecPageId"]
                        val placementId = event.attributes["placementId"]
                        val adListingId = event.attributes["adId"]

                        // The event is dropped and not uploaded when any of these four attributes
                        // is absent. A blank but present value passes this check.
                        // briveTecPageId may be absent.
                        if (adImpressionId == null || numAds == null || placementId == null || adListingId == null) {
                            // Lists only the attributes that are absent or blank, for the warning;
                            // a blank value is listed here only when another attribute is missing.
                            val missingParams = mutableListOf<String>()
                            if (adImpressionId.isNullOrBlank()) {
                                missingParams.add("adImpressionId")
                            }

                            if (numAds == null) {
                                missingParams.add("adsCount")
                            }

                            if (placementId.isNullOrBlank()) {
                                missingParams.add("placementId")
                            }

                            if (adListingId.isNullOrBlank()) {
                                missingParams.add("adId")
                            }

                            // For example, with adImpressionId set to "" and adsCount missing, the
                            // warning reads "Missing or null attrs: adImpressionId and adsCount".
                            logger.w("Missing or null attrs: ${missingParams.joinToString(" and ")}")
                            null
                        } else {
                            // datePosted is whole epoch seconds as a string, and the id attributes
                            // are pipe-joined lists, so "a1|a2" becomes ["a1", "a2"].
                            KxsAdsReceivedTelemetryEvent(
                                userId = event.userId,
                                datePosted = event.timeStamp.epochSeconds.toString(),
                                eventName = event.eventName,
                                tenantToken = event.tenantId,
                                deviceId = event.appInstallId,
                                eventData = KxsAdsReceivedTelemetryPayload(
                                    adsCount = numAds,
                                    adImpressionIds = adImpressionId.split("|"),
                                    adIds = adListingId.split("|"),
                                    briveTecPageId = briveTecPageId,
                                    placementId = placementId,
                                ),
                            )
                        }
                    },
                )
            }

            // Ad request events need only placementId; the other attributes are optional.
            val adRequestEventsSent = batchUploadAdRequested {
                SwiftlyAdsTelemetryDataSource.instance.uploadRequestedTelemetryEvents(
                    events = it.mapNotNull { event ->
                        val briveTecPageId = event.attributes["briveTecPageId"]
                        // A missing categoryId is sent as an empty string, while a missing
                        // briveTecPageId stays null.
                        val categoryId = event.attributes["categoryId"].orEmpty()
                        val placementId = event.attributes["placementId"]

                        // Without placementId the row is dropped from this upload and a warning is
                        // logged.
                        if (placementId == null) {
                            logger.w("Missing or null attrs: placementId")
                            null
                        } else {
                            // Unlike the other event kinds, requests carry a fixed context of
                            // "telemetry".
                            KxsAdRequestTelemetryEvent(
                                userId = event.userId,
                                datePosted = event.timeStamp.epochSeconds.toString(),
                                context = "telemetry",
                                eventName = event.eventName,
                                tenantToken = event.tenantId,
                                deviceId = event.appInstallId,
                                eventData = KxsAdRequestTelemetryPayload(
                                    briveTecPageId = briveTecPageId,
                                    categoryId = categoryId,
                                    placementId = placementId,
                                ),
                            )
                        }
                    },
                )
            }

            // The four load kinds (start, success, failure and multi variants) each go through the
            // same uploader and the same mapping, each in its own batch.
            val adLoadStartEventsSent = batchUploadAdLoadStart { events ->
                SwiftlyAdsTelemetryDataSource.instance.uploadAdLoadTelemetryEvents(
                    events = events.map { event ->
                        event.toTelemetryAdLoadEvent()
                    },
                )
            }

            val adLoadSuccessEventsSent = batchUploadAdLoadSuccess { events ->
                SwiftlyAdsTelemetryDataSource.instance.uploadAdLoadTelemetryEvents(
                    events = events.map { event ->
                        event.toTelemetryAdLoadEvent()
                    },
                )
            }

            // Impressed events are not filtered here; each missing attribute is sent as an empty
            // string.
            val adImpressedEventsSent = batchUploadAdImpressed {
                SwiftlyAdsTelemetryDataSource.instance.uploadAdImpressedTelemetryEvents(
                    events = it.map { event ->
                        val adImpressionId = event.attributes["adImpressionId"]
                        val placementId = event.attributes["placementId"]
                        val placementName = event.attributes["placementName"]

                        KxsAdsImpressedTelemetryEvent(
                            userId = event.userId,
                            datePosted = event.timeStamp.epochSeconds.toString(),
                            eventName = event.eventName,
                            tenantToken = event.tenantId,
                            deviceId = event.appInstallId,
                            eventData = KxsAdsImpressedTelemetryPayload(
                                placementName = placementName.orEmpty(),
                                placementId = placementId.orEmpty(),
                                adImpressionId = adImpressionId.orEmpty(),
                            ),
                        )
                    },
                )
            }

            val adLoadFailureEventsSent = batchUploadAdLoadFailure { events ->
                SwiftlyAdsTelemetryDataSource.instance.uploadAdLoadTelemetryEvents(
                    events = events.map { event ->
                        event.toTelemetryAdLoadEvent()
                    },
                )
            }

            // Multi-ad load results use the same ad-load mapping and uploader as single loads.
            val multiAdLoadSuccessEventsSent = batchUploadMultiAdLoadSuccess { events ->
                SwiftlyAdsTelemetryDataSource.instance.uploadAdLoadTelemetryEvents(
                    events = events.map { event ->
                        event.toTelemetryAdLoadEvent()
                    },
                )
            }

            val multiAdLoadFailureEventsSent = batchUploadMultiAdLoadFailure { events ->
                SwiftlyAdsTelemetryDataSource.instance.uploadAdLoadTelemetryEvents(
                    events = events.map { event ->
                        event.toTelemetryAdLoadEvent()
                    },
                )
            }

            // Clicked events, like impressed ones, are all kept, with missing attributes turned
            // into empty strings.
            val adClickedEventsSent = batchUploadAdClicked { events ->
                SwiftlyAdsTelemetryDataSource.instance.uploadAdClickedTelemetryEvents(
                    events = events.map { event ->
                        val placementId = event.attributes["placementId"].orEmpty()
                        val placementName = event.attributes["placementName"].orEmpty()
                        val clickTarget = event.attributes["clickTarget"].orEmpty()

                        KxsAdsClickedTelemetryEvent(
                            userId = event.userId,
                            datePosted = event.timeStamp.epochSeconds.toString(),
                            eventName = event.eventName,
                            tenantToken = event.tenantId,
                            deviceId = event.appInstallId,
                            eventData = KxsAdsClickedPayload(
                                placementName = placementName,
                                placementId = placementId,
                                clickTarget = clickTarget,
                            ),
                        )
                    },
                )
            }

            // Any batch result above zero is treated as a failure, so a single nonzero result
            // among the twelve batches is enough to log the warning.
            val someUploadsFailed = impressionSent > 0 ||
                adClickSent > 0 ||
                adsViewSent > 0 ||
                adRequestReceivedEventsSent > 0 ||
                adRequestEventsSent > 0 ||
                adLoadStartEventsSent > 0 ||
                adLoadSuccessEventsSent > 0 ||
                adImpressedEventsSent > 0 ||
                adLoadFailureEventsSent > 0 ||
                multiAdLoadSuccessEventsSent > 0 ||
                multiAdLoadFailureEventsSent > 0 ||
                adClickedEventsSent > 0

            // Only a warning is logged; retry comes from the pending-count check after this job
            // completes.
            if (someUploadsFailed) {
                logger.w("failed to upload some ad telemetry events")
            }
        }
    }

    /**
     * Delegates with no screen name override.
     */
    override fun logEvent(event: AnalyticsEvent) {
        logEvent(event = event, screenNameOverride = null)
    }

    /**
     * Stores one advertisement event with merged properties as a pending row, then asks for an
     * upload.
     */
    override fun logEvent(
        event: AnalyticsEvent,
        screenNameOverride: String?,
    ) {
        // This logger handles only advertisement events; all other analytics types are ignored.
        if (event.type != AnalyticsEventType.Advertisement) {
            return
        }

        val eventName = event.name
        val eventMetadata = event.attributes

        logger.i("Logging event $eventName $eventMetadata")

        // Without an adImpressionId attribute, each call gets a new random UUID, so such events
        // share no impression id.
        val impressionId = eventMetadata["adImpressionId"] ?: UUID.randomUUID().toString()
        // Copies the base logger's in-memory properties, then event attributes overwrite any
        // shared key: with properties {a=1} and attributes {a=2}, the payload holds a=2.
        val mergedProperties = properties.toMutableMap()
        mergedProperties.putAll(eventMetadata)

        // InstallId is taken out of the payload and stored in its own column; if it is missing, an
        // empty string is stored and a warning is logged.
        val appInstallId = mergedProperties.remove("InstallId") ?: run {
            logger.w { "InstallId attr must be set" }
            ""
        }

        // The timestamp is taken when the event is logged, not when it is uploaded, and becomes
        // datePosted.
        val timeStamp = Clock.System.now()

        // Every stored event carries the site id from the current tenant configuration as its
        // tenant.
        val tenantId = appConfigurationProvider.tenantConfiguration.siteId

        // Events logged with no current user are stored with an empty user id.
        val effectiveUserId = currentUserId ?: ""
        // The event is stored before the upload is triggered, so the upload pass or the
        // pending-count check can find it.
        pendingTelemetryDataSource.insertTelemetryEventIgnoringResults(
            impressionId = impressionId,
            timeStamp = timeStamp,
            tenantId = tenantId,
            appInstallId = appInstallId,
            userId = effectiveUserId,
            eventName = eventName,
            payload = mergedProperties,
        )

        logger.d("Scheduling after $eventName {$eventMetadata}")

        // Triggers an upload on each logged ad event; if an upload is already running, the call
        // has no effect.
        uploadTelemetry()
    }

    /**
     * Spans are not recorded by this logger.
     */
    override fun startSpan(
        event: String,
        identifier: String,
        properties: Map<String, String>,
    ) {
        // no-op
    }

    override fun endSpan(
        event: String,
        identifier: String,
        properties: Map<String, String>,
    ) {
        // no-op
    }
    /**
     * Log messages are dropped; this logger stores only advertisement analytics events.
     */
    override fun log(
        severity: TelemetryLogger.Severity,
        message: String,
        properties: Map<String, String>,
        throwable: Throwable?,
    ) {
        // no-op
    }

    /**
     * Breadcrumbs are not recorded.
     */
    override fun breadcrumb(breadcrumb: String) {
        // no-op
    }
}

/** Impressions, clicks and views go up as interaction events; an event missing a required attribute is left out. */
private suspend fun uploadInteractionEvents(events: List<PendingTelemetry>) =
    SwiftlyAdsTelemetryDataSource.instance.uploadInteractionTelemetryEvents(events.mapNotNull { it.toTelemetryImpressionEvent() })
