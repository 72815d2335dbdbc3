package com.caltano.platform.framework.log

/** The kind of an [AnalyticsEvent]; [value] is the event type that telemetry backends record. */
enum class AnalyticsEventType(val value: String) {
    Analytics("AnalyticsEvent"),
    Advertisement("AdvertisementEvent"),
}

/**
 * An analytics event: its [name] and string attributes. Parameters given a null value are left
 * out of [attrs].
 */
abstract class AnalyticsEvent @JvmOverloads constructor(
    val name: String,
    parameters: Map<String, String?>,
    val type: AnalyticsEventType = AnalyticsEventType.Analytics,
) {
    val attrs: Map<String, String> = parameters.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    val properties: Map<String, String> get() = attrs
    val attributes: Map<String, String> get() = attrs
    val eventName: String get() = name
    val eventProperties: Map<String, String> get() = attrs
    val eventType: AnalyticsEventType get() = type
}
