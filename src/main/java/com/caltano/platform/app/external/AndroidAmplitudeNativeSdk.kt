package com.caltano.platform.app.external

import com.amplitude.android.Amplitude
import com.caltano.platform.framework.config.AmplitudeSdkConfig
import com.caltano.salfs.App

internal class AndroidAmplitudeNativeSdk(
    private val applicationContext: App,
    private val config: AmplitudeSdkConfig,
    private val trackingFieldsDisabled: List<String> = emptyList(),
) {
    /**
     * Nullable, so any use must handle there being no Amplitude instance.
     */
    private var amplitude: Amplitude? = null
}
