/*
 * Either binds orgId as the statement's only parameter or, for any other integer, reduces a
 * configuration state using the view model held in that same field.
 */
package app.queries

import app.cash.sqldelight.driver.android.AndroidStatement
import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel
import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel.MutableConfigurationState

class DebugConfigBinder(@JvmField val orgId: Any?, @JvmField val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val statement = p1 as AndroidStatement;
                // The nullable cast lets a null orgId reach the binder instead of throwing.
                statement.bindString(0, orgId as String?);
                return Unit;
            }
            else -> return DefaultMutableConfigurationViewModel.reduceState(orgId as DefaultMutableConfigurationViewModel, p1 as MutableConfigurationState);
        }
    }
}
