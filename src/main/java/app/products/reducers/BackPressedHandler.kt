/*
 * Runs one of two no-argument actions by id on the captured value: id 0 sends OnBackPressed to a
 * view model and returns Unit, while any other id gets the navigation router bound under the inbox
 * qualifier from a Koin scope.
 */
package app.products.reducers

import com.caltano.platform.di.inboxNavigationRouterQualifier
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

public class BackPressedHandler(public final val capturedValue: Any?,
        public final val id: Int) : Function0<Any> {
    public override fun invoke(): Any {
        return when (id) {
            0 -> {
                (capturedValue as MviViewModel<*, CommonIntent, *, *>).onIntent(CommonIntent.OnBackPressed)
                Unit
            }
            else -> (capturedValue as Scope).get<BaseNavigationRouter>(inboxNavigationRouterQualifier)
        }
    }
}
