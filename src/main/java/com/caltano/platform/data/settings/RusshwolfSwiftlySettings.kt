package com.caltano.platform.data.settings

import com.russhwolf.settings.SharedPreferencesSettings
import com.russhwolf.settings.coroutines.SuspendSettings
import com.russhwolf.settings.coroutines.toSuspendSettings
import kotlinx.coroutines.CoroutineDispatcher

public class RusshwolfSwiftlySettings(
    private val settings: SharedPreferencesSettings,
    coroutineDispatcher: CoroutineDispatcher,
) {

    /**
     * Removes all saved values.
     */
    public suspend fun clearAsync() {
        // Only clearing goes through the dispatcher; the other methods run on the caller's thread.
        suspendSettings.clear()
    }


    /**
     * Persists a string value with the corresponding key. This will overwrite any existing values.
     */
    public fun putString(key: String, value: String) {
        settings.putString(key, value)
    }

    /**
     * Returns the string value with the corresponding key, if it exists.
     */
    public fun getString(key: String): String {
        // A missing key returns an empty string, so a stored empty value and an absent key look
        // the same to callers.
        return settings.getString(key, "")
    }

    /**
     * Returns the string value with the corresponding key, or null if there is none.
     */
    public fun getStringOrNull(key: String): String? = settings.getStringOrNull(key)

    /**
     * Removes the value stored with the corresponding key.
     */
    public fun remove(key: String) {
        settings.remove(key)
    }

    public val suspendSettings: SuspendSettings =
        settings.toSuspendSettings(coroutineDispatcher)
}
