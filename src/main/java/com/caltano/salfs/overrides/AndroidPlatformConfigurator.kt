package com.caltano.salfs.overrides

import android.content.Context
import android.content.SharedPreferences
import com.caltano.platform.framework.config.EnvironmentSwitcherConfiguration
import com.caltano.platform.framework.config.InternalConfiguration

/**
 * The app's platform settings that the configuration lambdas read: the stored service environment
 * ("Env" in the "EnvironmentSwitcher" preferences, the file AndroidEnvironmentSwitcher writes) and
 * the internal configuration's switcher defaults.
 */
class AndroidPlatformConfigurator(context: Context, internalConfiguration: InternalConfiguration) {

    val environmentSwitcher: EnvironmentSwitcher = EnvironmentSwitcher(
        context.getSharedPreferences("EnvironmentSwitcher", Context.MODE_PRIVATE),
        internalConfiguration.environmentSwitcherConfiguration,
    )

    class EnvironmentSwitcher(
        val preferences: SharedPreferences,
        val configuration: EnvironmentSwitcherConfiguration,
    )
}
