package com.caltano.platform.telemetry.external

/** Amplitude tracking fields the app turns off. */
enum class AmplitudeTrackingField { IP_ADDRESS, CARRIER }
