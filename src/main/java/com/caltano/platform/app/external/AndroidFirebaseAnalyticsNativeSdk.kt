package com.caltano.platform.app.external

import android.app.Application

/**
 * Holds only the app context.
 */
class AndroidFirebaseAnalyticsNativeSdk(
    internal val app: Application,
) {

}
