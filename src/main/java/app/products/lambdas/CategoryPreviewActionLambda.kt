/*
 * Runs one of several category preview callbacks, chosen by id; each casts its argument first, so
 * a wrong type throws ClassCastException.
 */
package app.products.lambdas

import com.caltano.platform.feature.products.presentation.categorypreview.CategoryPreviewModelState
import com.caltano.platform.domain.auth.SettingsInteractor
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.util.logger

// Several small callbacks in one class; [id] selects which one runs.
class CategoryPreviewActionLambda(
    val id: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(id) {
            // Clears the product cards and keeps the rest of the state.
            0 -> {
                (p1 as CategoryPreviewModelState).copy(
                    vProductCardViewStates = emptyList())
            }

            // Only the log call runs; the cast just checks the argument.
            1 -> {
                p1 as String
                logger.d { "SwiftlyCircularCore 'Minimal Add' Add To List Button Action" }
            }

            2 -> {
                (p1 as String).let { Unit }
            }

            // Any Error maps to the single UnknownError value.
            3 -> {
                p1 as Error
                SettingsInteractor.SettingsError.UnknownError
            }

            4 -> {
                if (p1 as Boolean) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }

            else -> {
                // Unknown ids, negative ones included, need a String and return Unit.
                p1 as String
                Unit
            }
        }
    }

}
