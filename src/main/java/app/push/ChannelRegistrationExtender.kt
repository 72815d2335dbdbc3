/*
 * Blocking channel extender that fills a ChannelRegistrationPayload.Builder from the channel's
 * state and returns the same builder. Opt-in, tags and platform are always written. Device fields
 * are written only when the privacy check on feature 16 passes. Time zone and locale are written
 * only when any privacy feature is enabled.
 */
package app.push

import android.os.Build
import com.urbanairship.UAirship
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.channel.ChannelRegistrationPayload
import com.urbanairship.util.Network
import com.urbanairship.util.UAStringUtil
import java.util.TimeZone

internal class ChannelRegistrationExtender(
    private val channel: AirshipChannel
) : AirshipChannel.Extender.Blocking {
    override fun extend(builder: ChannelRegistrationPayload.Builder): ChannelRegistrationPayload.Builder {
        val channel = this.channel
        val optedIn = channel.p
        // Tags are sent only for an opted-in channel. When it is not opted in, null is written
        // over any tags already on the builder.
        val tags: Set<String>? = if (optedIn) channel.tags else null
        builder.e = optedIn
        builder.f = tags
        builder.u = channel.j.isAppForegrounded

        // Platform 1 is reported as "amazon", 2 as "android".
        val platform = channel.e.platform
        if (platform != 1) {
            if (platform != 2) {
                // Any platform value other than 1 or 2 throws, so extend fails and no builder is
                // returned.
                throw IllegalStateException("Unable to get platform")
            }
            builder.c = "android"
        } else {
            builder.c = "amazon"
        }

        // Device details are only added when privacy feature 16 is enabled.
        val privacyManager = channel.f
        if (privacyManager.isEnabled(16)) {
            val packageInfo = UAirship.getPackageInfo()
            // A null package info or a null versionName leaves that builder field untouched, not
            // cleared.
            if (packageInfo != null) {
                packageInfo.versionName?.let {
                    builder.m = it
                }
            }
            val carrier = Network.getCarrier()
            builder.q = carrier
            builder.o = Build.MODEL
            builder.p = Build.VERSION.SDK_INT
        }

        // This check is separate from the feature-16 check above, so locale data can be sent even
        // when the device details are not.
        if (channel.f.isAnyFeatureEnabled) {
            builder.i = TimeZone.getDefault().id
            val locale = channel.g.locale
            // An empty country or language is skipped, so the builder keeps whatever value it
            // already had.
            if (!UAStringUtil.isEmpty(locale.country)) {
                builder.k = locale.country
            }
            if (!UAStringUtil.isEmpty(locale.language)) {
                builder.j = locale.language
            }
            UAirship.u
            builder.n = "17.8.1"
        }

        return builder
    }
}
