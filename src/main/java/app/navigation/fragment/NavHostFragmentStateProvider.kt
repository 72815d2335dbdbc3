/*
 * Saves hostFragment.c under the graph id key, and returns Bundle.EMPTY when that value is 0.
 */
package app.navigation.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry

class NavHostFragmentStateProvider(
    val hostFragment: NavHostFragment,
) : SavedStateRegistry.SavedStateProvider {

    override fun saveState(): Bundle {
        val hostFragmentId = hostFragment.c
        // A nonzero value such as 5 produces a one-entry bundle that maps the key to 5.
        return if (hostFragmentId != 0) bundleOf("android-support-nav:fragment:graphId" to hostFragmentId) else Bundle.EMPTY
    }
}
