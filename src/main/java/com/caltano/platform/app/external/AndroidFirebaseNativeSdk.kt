/*
 * Builds a GoogleServicesConfigProvider from the app context when constructed; the lateinit
 * googleServicesConfig in the companion is shared by all instances and throws if read before it is
 * assigned.
 */
package com.caltano.platform.app.external

import com.caltano.platform.framework.config.googleservices.GoogleServicesConfig
import com.caltano.platform.framework.config.googleservices.GoogleServicesConfigProvider
import android.app.Application

class AndroidFirebaseNativeSdk(
    private val context: Application,
)
{
    companion object {
        lateinit var googleServicesConfig: GoogleServicesConfig
    }

    private val googleServicesConfigProvider = GoogleServicesConfigProvider(
        context = context
    )
}
