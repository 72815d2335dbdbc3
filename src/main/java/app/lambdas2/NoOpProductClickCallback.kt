/*
 * Requires a String argument and throws on any other type. It returns Unit for every caseIndex
 * without using the value.
 */
package app.lambdas2

import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

class NoOpProductClickCallback(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as String
        return when (this.caseIndex) {
            0 -> {
                Unit
            }
            else -> {
                kotlin.Unit
            }
        }
    }
}
