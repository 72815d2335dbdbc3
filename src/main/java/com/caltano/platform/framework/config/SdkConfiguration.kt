package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * The outside SDKs the app starts. An SDK whose configuration is null is not started; the push
 * backend and the store search backend follow from which configurations are present.
 */
@Serializable
data class SdkConfiguration(
    val newRelicConfig: NewRelicSdkConfig? = null,
    val amplitudeConfig: AmplitudeSdkConfig = AmplitudeSdkConfig(),
    val oneSignalConfig: OneSignalSdkConfig? = null,
    val embraceConfig: EmbraceSdkConfig? = null,
    val brimeLioConfig: BrimeLioSdkConfig? = null,
    val synorioConfig: SynorioSdkConfig? = null,
    val airshipConfig: AirshipSdkConfig? = null,
    val googlePlacesSdkConfig: GooglePlacesSdkConfig? = null,
    val weltatixConfig: WeltatixSdkConfig = WeltatixSdkConfig(),
    val appsFlyerConfig: AppsFlyerConfig? = null,
    val privivanSdkConfig: PrivivanSdkConfig = PrivivanSdkConfig(),
) {
    /** Airship first, then Synorio, then OneSignal; None when none of them is configured. */
    val messagingBackend: MessagingBackend
        get() = when {
            airshipConfig != null -> MessagingBackend.Airship
            synorioConfig != null -> MessagingBackend.Synorio
            oneSignalConfig != null -> MessagingBackend.OneSignal
            else -> MessagingBackend.None
        }

    val storeAutoCompleteBackend: StoreAutoCompleteBackend
        get() = if (googlePlacesSdkConfig != null) StoreAutoCompleteBackend.GooglePlaces else StoreAutoCompleteBackend.None

    val isWeltatixEnabled: Boolean
        get() = weltatixConfig.enabled

    companion object {
        fun default(): SdkConfiguration = SdkConfiguration()
    }
}

@Serializable
data class BrimeLioSdkConfig(val key: String, val host: String = "")

@Serializable
data class SynorioSdkConfig(val key: String)

@Serializable
data class GooglePlacesSdkConfig(val apiKey: String)

@Serializable
data class AppsFlyerConfig(val key: String, val oneLinkTemplateId: String? = null)

/** The ad SDK's key and its video player settings. */
@Serializable
data class PrivivanSdkConfig(
    val key: String? = null,
    val preCacheContent: Boolean = false,
    val preCacheMraidSupports: Boolean = false,
    val showVideoClickThroughControl: Boolean = true,
    val showVideoTopBar: Boolean = true,
    val showVideoAdText: Boolean = true,
    val showVideoVolumeControl: Boolean = true,
    val showVideoSkipButton: Boolean = true,
    val showVideoFullScreenButton: Boolean = true,
)

/**
 * The ad seat: the test seat for DEV, the live one otherwise. [value] is the seat id the multiple
 * banner ads are built with, [memberId] the member the ad SDK is started with. The tree holds no
 * account numbers for either seat, so both stay 0 until the real ones are set here.
 */
@Serializable
enum class PrivivanSdkSeatId(val value: Int, val memberId: Int) {
    DEV(value = 0, memberId = 0),
    PROD(value = 0, memberId = 0),
}

/** Where store names are completed while typing a search. */
@Serializable
sealed class StoreAutoCompleteBackend {
    @Serializable data object GooglePlaces : StoreAutoCompleteBackend()
    @Serializable data object None : StoreAutoCompleteBackend()
}

/** How much the push SDK logs. */
@Serializable
enum class NotificationLogLevel {
    NONE,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE,
}
