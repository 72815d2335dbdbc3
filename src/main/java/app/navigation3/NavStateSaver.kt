/*
 * Saves a NavHostController's state to a Bundle and stores the context's hash code in it under
 * "key_context". It returns null when the controller gives no state.
 */
package app.navigation3

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

class NavStateSaver(private val context: Context) : (SaverScope, NavHostController) -> Bundle? {
    override fun invoke(saverScope: SaverScope, navController: NavHostController): Bundle? {
        return navController.saveState()?.also { bundle ->
            bundle.putInt("key_context", context.hashCode())
        }
    }
}
