/*
 * Holds the application, the Amplitude configuration and the tracking fields (empty by default),
 * plus a mutable Amplitude instance that starts null and is not set here.
 */
package com.caltano.platform.app.external

import com.amplitude.android.Amplitude
import com.caltano.platform.framework.config.AmplitudeSdkConfig
import com.caltano.platform.telemetry.external.AmplitudeTrackingField
import android.app.Application

class AndroidAmplitudeNativeSdk(
    internal val applicationContext: Application,
    internal val config: AmplitudeSdkConfig,
    internal val trackingFields: List<AmplitudeTrackingField> = emptyList(),
) {
    internal var amplitude: Amplitude? = null
}
