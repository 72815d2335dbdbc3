// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): runtime config
// (an Android device, platform 2) and URL building.
package com.urbanairship.config

import android.net.Uri

class AirshipRuntimeConfig {
    val platform: Int get() = 2
}

class UrlBuilder(baseUrl: String?) {
    @JvmField
    var a: Uri.Builder? = baseUrl?.let { Uri.parse(it).buildUpon() }

    fun build(): Uri? = a?.build()
}
