/*
 * Maps its argument by caseIndex: it clears the access token override on a
 * TokenOverrideModelState, turns a String into card text through applyTextInput, or sets a
 * NavArgumentBuilder's type.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.debugmenu.presentation.tokenoverride.TokenOverrideModelState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

class TokenDefaultsLambda(
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 ->
                return p1.let {
                    (
                        it as
                            TokenOverrideModelState
                    ).copy(accessTokenOverride = null)
                }
            1 ->
                return SwiftlyHProductCardViewState.Loaded.Text.applyTextInput(p1 as String)
            2 ->
                return p1.let {
                    it as NavArgumentBuilder
                    // The block ends in an assignment, so this case returns Unit, not the builder.
                    it.type = NavType.k
                }
        }

        // Reached for every other caseIndex; the cast throws if p1 is null or not a String.
        p1 as String
        return Unit
    }
}
