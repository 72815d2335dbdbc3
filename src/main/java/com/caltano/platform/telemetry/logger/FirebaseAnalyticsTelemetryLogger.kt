/*
 * Sends user identity, user properties, analytics data reset and analytics events to Firebase
 * Analytics, and drops logs, spans and breadcrumbs. Each call looks up the FirebaseAnalytics
 * instance for firebaseSdk.app and wraps both the lookup and the call in runCatching. As a result,
 * failures are logged with logger.e and never thrown to the caller. Events named screen_view take
 * a separate path that fills the standard screen parameters. All other events are sent with their
 * properties copied into a Bundle.
 */
package com.caltano.platform.telemetry.logger

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.caltano.platform.app.external.AndroidFirebaseAnalyticsNativeSdk
import com.caltano.platform.framework.log.AnalyticsEvent
import com.caltano.platform.framework.log.TelemetryLogger
import com.caltano.platform.util.logger

class FirebaseAnalyticsTelemetryLogger(
    val firebaseSdk: AndroidFirebaseAnalyticsNativeSdk
) : TelemetryLogger {

    /**
     * Compared case-sensitively with event.name to choose the screen-view path.
     */
    private val screenViewEventName = "screen_view"

    override fun log(
        severity: TelemetryLogger.Severity,
        message: String,
        properties: Map<String, String>,
        e: Throwable?
    ) {
        // no-op
    }

    override fun startSpan(event: String, identifier: String, properties: Map<String, String>) {
        // no-op
    }

    override fun endSpan(event: String, identifier: String, properties: Map<String, String>) {
        // no-op
    }

    override fun breadcrumb(breadcrumb: String) {
        // no-op
    }

    override fun reset() {
        runCatching {
            FirebaseAnalytics.getInstance(firebaseSdk.app).resetAnalyticsData()
        }.onFailure {
            logger.e(it) { "Failed to reset Firebase Analytics" }
        }
    }

    override fun setUserId(userId: String) {
        runCatching {
            FirebaseAnalytics.getInstance(firebaseSdk.app).setUserId(userId)
        }.onFailure {
            logger.e(it) { "Failed to set User Identity on Firebase Analytics" }
        }
    }

    override fun setUserProperty(key: String, value: String, overrideIfExists: Boolean) {
        runCatching {
            FirebaseAnalytics.getInstance(firebaseSdk.app).setUserProperty(key, value)
        }.onFailure {
            logger.e(it) { "Failed to set User Property on Firebase Analytics" }
        }
    }

    override fun logEvent(event: AnalyticsEvent, screenNameOverride: String?) {
        val isScreenView = event.name == screenViewEventName
        if (isScreenView) {
            // Falls back to "Unknown" when the ScreenName property is absent. For example,
            // properties {ScreenName=Home} give both screen_name and screen_class the value Home.
            val screenName = event.properties["ScreenName"] ?: "Unknown"
            runCatching {
                FirebaseAnalytics.getInstance(firebaseSdk.app).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                    this.param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                    this.param(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
                    // All properties are added after the two standard parameters, so the
                    // ScreenName key itself is also sent as its own parameter.
                    for ((key, value) in event.properties) {
                        param(key, value)
                    }
                }
            }.onFailure {
                logger.e(it) { "Failed to log ScreenView" }
            }
        } else {
            // Every value is stored as a string. screenNameOverride plays no part in either path.
            val bundle = Bundle()
            for ((key, value) in event.properties) {
                bundle.putString(key, value)
            }
            runCatching {
                FirebaseAnalytics.getInstance(firebaseSdk.app).logEvent(event.name, bundle)
            }.onFailure {
                logger.e(it) { "Failed to log Firebase Analytics Event" }
            }
        }
    }

    override fun logEvent(event: AnalyticsEvent) {
        logEvent(event = event, screenNameOverride = null)
    }
}
