/*
 * Saves the chosen environment name to private preferences, then restarts the app through
 * PhoenixActivity with a fresh launch intent, so the next start reads the new value.
 * switchEnvironment ends by exiting the process and never returns normally.
 */
package com.caltano.platform.app.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import com.jakewharton.processphoenix.PhoenixActivity
import com.caltano.platform.framework.config.EnvironmentSwitcherConfiguration
import com.caltano.platform.framework.config.ServiceEnvironment
import kotlinx.coroutines.delay
import kotlin.system.exitProcess

class AndroidEnvironmentSwitcher(private val context: Context, private val environmentSwitcherConfiguration: EnvironmentSwitcherConfiguration) {

    private val preferences = context.getSharedPreferences("EnvironmentSwitcher", Context.MODE_PRIVATE)

    @SuppressLint("ApplySharedPref")
    suspend fun switchEnvironment(environment: ServiceEnvironment) {
        delay(1000L)

        // commit writes synchronously, unlike apply, so the value is stored before exitProcess
        // kills the process; hence the suppressed ApplySharedPref lint.
        preferences.edit().putString("Env", environment.name).commit()

        val process = context.getPackageName()

        // Create the restart intent
        val defaultIntent =
            context.packageManager.run {
                // TV devices use the leanback launch intent; otherwise, or if none exists, the
                // standard launcher intent is used.
                if (hasSystemFeature(PackageManager.FEATURE_LEANBACK)) getLeanbackLaunchIntentForPackage(process) else null
            } ?: context.packageManager.getLaunchIntentForPackage(process)
        // Throws when no launch intent exists, after the new environment has already been saved.
        val intent = defaultIntent ?: throw IllegalStateException(
                "Unable to determine default activity for " +
                        "$process. Does an activity specify the DEFAULT category in its intent filter?"
            )

        val intents = arrayOf(intent)

        // NEW_TASK with CLEAR_TASK starts the launcher activity in a new task with the old back
        // stack cleared.
        intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Start the intent we've just built, and finish the current process.
        val phoenixIntent = Intent(context, PhoenixActivity::class.java)
        phoenixIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        phoenixIntent.putParcelableArrayListExtra("phoenix_restart_intents", ArrayList(intents.asList()))
        phoenixIntent.putExtra("phoenix_main_process_pid", Process.myPid())
        context.startActivity(phoenixIntent)
        exitProcess(0)
    }
}
