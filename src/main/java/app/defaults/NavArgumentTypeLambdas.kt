/*
 * Chooses behaviour by caseIndex. 0 returns its Unit argument unchanged, 1 clears the
 * login-in-progress flag, 2 checks that the argument is a String and returns Unit, and any other
 * index sets a navigation argument builder's type to boolean in place.
 */
package app.defaults

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.framework.mvi.sample.SampleModelState

// caseIndex selects which of the merged lambda bodies runs.
class NavArgumentTypeLambdas(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                p1 as Unit
                return p1
            }
            1 -> {
                val state = p1 as SampleModelState
                return state.copy(loginInProgress = false)
            }
            2 -> {
                p1 as String
                return Unit
            }
        }
        val builder = p1 as NavArgumentBuilder
        builder.type = NavType.BoolType
        return Unit
    }
}
