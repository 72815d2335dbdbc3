/*
 * Wraps the scope's LanraRioDemoViewModel in its Android view model adapter: the inner model is
 * resolved from the scope and the wrapper is constructed on each call.
 */
package app.componentlibrary.koin

import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class LanraRioDemoViewModelFactory : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return LanraRioDemoViewModelAndroid(
            viewModel = p1.get<LanraRioDemoViewModel>()
        )
    }
}
