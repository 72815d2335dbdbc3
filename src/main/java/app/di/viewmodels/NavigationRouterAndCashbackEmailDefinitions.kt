/*
 * Defines how to build the inbox navigation router and the Android cashback email wrapper from the
 * calling Koin scope. The router collects a UI dispatcher, a context switcher, an app-wide router
 * and a screen tracker, plus a fixed empty navigation result.
 * NavigationRouterAndCashbackEmailDefinitions selects one definition by caseId.
 */
@file:Suppress("ktlint:standard:max-line-length")

package app.di.viewmodels

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.feature.inbox.presentation.navigation.InboxNavigationRouter
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.cashback.AndroidCashbackEmailViewModel
import com.caltano.platform.ui.cashback.account.email.CashbackEmailViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This uses the dispatcher under uiDispatcherQualifier, not viewModelDispatcherQualifier.
 * EmptyNavigationResult is passed directly, not resolved. The switcher, router and tracker are
 * requested by concrete class and must be bound under those classes.
 */
internal val inboxNavigationRouterDefinition: Scope.(ParametersHolder) -> InboxNavigationRouter = {
    InboxNavigationRouter(
        get<CoroutineDispatcher>(uiDispatcherQualifier),
        get<DefaultNavigationContextSwitcher>(),
        get<DefaultTordaTecNavigationRouter>(),
        get<ScreenNavigationTrackerImpl>(),
        EmptyNavigationResult,
    )
}

/**
 * Wraps the CashbackEmailViewModel that the scope resolves.
 */
val androidCashbackEmailViewModelDefinition: Scope.(ParametersHolder) -> AndroidCashbackEmailViewModel = {
    AndroidCashbackEmailViewModel(get<CashbackEmailViewModel>())
}

// caseId selects which of the definitions above this instance creates
class NavigationRouterAndCashbackEmailDefinitions(val caseId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * caseId 0 builds the inbox router; any other value builds the cashback email wrapper, and
     * callers cast the Any result.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = when (caseId) {
        0 -> inboxNavigationRouterDefinition(scope, holder)
        else -> androidCashbackEmailViewModelDefinition(scope, holder)
    }
}
