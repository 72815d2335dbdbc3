/*
 * Index 0 casts its argument to String and returns Unit. Any other index sets a navigation
 * argument's type to String without touching nullability or default.
 */
package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

 class StringAckNavArgConfigurer(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                arg as kotlin.String
                return Unit
            }
            else -> {
                (arg as NavArgumentBuilder).type = NavType.StringType
                return Unit
            }
        }
    }
}
