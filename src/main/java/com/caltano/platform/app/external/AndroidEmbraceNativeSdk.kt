/*
 * Forwards telemetry calls to the Embrace Android SDK, reaching it through the singleton returned
 * by Embrace.getInstance(). Every method first checks config.isEnabled, and when it is off only
 * logs and returns. Events are tracked as Embrace spans: startEvent opens a span and stores it
 * under its identifier in activeSpans, and endEvent takes it back out, adds the closing properties
 * and stops it. That map is the only state held between calls, and it is a ConcurrentHashMap.
 */
package com.caltano.platform.app.external

import com.caltano.platform.framework.config.EmbraceSdkConfig
import com.caltano.platform.telemetry.external.EmbraceNativeSdk
import com.caltano.platform.util.logger
import android.app.Application
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.Severity as EmbraceSeverity
import io.embrace.android.embracesdk.spans.EmbraceSpan
import java.util.concurrent.ConcurrentHashMap

internal class AndroidEmbraceNativeSdk(
    private val context: Application,
    private val config: EmbraceSdkConfig,
) : EmbraceNativeSdk {
    // Spans started by startEvent, keyed by event identifier until endEvent stops them
    private val activeSpans = ConcurrentHashMap<String, EmbraceSpan>()

    override fun addSessionProperty(key: String, value: String) {
        if (!config.isEnabled) {
            logger.i { "addSessionProperty: Embrace is disabled." }
            return
        }
        Embrace.getInstance().addSessionProperty(key, value, false)
    }

    override fun endEvent(name: String, identifier: String, properties: Map<String, String>) {
        if (!config.isEnabled) {
            logger.i { "endEvent: Embrace is disabled." }
            return
        }
        // The span is removed before it is used, so a second endEvent for the same identifier
        // finds nothing and only logs a warning; each stored span is stopped at most once.
        val span = activeSpans.remove(identifier)
        if (span != null) {
            // These attributes are added on top of any attributes set by startEvent for this span.
            properties.forEach { (k, v) -> span.addAttribute(k, v) }
            span.stop()
        } else {
            logger.w { "endEvent: No active span found for identifier: $identifier" }
        }
    }

    override fun endSession() {
        if (!config.isEnabled) {
            logger.i { "endSession: Embrace is disabled." }
            return
        }
        Embrace.getInstance().endSession(true)
    }

    override fun logBreadcrumb(breadcrumb: String) {
        if (!config.isEnabled) {
            logger.i { "logBreadcrumb: Embrace is disabled." }
            return
        }
        Embrace.getInstance().addBreadcrumb(breadcrumb)
    }

    override fun logError(throwable: Throwable, properties: Map<String, String>) {
        if (!config.isEnabled) {
            logger.i { "logError: Embrace is disabled." }
            return
        }
        Embrace.getInstance().logException(
            throwable = throwable,
            severity = EmbraceSeverity.ERROR,
            properties = properties
        )
    }

    override fun logInfo(message: String, properties: Map<String, String>) {
        if (!config.isEnabled) {
            logger.i { "logInfo: Embrace is disabled." }
            return
        }
        Embrace.getInstance().logMessage(
            message = message,
            severity = EmbraceSeverity.INFO,
            properties = properties
        )
    }

    override fun logWarning(message: String, properties: Map<String, String>) {
        if (!config.isEnabled) {
            logger.i { "logWarning: Embrace is disabled." }
            return
        }
        Embrace.getInstance().logMessage(
            message = message,
            severity = EmbraceSeverity.WARNING,
            properties = properties
        )
    }

    override fun setUserIdentifier(userIdentifier: String) {
        if (!config.isEnabled) {
            logger.i { "setUserIdentifier: Embrace is disabled." }
            return
        }
        Embrace.getInstance().setUserIdentifier(userIdentifier)
    }

    override fun start() {
        if (!config.isEnabled) {
            // This is logged at warning level, while the other methods log the disabled case at
            // info level.
            logger.w { "start: Embrace is disabled." }
            return
        }
        // The isStarted check means repeated start calls start the SDK only once.
        if (!Embrace.getInstance().isStarted) {
            Embrace.getInstance().start(context)
        }
    }

    override fun startEvent(name: String, identifier: String, properties: Map<String, String>) {
        if (!config.isEnabled) {
            logger.i { "startEvent: Embrace is disabled." }
            return
        }
        // startSpan can return null, and then nothing is stored, so a later endEvent for this
        // identifier only logs a warning.
        val span = Embrace.getInstance().startSpan(name)
        if (span != null) {
            properties.forEach { (k, v) -> span.addAttribute(k, v) }
            // If the identifier is already present, the earlier span is replaced without being
            // stopped, and endEvent can no longer reach it.
            activeSpans[identifier] = span
        }
    }
}
