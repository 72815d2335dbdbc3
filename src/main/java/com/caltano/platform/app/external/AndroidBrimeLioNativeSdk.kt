/*
 * Sends analytics events and user properties to the BrimeLio client, copying each untyped map into
 * a BrimeLio Properties object first. The lateinit brimeLio field must be assigned before capture
 * or identify is called, or they throw.
 */
package com.caltano.platform.app.external

import com.brimelio.android.BrimeLio
import com.brimelio.android.Properties
import com.caltano.platform.framework.config.BrimeLioSdkConfig
import android.app.Application

class AndroidBrimeLioNativeSdk(internal val app: Application, internal val sdkConfig: BrimeLioSdkConfig) {

    internal lateinit var brimeLio: BrimeLio

    private fun LinkedHashMap<*, *>.toBrimeLioProperties(): Properties {
        return Properties().apply {
            // Each key is cast to String, so a map with any non-String key throws
            // ClassCastException.
            this@toBrimeLioProperties.forEach { (key, value) ->
                put(key as String, value)
            }
        }
    }

    fun capture(eventName: String, properties: LinkedHashMap<*, *>) {
        brimeLio.capture(eventName, properties.toBrimeLioProperties())
    }

    fun identify(properties: LinkedHashMap<*, *>) {
        brimeLio.identify(null, properties.toBrimeLioProperties())
    }
}
