/*
 * Builds one of four objects for a Koin scope, chosen by the selector fixed at construction: a
 * Unit result after checking two Strings, the challenges navigation router, the Formatters bundle,
 * or the challenges interactor. Both arguments arrive untyped. For every branch except selector 1,
 * the first argument must be a Scope, each dependency is resolved from it with get, and the second
 * argument is ignored.
 */
package app.di.modules4

import app.di7.NavigationRouterTertiaryProvider
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesRepository
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.loyalty.challenges.navigation.ChallengesNavigationRouter
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SwiftlyNumberFormatter
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import com.caltano.platform.util.phone.PhoneNumberFormatter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

/** Shared body of several definitions; [selector] picks the one that [invoke] builds. */
class ChallengesFactory(val selector: Int) : Function2<Any?, Any?, Any?>{
    /**
     * The selectors are tested in nested whens in the order 1, 2, 0. Any other value, including a
     * negative one, falls through to the interactor branch, so selector 3 builds
     * DefaultChallengesInteractor.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = when(selector) {
        1 -> {
            // Selector 1 only checks that both arguments are Strings and returns Unit. A null or
            // non-String argument makes the cast throw.
            p1 as String
            p2 as String
            Unit
        }
        else ->         when(selector) {
            // p1 is cast to Scope once, and the later get calls rely on that smart cast.
            // NavigationRouterTertiaryProvider is constructed from the scope rather than resolved
            // from it.
            2 -> ChallengesNavigationRouter((p1 as Scope).get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier), p1.get<DefaultNavigationContextSwitcher>(), p1.get<DefaultTordaTecNavigationRouter>(), p1.get<ScreenNavigationTrackerImpl>(), NavigationRouterTertiaryProvider(p1), p1.get<AuthNavigationStartEventFactory>())
            else ->             when(selector) {
                // The three formatters are resolved from the scope and wrapped together, and the
                // second argument plays no part.
                0 -> Formatters((p1 as Scope).get<MultiplatformDateTimeFormatter>(), p1.get<PhoneNumberFormatter>(), p1.get<SwiftlyNumberFormatter>())
                else -> DefaultChallengesInteractor((p1 as Scope).get<CoroutineDispatcher>(qualifier = backgroundDispatcherQualifier), p1.get<DefaultChallengesRepository>(), p1.get<DefaultSessionInteractor>(), p1.get<ShopperAccountInteractor>())
            }
        }
    }
    
    
}
