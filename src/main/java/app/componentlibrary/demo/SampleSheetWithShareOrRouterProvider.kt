/*
 * A no-argument function whose mode, set at construction, decides how the untyped target is cast
 * on each call. A mismatched target throws at invoke time rather than at construction.
 */
package app.componentlibrary.demo

import androidx.compose.runtime.MutableState
import com.caltano.platform.compose.componentlib.ui.SampleSheetType
import com.caltano.platform.di.scanNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

// Mode 0 resets the sample sheet state; any other mode resolves the navigation router.
internal class SampleSheetWithShareOrRouterProvider(private val target: Any, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                (target as MutableState<SampleSheetType?>).value = SampleSheetType.Share
                // Unit is returned so both branches yield an Any? value.
                Unit
            }
            else -> (target as Scope).get<BaseNavigationRouter>(qualifier = scanNavigationRouterQualifier)
        }
    }
}
