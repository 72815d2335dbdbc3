/*
 * Wraps a list of menu entries as a view state whose equals and hashCode depend only on the
 * constant id and the list contents.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.ViewState
import java.util.ArrayList

class SwiftlyWalletMenuViewState(val menuEntries: ArrayList<*>) : ViewState {

    /**
     * Constant for every instance, so only menuEntries can make two states differ.
     */
    override val id = ""

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is SwiftlyWalletMenuViewState -> false
            id != other.id -> false
            // ArrayList equality compares elements pairwise in order, so the same entries in a
            // different order make the states unequal.
            menuEntries != other.menuEntries -> false
            else -> true
        }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + menuEntries.hashCode()
        return result
    }

    override fun toString(): String = "SwiftlyWalletMenuViewState(id=$id, menuEntries=$menuEntries)"
}
