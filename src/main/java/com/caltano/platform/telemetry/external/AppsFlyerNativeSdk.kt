package com.caltano.platform.telemetry.external

/** The AppsFlyer attribution SDK, bound in Koin under this type by the platform's implementation. */
interface AppsFlyerNativeSdk
