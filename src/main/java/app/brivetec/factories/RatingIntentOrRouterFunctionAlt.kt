package app.brivetec.factories

import com.caltano.platform.di.adsNavigationRouterQualifier
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

/**
 * Callable whose action depends on kind; captured must have the type that branch casts
 * to, or invoke throws ClassCastException.
 */
public class RatingIntentOrRouterFunctionAlt(
    @JvmField public val captured: Any,
    // Selects the branch: 0 looks up a router, 1 requests the app rating, else runs the wrapped function.
    @JvmField public val kind : Int
) : Function0<Any?>  {
    public override operator fun invoke(): Any? {
        return when (kind) {
            // The ads-qualified router lookup runs on every invoke, not at construction.
            0 -> (captured as Scope).get<BaseNavigationRouter>(adsNavigationRouterQualifier)
            1 -> {
                (captured as MviViewModelWrapper<*, CommonIntent, *, *>).onIntent(CommonIntent.OnAppRatingRequested)
                Unit
            }
            else -> {
                (captured as Function0<*>).invoke()
                Unit
            }
        }
    }
}
