/*
 * Implements every EmbraceNativeSdk member with an empty body, so start, logging, event, session
 * and user calls all return immediately and keep no state.
 */
package com.caltano.platform.app

import com.caltano.platform.telemetry.external.EmbraceNativeSdk

/**
 * A dummy implementation of [EmbraceNativeSdk] that does nothing.
 */
internal class NoOpEmbraceNativeSdk() : EmbraceNativeSdk {
    override fun start() {}

    override fun logBreadcrumb(breadcrumb: String) {}

    /**
     * The properties maps passed to the log and event methods are never read.
     */
    override fun logInfo(message: String, properties: Map<String, String>) {}

    override fun logWarning(message: String, properties: Map<String, String>) {}

    override fun logError(throwable: Throwable, properties: Map<String, String>) {}

    override fun startEvent(name: String, identifier: String, properties: Map<String, String>) {}

    override fun endEvent(name: String, identifier: String, properties: Map<String, String>) {}

    override fun endSession() {}

    override fun setUserIdentifier(userIdentifier: String) {}

    override fun addSessionProperty(key: String, value: String) {}
}
