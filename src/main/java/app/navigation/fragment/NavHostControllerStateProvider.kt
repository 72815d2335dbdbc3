/*
 * Substitutes Bundle.EMPTY when the controller's saveState returns null, so the registry always
 * receives a non-null Bundle.
 */
package app.navigation.fragment

import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.savedstate.SavedStateRegistry

class NavHostControllerStateProvider(
    val navController: NavHostController,
) : SavedStateRegistry.SavedStateProvider {

    override fun saveState(): Bundle {
        return navController.saveState() ?: Bundle.EMPTY
    }
}
