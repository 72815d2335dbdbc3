package com.caltano.platform.telemetry.external

/** The New Relic monitoring SDK as the telemetry loggers use it. */
interface NewRelicNativeSdk {
    fun recordCustomEvent(type: String, category: String, attributes: java.util.LinkedHashMap<String, Any>)
    fun setAttribute(attrName: String, attrValue: String)
    fun startNewRelic()
}
