/*
 * A preference change listener that calls the given callback only when the changed key equals the
 * host switch rules key. Other keys, including a null key, are ignored.
 */
package app.prefs

import android.content.SharedPreferences

internal class HostSwitchPreferenceListener(
    private val changeListener: () -> Unit,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (key == "io.weltatix.host_switch_rules_key") {
            changeListener()
        }
    }
}
