// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): the device channel,
// which registers nowhere; its id and tags live in memory.
package com.urbanairship.channel

import com.urbanairship.PrivacyManager
import com.urbanairship.app.ActivityMonitor
import com.urbanairship.config.AirshipRuntimeConfig
import com.urbanairship.locale.LocaleManager
import java.util.UUID

class AirshipChannel {
    /** Opted in. */
    @JvmField
    var p: Boolean = false

    @JvmField
    val e = AirshipRuntimeConfig()

    @JvmField
    val f = PrivacyManager()

    @JvmField
    val g = LocaleManager()

    @JvmField
    val j = ActivityMonitor()

    val id: String = UUID.randomUUID().toString()

    @Volatile
    var tags: Set<String> = emptySet()

    interface Extender {
        fun interface Blocking : Extender {
            fun extend(builder: ChannelRegistrationPayload.Builder): ChannelRegistrationPayload.Builder
        }
    }
}

class Channel(val identifier: String, val location: String)

class ChannelRegistrationPayload {
    /** The payload fields, by the obfuscated names the app's code sets. */
    class Builder {
        @JvmField var c: String? = null
        @JvmField var e: Boolean = false
        @JvmField var f: Set<String>? = null
        @JvmField var i: String? = null
        @JvmField var j: String? = null
        @JvmField var k: String? = null
        @JvmField var m: String? = null
        @JvmField var n: String? = null
        @JvmField var o: String? = null
        @JvmField var p: Int? = null
        @JvmField var q: String? = null
        @JvmField var u: Boolean = false
    }
}
