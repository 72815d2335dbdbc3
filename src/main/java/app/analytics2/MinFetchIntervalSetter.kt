/*
 * Sets a fixed minimum fetch interval, in seconds, on a Firebase Remote Config settings builder
 * when invoked.
 */
package app.analytics2

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Modifies the minimum_fetch_interval_in_seconds parameter in RemoteConfig
 */
internal class MinFetchIntervalSetter(
    private val minFetchInterval: Long,
) : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    /**
     * Changes the given builder in place and returns nothing.
     */
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(minFetchInterval)
    }
}
