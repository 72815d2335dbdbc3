/*
 * A two-argument function object chosen by kind. Kind 0 returns a text input view state's id as an
 * item key. Kind 1 adds a drawWithContent modifier that runs ShoppingListShareLambda with the
 * brush. Other kinds build an Android ads view model from a Koin scope.
 */
package app.ui.ads

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.presentation.ads.AndroidAdsViewModel
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import app.ui.callbacks.ShoppingListShareLambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ComposeAdsLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // Item key: (index, text input view state) -> view state id
            p1 as Int
            (p2 as SwiftlyTextInputViewState).id
        }
        1 -> (p1 as Modifier).drawWithContent { ShoppingListShareLambda(p2 as Brush, 1)(this) }
        else -> {
            p2 as ParametersHolder
            // The parameters holder is cast but not used; the AdsViewModel is resolved from the
            // scope.
            AndroidAdsViewModel((p1 as Scope).get<AdsViewModel>())
        }
    }

}
