package com.caltano.platform.app.external

import com.caltano.salfs.App

/**
 * Holds only the app context and declares no members.
 */
internal class AndroidFirebaseAnalyticsNativeSdk(
    private val context: App,
) {

}
