package com.caltano.platform.app.external

import com.caltano.platform.framework.config.googleservices.GoogleServicesConfig
import com.caltano.platform.framework.config.googleservices.GoogleServicesConfigProvider
import com.caltano.salfs.App

internal class AndroidFirebaseNativeSdk(
    private val context: App,
)
{
    companion object {
        /**
         * Shared by all instances; reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var googleServicesConfig: GoogleServicesConfig
    }

    private val googleServicesConfigProvider = GoogleServicesConfigProvider(
        context = context
    )
}
