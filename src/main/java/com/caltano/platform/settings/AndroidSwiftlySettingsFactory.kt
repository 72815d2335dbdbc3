package com.caltano.platform.settings

import android.content.Context
import com.caltano.platform.data.settings.RusshwolfSwiftlySettings
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Makes the app's key-value stores: each name is its own SharedPreferences file, so clearing one
 * store leaves the others as they are.
 */
class AndroidSwiftlySettingsFactory(
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context,
) {
    fun create(name: String): RusshwolfSwiftlySettings =
        RusshwolfSwiftlySettings(
            SharedPreferencesSettings(context.getSharedPreferences(name, Context.MODE_PRIVATE)),
            ioDispatcher,
        )
}
