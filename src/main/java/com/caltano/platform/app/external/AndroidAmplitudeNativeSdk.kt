package com.caltano.platform.app.external

import com.amplitude.android.Amplitude
import com.caltano.platform.framework.config.AmplitudeSdkConfig
import android.app.Application

class AndroidAmplitudeNativeSdk(
    private val applicationContext: Application,
    private val config: AmplitudeSdkConfig,
    private val trackingFieldsDisabled: List<String> = emptyList(),
) {
    /**
     * Nullable, so any use must handle there being no Amplitude instance.
     */
    internal var amplitude: Amplitude? = null
}
