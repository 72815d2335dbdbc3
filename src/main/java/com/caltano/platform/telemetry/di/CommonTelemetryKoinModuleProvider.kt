/*
 * Carries the optional native SDK instances, each of which may be null, from the constructor into
 * read-only properties. It makes no calls and sets no defaults of its own.
 */
package com.caltano.platform.telemetry.di

import com.caltano.platform.app.external.AndroidAmplitudeExperimentNativeSdk
import com.caltano.platform.app.external.AndroidAmplitudeNativeSdk
import com.caltano.platform.app.external.AndroidAppsFlyerNativeSdk
import com.caltano.platform.app.external.AndroidBrimeLioNativeSdk
import com.caltano.platform.app.external.AndroidFirebaseAnalyticsNativeSdk
import com.caltano.platform.telemetry.external.EmbraceNativeSdk
import com.caltano.platform.telemetry.external.NewRelicNativeSdk

/** The native analytics SDKs the telemetry module binds; a null one gets no SDK and no logger. */
internal class CommonTelemetryKoinModuleProvider(
    newRelicNativeSdk: NewRelicNativeSdk?,
    embraceNativeSdk: EmbraceNativeSdk?,
    amplitudeNativeSdk: AndroidAmplitudeNativeSdk?,
    brimeLioNativeSdk: AndroidBrimeLioNativeSdk?,
    firebaseAnalyticsNativeSdk: AndroidFirebaseAnalyticsNativeSdk?,
    appsFlyerNativeSdk: AndroidAppsFlyerNativeSdk?,
    amplitudeExperimentNativeSdk: AndroidAmplitudeExperimentNativeSdk?,
) {
    /**
     * Each property only re-exposes its constructor argument under a shorter name; for example,
     * firebaseAnalyticsNativeSdk is read back as firebaseSdk. A null argument stays null.
     */
    val newRelicSdk = newRelicNativeSdk
    val embraceSdk = embraceNativeSdk
    val amplitudeSdk = amplitudeNativeSdk
    val brimeLioSdk = brimeLioNativeSdk
    val firebaseSdk = firebaseAnalyticsNativeSdk
    val appsFlyerSdk = appsFlyerNativeSdk
    val amplitudeExperimentSdk = amplitudeExperimentNativeSdk
}
