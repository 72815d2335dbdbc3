/*
 * Index 1 sets a navigation argument's type to String and leaves its nullability and default as
 * the builder had them. Every other index, negatives included, only casts the argument to String
 * and returns Unit.
 */
package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

 class ProductCardTextMapper(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> return Unit.also { arg as kotlin.String }
            1 -> {
                (arg as NavArgumentBuilder).type =
                    NavType.StringType
                return Unit
            }
            else -> {
                arg as kotlin.String
                return Unit
            }
        }
    }
}
