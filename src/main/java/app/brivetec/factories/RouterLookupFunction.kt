package app.brivetec.factories

import com.caltano.platform.di.productsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

/**
 * With kind 0, captured must be a Scope; with any other value it must be a Function0,
 * whose result is discarded.
 */
public class RouterLookupFunction(
    @JvmField public val captured: Any,
    // Selects the branch: 0 looks up a router, else runs the wrapped function.
    @JvmField public val kind : Int
) : Function0<Any?>  {
    public override operator fun invoke(): Any? {
        return when (kind) {
            // The products-qualified lookup runs on every invoke.
            0 -> (captured as Scope).get<BaseNavigationRouter>(productsNavigationRouterQualifier)
            else -> {
                (captured as Function0<*>).invoke()
                Unit
            }
        }
    }
}
